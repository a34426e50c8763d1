/*
 * Holds a full address string and a place id, fixed by the constructor since there are no setters,
 * with equality, hashing and printing over both.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class PlacePrediction {
    private String fullAddress;
    private String placeId;

    public PlacePrediction() {
        this(null, null);
    }

    public PlacePrediction(String fullAddress, String placeId) {
        this.fullAddress = fullAddress;
        this.placeId = placeId;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    @Override
    public String toString() {
        return "PlacePrediction(fullAddress=" + this.fullAddress + ", placeId=" + this.placeId + ")";
    }

    @Override
    public int hashCode() {
        // Field order shapes the hash. fullAddress "a" with placeId null gives 97*31 + 0 = 3007,
        // while fullAddress null with placeId "a" gives 0*31 + 97 = 97.
        int result = this.fullAddress != null ? this.fullAddress.hashCode() : 0;
        result = result * 31 + (this.placeId != null ? this.placeId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlacePrediction) {
                PlacePrediction that = (PlacePrediction) other;
                // Both fields must match, and null matches null, so two default instances are
                // equal.
                if (Intrinsics.areEqual(this.fullAddress, that.fullAddress) &&
                        Intrinsics.areEqual(this.placeId, that.placeId)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
