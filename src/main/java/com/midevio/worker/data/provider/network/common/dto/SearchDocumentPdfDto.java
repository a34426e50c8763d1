/*
 * Sends a list of SearchDocumentEmailWrapperDto objects as a JSON array under
 * "requestgetDocumentByTempGuid", and each element wraps one EDocument.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentPdfDto {
    @SerializedName("requestgetDocumentByTempGuid")
    private ArrayList<SearchDocumentEmailWrapperDto> documentsWrapper;

    public SearchDocumentPdfDto(ArrayList<SearchDocumentEmailWrapperDto> documentsWrapper) {
        this.documentsWrapper = documentsWrapper;
    }

    /**
     * The raw ArrayList is assigned to the typed field without an element check; bit 1 of mask
     * nulls it instead, and the no-arg constructor passes 1.
     */
    public SearchDocumentPdfDto(ArrayList arrayList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : arrayList);
    }

    public SearchDocumentPdfDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestSearchDocumentPdf(documentsWrapper=" + this.documentsWrapper + ")";
    }

    /**
     * An empty list hashes to 1 and a null list to 0, so hashCode and equals tell the two apart.
     */
    public int hashCode() {
        ArrayList<SearchDocumentEmailWrapperDto> arrayList = this.documentsWrapper;
        if (arrayList != null) {
            return arrayList.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentPdfDto) || !Intrinsics.areEqual(this.documentsWrapper, ((SearchDocumentPdfDto) obj).documentsWrapper)) {
                return false;
            }
        }
        return true;
    }
}
