/*
 * Holds an agency's name, phone and address as a mutable value object, with equality, hashing and
 * printing over those three fields in one order. The no-argument constructor leaves name and phone
 * null but supplies a fresh Address, so getAddress on a default instance returns a non-null object
 * until setAddress replaces it.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class AgencyDetails {
    private String name;
    private String phone;
    private Address address;

    public AgencyDetails() {
        // Each default instance gets its own new Address, so two defaults never share one address
        // object.
        this(null, null, new Address());
    }

    public AgencyDetails(String name, String phone, Address address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "AgencyDetails(name=" + this.name + ", phone=" + this.phone + ", address=" + this.address + ")";
    }

    @Override
    public int hashCode() {
        String value = this.name;
        // Null fields add 0 to the fold. A default instance therefore hashes to (0*31 + 0)*31 plus
        // the address hash, which is simply the Address's own hash.
        int result = value != null ? value.hashCode() : 0;
        value = this.phone;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        Address addressValue = this.address;
        result = result * 31 + (addressValue != null ? addressValue.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AgencyDetails) {
                AgencyDetails that = (AgencyDetails)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.address, that.address)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
