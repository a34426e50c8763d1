/*
 * Gson-mapped profession record from the fetchProfessions response, read from the Id and
 * NormalizedName keys; the id is a string here, unlike the numeric city id. Either field may be
 * null, and equals, hashCode and toString all accept that.
 */
package com.midevio.worker.network.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfessionItem {
    @SerializedName("Id")
    private final String id;
    @SerializedName("NormalizedName")
    private final String normalizedName;

    public ProfessionItem(String id, String normalizedName) {
        this.id = id;
        this.normalizedName = normalizedName;
    }

    public final String getId() {
        return id;
    }

    public final String getNormalizedName() {
        return normalizedName;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public ProfessionItem(String id, String normalizedName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : normalizedName);
    }

    /**
     * Mask 3 selects the default for both parameters, giving an item whose id and normalized name
     * are both null.
     */
    public ProfessionItem() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProfessionItem) {
                ProfessionItem eProfessionItem = (ProfessionItem) o;
                // Both fields are compared through Intrinsics.areEqual, so a null field matches
                // only another null.
                if (Intrinsics.areEqual(this.id, eProfessionItem.id) && Intrinsics.areEqual(this.normalizedName, eProfessionItem.normalizedName)) {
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
        String id = this.id;
        // A null field contributes 0, so an item with both fields null hashes to 0, and one with a
        // null id hashes to just its name's hash.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String n = this.normalizedName;
        return result + (n != null ? n.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EProfessionItem(id=" + this.id + ", normalizedName=" + this.normalizedName + ")";
    }
}
