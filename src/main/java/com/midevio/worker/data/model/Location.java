/*
 * Mutable pair of an optional name and optional Coordinates, both settable after construction,
 * with equals, hashCode and toString based on their values. Either field may be null, and equality
 * and hashing treat two nulls as matching.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final
class Location
{
    private String name;
    private Coordinates coordinates;

    public Location( String name, Coordinates coordinates) {
        this.name = name;
        this.coordinates = coordinates;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Bit 1 of mask replaces name with null and bit 2 replaces coordinates with null, whatever was
     * passed; for example mask 2 keeps name and nulls coordinates.
     */
    public Location(String name, Coordinates coordinates, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : coordinates);
    }

    public final Coordinates getCoordinates() {
        return this.coordinates;
    }

    public final void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Mask 3 sets both bits, so this yields a Location whose name and coordinates are both null.
     */
    public Location()
    {
        this( null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Location) {
                Location location = (Location) obj;
                if (Intrinsics.areEqual(this.name, location.name) && Intrinsics.areEqual(this.coordinates, location.coordinates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * name's hash times 31 plus the coordinates' hash, with null as 0, so a Location with both
     * fields null hashes to 0.
     */
    public int hashCode() {
        String name = this.name;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        Coordinates coordinates = this.coordinates;
        return nameHash + (coordinates != null ? coordinates.hashCode() : 0);
    }

    public String toString() {
        return "Location(name=" + this.name + ", coordinates=" + this.coordinates + ")";
    }
}
