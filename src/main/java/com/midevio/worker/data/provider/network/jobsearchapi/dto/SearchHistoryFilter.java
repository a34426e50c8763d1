/*
 * Records one past search: keyword, location text, department, location type, coordinates,
 * population, radius and an around-me flag, each mapped to a JSON key by Gson. Location,
 * department, location type, coordinates and population have setters, while keyword, radius and
 * isAroundMe cannot change after construction. equals and hashCode both handle the doubles by
 * their exact bit patterns, so the two stay consistent as long as an instance is not changed while
 * it is stored in a set or map. Numbers default to 0 and the flag to false.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryFilter {
    @SerializedName("keyword")
    private String keyword;

    @SerializedName("location")
    private String location;

    @SerializedName("department")
    private String department;

    @SerializedName("locationType")
    private String locationType;

    /**
     * Stored as doubles here, while FilterDto keeps its coordinates as strings.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    /**
     * This is a plain double, so a missing JSON key leaves 0.0.
     */
    @SerializedName("population")
    private double population;

    @SerializedName("radius")
    private int radius;

    /**
     * The JSON key is "isAroundMe" and the getter is isAroundMe(); the field has no setter.
     */
    @SerializedName("isAroundMe")
    private boolean isAroundMe;

    public SearchHistoryFilter(String keyword, String location, String department, String locationType, double longitude, double latitude, double population, int radius, boolean isAroundMe) {
        this.keyword = keyword;
        this.location = location;
        this.department = department;
        this.locationType = locationType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.population = population;
        this.radius = radius;
        this.isAroundMe = isAroundMe;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SearchHistoryFilter(String keyword, String location, String department, String locationType, double longitude, double latitude, double population, int radius, boolean isAroundMe, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x180 sets radius to 0 and isAroundMe to false and keeps every other
        // argument.
        this((mask & 1) != 0 ? null : keyword, (mask & 2) != 0 ? null : location, (mask & 4) != 0 ? null : department, (mask & 8) != 0 ? null : locationType, (mask & 0x10) != 0 ? 0.0 : longitude, (mask & 0x20) != 0 ? 0.0 : latitude, (mask & 0x40) != 0 ? 0.0 : population, (mask & 0x80) != 0 ? 0 : radius, (mask & 0x100) != 0 ? false : isAroundMe);
    }

    public SearchHistoryFilter() {
        // The int zeros widen to 0.0 for the three double parameters.
        this(null, null, null, null, 0, 0, 0, 0, false);
    }

    public final String getDepartment() {
        return this.department;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLocationType() {
        return this.locationType;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getPopulation() {
        return this.population;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final boolean isAroundMe() {
        return this.isAroundMe;
    }

    public final void setDepartment(String department) {
        this.department = department;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setPopulation(double population) {
        this.population = population;
    }

    public String toString() {
        return "EHistoryFilter(keyword=" + this.keyword + ", location=" + this.location + ", department=" + this.department + ", locationType=" + this.locationType + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", population=" + this.population + ", radius=" + this.radius + ", isAroundMe=" + this.isAroundMe + ")";
    }

    public int hashCode() {
        String text = this.keyword;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.location;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.department;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.locationType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // Each double adds (int)(bits ^ (bits >>> 32)), the same value that Double.hashCode
        // returns. 0.0 has all bits clear and adds 0, but -0.0 has the sign bit set and adds
        // Integer.MIN_VALUE.
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long populationBits = Double.doubleToLongBits(this.population);
        result = ((((result + (int) (longitudeBits ^ longitudeBits >>> 32)) * 31 + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31 + (int) (populationBits ^ populationBits >>> 32)) * 31 + this.radius) * 31;
        // The flag adds 1 when true and 0 when false, after the last multiplication by 31.
        return result + (this.isAroundMe ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchHistoryFilter) {
                SearchHistoryFilter filter = (SearchHistoryFilter)other;
                // Double.compare is used instead of == so that equals matches the bit-based
                // hashCode: NaN equals NaN, and 0.0 is not equal to -0.0.
                if (Intrinsics.areEqual(this.keyword, filter.getKeyword()) && Intrinsics.areEqual(this.location, filter.getLocation()) && Intrinsics.areEqual(this.department, filter.getDepartment()) && Intrinsics.areEqual(this.locationType, filter.getLocationType()) && Double.compare(this.longitude, filter.longitude) == 0 && Double.compare(this.latitude, filter.latitude) == 0 && Double.compare(this.population, filter.population) == 0 && this.radius == filter.radius) {
                    boolean aroundMe = this.isAroundMe;
                    boolean otherAroundMe = filter.isAroundMe;
                    if (aroundMe == otherAroundMe) {
                        return true;
                    }
                }

                // Reached when the other object is a SearchHistoryFilter that differs in at least
                // one field.
                return false;
            } else {
                // Reached when the other object is null or of any other type.
                return false;
            }
        } else {
            return true;
        }
    }
}
