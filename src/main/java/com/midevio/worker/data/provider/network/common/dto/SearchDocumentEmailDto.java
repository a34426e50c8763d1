/*
 * Puts one SearchDocumentsEmailWrapperDto, which holds routing data and a list of documents, under
 * the JSON key "requestgetDocumentByTempGuid". SearchDocumentPdfDto uses the same key for a list
 * of single-document wrappers, so the two types produce different JSON shapes under one key name.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentEmailDto {
    @SerializedName("requestgetDocumentByTempGuid")
    private SearchDocumentsEmailWrapperDto documentWrapper;

    public SearchDocumentEmailDto(SearchDocumentsEmailWrapperDto documentWrapper) {
        this.documentWrapper = documentWrapper;
    }

    /**
     * Bit 1 of mask nulls documentWrapper, and the no-arg constructor passes 1, so it starts null.
     */
    public SearchDocumentEmailDto(SearchDocumentsEmailWrapperDto documentWrapper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : documentWrapper);
    }

    public SearchDocumentEmailDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestSearchDocumentEmail(documentWrapper=" + this.documentWrapper + ")";
    }

    public int hashCode() {
        SearchDocumentsEmailWrapperDto searchDocumentsEmailWrapperDto = this.documentWrapper;
        if (searchDocumentsEmailWrapperDto != null) {
            return searchDocumentsEmailWrapperDto.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentEmailDto) || !Intrinsics.areEqual(this.documentWrapper, ((SearchDocumentEmailDto) obj).documentWrapper)) {
                return false;
            }
        }
        return true;
    }
}
