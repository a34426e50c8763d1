/*
 * Holds one value inside a facet: its name, its code and its count, all strings that Gson maps
 * from JSON keys, and all null unless set. Equality, hashing and toString use all three fields, so
 * two entries with the same name, code and count can stand in for each other in sets and maps.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacetValueDto {
    @SerializedName("valueName")
    private final String valueName;

    @SerializedName("valueCode")
    private final String valueCode;

    /**
     * The count is kept as the raw string from the JSON; nothing here parses it as a number.
     */
    @SerializedName("valueCount")
    private final String valueCount;

    public FacetValueDto(String valueName, String valueCode, String valueCount) {
        this.valueName = valueName;
        this.valueCode = valueCode;
        this.valueCount = valueCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FacetValueDto(String valueName, String valueCode, String valueCount, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 sets only valueCode to null, while mask 7 sets all three to null,
        // which matches the no-arg constructor.
        this((mask & 1) != 0 ? null : valueName, (mask & 2) != 0 ? null : valueCode, (mask & 4) != 0 ? null : valueCount);
    }

    public FacetValueDto() {
        this(null, null, null);
    }

    public final String getValueCode() {
        return this.valueCode;
    }

    public final String getValueCount() {
        return this.valueCount;
    }

    public final String getValueName() {
        return this.valueName;
    }

    public String toString() {
        return "FacetValueDto(name=" + this.valueName + ", code=" + this.valueCode + ", count=" + this.valueCount + ")";
    }

    public int hashCode() {
        int result = 0;

        String text = this.valueName;
        // Uses the same 31-based fold as FacetDto: name first, then code, then count, with each
        // null adding 0.
        int nameHash = (text != null ? text.hashCode() : 0) * 31;
        text = this.valueCode;
        result = ((text != null ? text.hashCode() : result) + nameHash) * 31;
        text = this.valueCount;
        return result + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FacetValueDto) {
                FacetValueDto value = (FacetValueDto) other;
                // The counts are compared as text, so "5" and "05" count as different entries.
                if (Intrinsics.areEqual(this.valueName, value.valueName) && Intrinsics.areEqual(this.valueCode, value.valueCode) && Intrinsics.areEqual(this.valueCount, value.valueCount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
