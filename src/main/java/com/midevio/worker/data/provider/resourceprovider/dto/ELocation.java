/*
 * Holds one location record read from JSON by Gson, each field bound to a JSON key by its
 * SerializedName. Instances are immutable, and equals, hashCode and toString all cover the same
 * eight fields.
 */
package com.midevio.worker.data.provider.resourceprovider.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ELocation {
    /**
     * Values come from a constructor or from Gson, which writes these final fields by reflection.
     */
    @SerializedName("department")
    private final String department;
    @SerializedName("departmentName")
    private final String departmentName;
    @SerializedName("id")
    private final int id;
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;
    @SerializedName("name")
    private final String name;
    @SerializedName("population")
    private final double population;
    @SerializedName("type")
    private final String type;

    public ELocation(int id, String department, String departmentName, String name, String type, double latitude, double longitude, double population) {
        this.id = id;
        this.department = department;
        this.departmentName = departmentName;
        this.name = name;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.population = population;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ELocation) {
                ELocation eLocation = (ELocation) obj;
                // Doubles go through Double.compare, so two NaN values count as equal while 0.0
                // and -0.0 do not, which matches hashCode working on raw bit patterns.
                if ((this.id == eLocation.id) && Intrinsics.areEqual(this.department, eLocation.department) && Intrinsics.areEqual(this.departmentName, eLocation.departmentName) && Intrinsics.areEqual(this.name, eLocation.name) && Intrinsics.areEqual(this.type, eLocation.type) && Double.compare(this.latitude, eLocation.latitude) == 0 && Double.compare(this.longitude, eLocation.longitude) == 0 && Double.compare(this.population, eLocation.population) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with the usual 31 multiplier, a null string
        // adding 0; for example id 2 gives 62, and a null department makes the next step (62 + 0)
        // * 31 = 1922.
        int i = this.id * 31;
        String department = this.department;
        int typeHash = 0;
        int hashCode = (i + (department != null ? department.hashCode() : 0)) * 31;
        String departmentName = this.departmentName;
        int hashCode2 = (hashCode + (departmentName != null ? departmentName.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        // Each double becomes an int by XOR of its high and low 32 bits, the same value
        // Double.hashCode gives.
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        long doubleToLongBits3 = Double.doubleToLongBits(this.population);
        return ((((((hashCode3 + typeHash) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)));
    }

    public String toString() {
        return "ELocation(id=" + this.id + ", department=" + this.department + ", departmentName=" + this.departmentName + ", name=" + this.name + ", type=" + this.type + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", population=" + this.population + ")";
    }

    // Applies the defaults for every argument whose bit is set in the mask.
    public ELocation(int id, String department, String departmentName, String name, String type, double latitude, double longitude, double population, int mask, DefaultConstructorMarker marker) {
        // Bits run from 1 for id to 128 for population, and a set bit picks 0, null or 0.0 for
        // that argument; a mask of 6 (2 + 4) clears department and departmentName and keeps the
        // rest as passed.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : department, (mask & 4) != 0 ? null : departmentName, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? null : type, (mask & 32) != 0 ? 0.0d : latitude, (mask & 64) != 0 ? 0.0d : longitude, (mask & 128) != 0 ? 0.0d : population);
    }

    public ELocation() {
        // Mask 255 sets all eight bits, so every passed value is ignored; Gson can build through
        // this constructor, leaving fields missing from the JSON at 0, null or 0.0.
        this(0, (String) null, (String) null, (String) null, (String) null, 0.0d, 0.0d, 0.0d, 255, (DefaultConstructorMarker) null);
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getPopulation() {
        return this.population;
    }
}
