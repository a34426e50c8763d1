package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Country {
    private int code;

    private String name;

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Country(int code, String name, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the code but sets name to null, while mask 1 resets code to 0.
        this((defaultsMask & 1) != 0 ? 0 : code, (defaultsMask & 2) != 0 ? null : name);
    }

    /**
     * Renaming changes equals and hashCode, and so changes the hash of any Address holding this
     * country. Don't rename an instance used as a hash key.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public Country() {
        this(0, null, 3, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Country(code=").append(this.code).append(", name=").append(this.name).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Example: code 1 with a null name hashes to 31.
        int result = this.code * 31;
        String name = this.name;
        return (name != null ? name.hashCode() : 0) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Country) {
                Country country = (Country) other;
                if (this.code == country.code && Intrinsics.areEqual(this.name, country.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
