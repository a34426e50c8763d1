/*
 * Holds a mutable longitude and latitude pair, both defaulting to 0.0, with value-based equals and
 * hashCode and a readable toString.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Coordinates {
    private double longitude;
    private double latitude;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Coordinates(longitude=").append(this.longitude).append(", latitude=").append(this.latitude).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the raw bits of each double, folding the high 32 bits into the low 32, so (0.0,
        // 0.0) hashes to 0 and 0.0 and -0.0 hash apart, as equals treats them.
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        return (int) (longitudeBits ^ longitudeBits >>> 32) * 31 + (int) (latitudeBits ^ latitudeBits >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Coordinates) {
                Coordinates coordinates = (Coordinates) other;
                // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which
                // keeps equals consistent with hashCode.
                if (java.lang.Double.compare(this.longitude, coordinates.longitude) == 0 && java.lang.Double.compare(this.latitude, coordinates.latitude) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Coordinates(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    /**
     * Setters change equals and hashCode, so don't mutate an instance while it is a key in a hash
     * set or map.
     */
    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Coordinates() {
        // Mask 3 sets both bits, so both values are replaced by 0.0.
        this(0.0, 0.0, 3, null);
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Coordinates(double longitude, double latitude, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0.0 : longitude, (defaultsMask & 2) != 0 ? 0.0 : latitude);
    }
}
