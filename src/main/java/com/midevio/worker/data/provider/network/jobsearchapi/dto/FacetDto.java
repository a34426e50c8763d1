/*
 * Holds one facet read from JSON by Gson: a display name, a value code and the list of
 * FacetValueDto entries under it. equals, hashCode and toString all work over these three fields.
 * The no-arg constructor sets every field to null, so a key missing from the JSON leaves its field
 * null, and callers of the getters must handle null.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacetDto {
    @SerializedName("facetDisplayName")
    private final String facetDisplayName;

    @SerializedName("facetValueCode")
    private final String facetValueCode;

    @SerializedName("facetValues")
    private final List<FacetValueDto> facetValues;

    public FacetDto(String facetDisplayName, String facetValueCode, List<FacetValueDto> facetValues) {
        this.facetDisplayName = facetDisplayName;
        this.facetValueCode = facetValueCode;
        this.facetValues = facetValues;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FacetDto(String facetDisplayName, String facetValueCode, List<FacetValueDto> facetValues, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) sets facetDisplayName and facetValues to null and
        // keeps facetValueCode; the marker argument is never read.
        this((mask & 1) != 0 ? null : facetDisplayName, (mask & 2) != 0 ? null : facetValueCode, (mask & 4) != 0 ? null : facetValues);
    }

    public FacetDto() {
        this(null, null, null);
    }

    public final String getFacetValueCode() {
        return this.facetValueCode;
    }

    public final List<FacetValueDto> getFacetValues() {
        return this.facetValues;
    }

    public String toString() {
        return "FacetDto(displayName=" + this.facetDisplayName + ", valueCode=" + this.facetValueCode + ", values=" + this.facetValues + ")";
    }

    public int hashCode() {
        int result = 0;

        String text = this.facetDisplayName;
        // Fields are folded in declaration order as 31*h + fieldHash, and a null field counts as
        // 0. For display name "a" (hash 97) with both other fields null, the result is
        // (97*31+0)*31+0 = 93217.
        int displayNameHash = (text != null ? text.hashCode() : 0) * 31;
        text = this.facetValueCode;
        // result is still 0 at this point, so a null value code also adds 0.
        result = ((text != null ? text.hashCode() : result) + displayNameHash) * 31;
        List<FacetValueDto> values = this.facetValues;
        return result + (values != null ? values.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FacetDto) {
                FacetDto facet = (FacetDto) other;
                // Intrinsics.areEqual is true when both sides are null and otherwise calls equals,
                // so the two lists are compared element by element in order.
                if (Intrinsics.areEqual(this.facetDisplayName, facet.facetDisplayName) && Intrinsics.areEqual(this.facetValueCode, facet.facetValueCode) && Intrinsics.areEqual(this.facetValues, facet.facetValues)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
