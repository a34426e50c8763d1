/*
 * Holds a postal address of street, zip code, city and Country, all nullable and mutable through
 * setters. Equality and hashing are by value over the four fields, so two addresses with the same
 * contents, nulls included, are equal and hash alike; toString prints every field for logs.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Address {
    private String street;
    private String zipCode;
    private String city;
    private Country country;

    /**
     * Stores the arguments as given without checks, so any field, including the country, may be
     * null.
     */
    public Address(String street, String zipCode, String city, Country country) {
        this.street = street;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Address(String street, String zipCode, String city, Country country, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is ignored; only the mask matters. Mask 5 (bits 1 and 4) nulls
        // street and city and keeps zipCode and country.
        this((defaultsMask & 1) != 0 ? null : street, (defaultsMask & 2) != 0 ? null : zipCode, (defaultsMask & 4) != 0 ? null : city,
                (defaultsMask & 8) != 0 ? null : country);
    }

    public final String getStreet() {
        return this.street;
    }

    /**
     * Any setter changes equals and hashCode, so an Address must not be changed while it is a key
     * in a hash set or map.
     */
    public final void setStreet(String street) {
        this.street = street;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final Country getCountry() {
        return this.country;
    }

    public final void setCountry(Country country) {
        this.country = country;
    }

    public Address() {
        // Mask 15 sets all four bits, so every field starts as null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is the class name, so log output shows "Address(...)".
        builder.append("Address(street=").append(this.street).append(", zipCode=").append(this.zipCode).append(", city=").append(this.city).append(", country=").append(this.country).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as 31*h+next, with null counting as 0, and int overflow just
        // wraps. Street "a" with everything else null gives 97, then 3007, 93217 and 2889727.
        String value = this.street;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.zipCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.city;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Country country = this.country;
        return result + (country != null ? country.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same-reference check returns early; otherwise fields are compared with
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this != other) {
            if (other instanceof Address) {
                Address address = (Address) other;
                if (Intrinsics.areEqual(this.street, address.street) && Intrinsics.areEqual(this.zipCode, address.zipCode) && Intrinsics.areEqual(this.city, address.city) && Intrinsics.areEqual(this.country, address.country)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
