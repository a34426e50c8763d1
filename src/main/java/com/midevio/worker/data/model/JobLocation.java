/*
 * Describes a job location by name, type, Coordinates, department and population, with value-based
 * equals, hashCode and toString over all five fields. Only coordinates can change after
 * construction, through setCoordinates; the rest are set once by a constructor.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobLocation {
    private String name;

    private LocationType type;

    private Coordinates coordinates;

    private String department;

    private double population;

    /**
     * Takes every argument as given with no checks; the object fields may be null and population
     * may be any double.
     */
    public JobLocation(String name, LocationType type, Coordinates coordinates, String department, double population) {
        this.name = name;
        this.type = type;
        this.coordinates = coordinates;
        this.department = department;
        this.population = population;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public JobLocation(String name, LocationType type, Coordinates coordinates, String department, double population, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 null the four object fields and bit 0x10 sets population to 0.0.
        this((defaultsMask & 1) != 0 ? null : name, (defaultsMask & 2) != 0 ? null : type, (defaultsMask & 4) != 0 ? null : coordinates,
                (defaultsMask & 8) != 0 ? null : department, (defaultsMask & 0x10) != 0 ? 0.0 : population);
    }

    public JobLocation() {
        // Mask 31 sets all five bits, giving null fields and a population of 0.0.
        this(null, null, null, null, 0.0, 31, null);
    }

    public final String getName() {
        return this.name;
    }

    public final LocationType getType() {
        return this.type;
    }

    public final Coordinates getCoordinates() {
        return this.coordinates;
    }

    public final String getDepartment() {
        return this.department;
    }

    public final double getPopulation() {
        return this.population;
    }

    /**
     * The three ...Value getters return the same fields as getName, getType and getDepartment.
     */
    public final String getNameValue() {
        return this.name;
    }

    public final LocationType getTypeValue() {
        return this.type;
    }

    public final String getDepartmentValue() {
        return this.department;
    }

    /**
     * Replacing the coordinates changes equals and hashCode of this location, so don't do it while
     * the location is a hash key.
     */
    public final void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JobLocation) {
                JobLocation location = (JobLocation) other;
                // Compares the four object fields null-safely in order and the population with
                // Double.compare, so NaN matches NaN; the first mismatch stops the check.
                if (Intrinsics.areEqual(this.name, location.name) && Intrinsics.areEqual(this.type, location.type)
                        && Intrinsics.areEqual(this.coordinates, location.coordinates)
                        && Intrinsics.areEqual(this.department, location.department)
                        && Double.compare(this.population, location.population) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        LocationType type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        Coordinates coordinates = this.coordinates;
        result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
        String department = this.department;
        result = (result + (department != null ? department.hashCode() : 0)) * 31;
        // Population is hashed from its raw bits, high half XORed into the low half, matching the
        // Double.compare rule used in equals.
        long populationBits = Double.doubleToLongBits(this.population);
        return result + (int) (populationBits ^ populationBits >>> 32);
    }

    @Override
    public String toString() {
        return "JobLocation(name=" + name + ", type=" + type + ", coordinates=" + coordinates + ", department=" + department
                + ", population=" + population + ")";
    }
}
