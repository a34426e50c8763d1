/*
 * Gson-mapped city record from the GetCities response, read from the Id and Name keys. It has
 * value equality over both fields.
 */
package com.midevio.worker.network.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CityItem {

    @SerializedName("Id")
    private final int id;
    @SerializedName("Name")
    private final String name;

    public CityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public CityItem(int id, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name);
    }

    /**
     * Mask 3 sets both bits, so id becomes 0 and name null; Gson can use this constructor before
     * it fills the fields reflectively.
     */
    public CityItem() {
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CityItem) {
                CityItem cityItem = (CityItem) o;
                // The name is compared null-safely, so two items with equal ids and null names are
                // equal.
                if (this.id == cityItem.id && Intrinsics.areEqual(this.name, cityItem.name)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Example: id 2 with a null name hashes to 62. It uses the same two fields as equals, so
        // equal items hash alike.
        return id * 31 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ECity(id=" + this.id + ", name=" + this.name + ")";
    }
}
