/*
 * Holds a city as an integer id and an optional name. Equality, hashing and the text form all
 * cover both fields. The no-argument constructor builds City(id=0, name=null) by going through the
 * mask constructor.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class City {
    private int id;
    private String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    // Each bit of mask set means the matching argument takes its default value
    public City(int id, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name);
    }

    public City() {
        // Mask 3 sets bits 1 and 2, so id becomes 0 and name becomes null.
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof City) {
                City city = (City) other;
                // Intrinsics.areEqual compares without failing on null, so two cities with the
                // same id and null names are equal.
                if (id == city.id && Intrinsics.areEqual(name, city.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 5 with a null name gives 5*31 + 0 = 155.
        int result = id * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "City(id=" + id + ", name=" + name + ")";
    }
}
