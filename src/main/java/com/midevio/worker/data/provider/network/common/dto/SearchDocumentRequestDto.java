/*
 * Forms the top level of the document-search request, holding a SearchDocumentCriteriaWrapperDto
 * under the JSON key "requestSearchDocumentMetadata". When every layer is set this yields
 * {"requestSearchDocumentMetadata":{"criteria":{...}}}.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentRequestDto {
    @SerializedName("requestSearchDocumentMetadata")
    private SearchDocumentCriteriaWrapperDto metadata;

    public SearchDocumentRequestDto(SearchDocumentCriteriaWrapperDto metadata) {
        this.metadata = metadata;
    }

    /**
     * Bit 1 of mask nulls metadata, and the no-arg constructor passes 1.
     */
    public SearchDocumentRequestDto(SearchDocumentCriteriaWrapperDto metadata, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : metadata);
    }

    public SearchDocumentRequestDto() {
        this(null, 1, null);
    }

    /**
     * The label "ERequestSearchDocument" prints the field as "crit", not metadata.
     */
    public String toString() {
        return "ERequestSearchDocument(crit=" + this.metadata + ")";
    }

    /**
     * The hash is the wrapper's hash, which is in turn the criteria's hash, so a request and its
     * criteria give the same number.
     */
    public int hashCode() {
        SearchDocumentCriteriaWrapperDto searchDocumentCriteriaWrapperDto = this.metadata;
        if (searchDocumentCriteriaWrapperDto != null) {
            return searchDocumentCriteriaWrapperDto.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentRequestDto) || !Intrinsics.areEqual(this.metadata, ((SearchDocumentRequestDto) obj).metadata)) {
                return false;
            }
        }
        return true;
    }
}
