/*
 * Holds one agency's contact record (identifier, name, address, phone, email, coordinates and an
 * additional text field) as a mutable value object with value equality. equals and hashCode read
 * the same seven fields in the same order, so two instances built from equal values compare equal
 * and hash alike, and toString prints all seven. Every field but coordinates can be reassigned
 * through a setter, and the hash is derived from the fields, so changing a field of an instance
 * already held in a hash-based collection leaves it filed under its old hash.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class Agency {
    private String id;
    private String name;
    private String address;
    private String phone;
    private String email;
    private Coordinates coordinates;
    private String additional;

    /**
     * Stores each argument as given. Any of them may be null, since the equality and hash methods
     * below handle null fields.
     */
    public Agency(String id, String name, String address, String phone,
                  String email, Coordinates coordinates, String additional) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.coordinates = coordinates;
        this.additional = additional;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Coordinates getCoordinates() {
        return this.coordinates;
    }

    public final String getAdditional() {
        return this.additional;
    }

    public final void setAdditional(String additional) {
        this.additional = additional;
    }

    @Override
    public String toString() {
        return "Agency(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ", coordinates=" + this.coordinates + ", additional=" + this.additional + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields into a 31-based hash: a null field adds 0, and int arithmetic wraps on
        // overflow. Example: with only email set to "a", the email step gives 97, the coordinates
        // step gives 97*31 = 3007, and the last step gives 3007*31 = 93217.
        String value = this.id;
        int result = value != null ? value.hashCode() : 0;
        value = this.name;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.address;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.phone;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.email;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        Coordinates coordinatesValue = this.coordinates;
        result = result * 31 + (coordinatesValue != null ? coordinatesValue.hashCode() : 0);
        value = this.additional;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. A null or non-Agency argument, or any differing field,
        // falls through to false.
        if (this != other) {
            if (other instanceof Agency) {
                Agency that = (Agency)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this
                // side's value, so coordinates equality rests on Coordinates.equals.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.email, that.email) && Intrinsics.areEqual(this.coordinates, that.coordinates) && Intrinsics.areEqual(this.additional, that.additional)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
