/*
 * Places one SearchDocumentCriteriaDto under the JSON key "criteria", nesting it one level deeper
 * in the request body. Equality and hashing pass straight through to that object.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentCriteriaWrapperDto {
    @SerializedName("criteria")
    private SearchDocumentCriteriaDto criteria;

    public SearchDocumentCriteriaWrapperDto(SearchDocumentCriteriaDto criteria) {
        this.criteria = criteria;
    }

    /**
     * Bit 1 of mask nulls criteria, and the no-arg constructor passes 1, so criteria starts null.
     */
    public SearchDocumentCriteriaWrapperDto(SearchDocumentCriteriaDto criteria, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : criteria);
    }

    public SearchDocumentCriteriaWrapperDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestSearchDocumentCriteriaWrapper(criteria=" + this.criteria + ")";
    }

    /**
     * Returns the criteria's own hash, or 0 when it is null, so a wrapper and its content hash to
     * the same number.
     */
    public int hashCode() {
        SearchDocumentCriteriaDto searchDocumentCriteriaDto = this.criteria;
        if (searchDocumentCriteriaDto != null) {
            return searchDocumentCriteriaDto.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentCriteriaWrapperDto) || !Intrinsics.areEqual(this.criteria, ((SearchDocumentCriteriaWrapperDto) obj).criteria)) {
                return false;
            }
        }
        return true;
    }
}
