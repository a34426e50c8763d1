/*
 * Wraps one EDocument under the JSON key "document" and exposes it through getDocument.
 * SearchDocumentPdfDto collects a list of these wrappers, each adding one object layer around its
 * document.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentEmailWrapperDto {
    @SerializedName("document")
    private EDocument document;

    public SearchDocumentEmailWrapperDto(EDocument document) {
        this.document = document;
    }

    public final EDocument getDocument() {
        return this.document;
    }

    /**
     * Bit 1 of mask nulls document, and the no-arg constructor passes 1, so getDocument returns
     * null unless Gson fills the field.
     */
    public SearchDocumentEmailWrapperDto(EDocument document, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : document);
    }

    public SearchDocumentEmailWrapperDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestSearchDocumentEmailWrapper(document=" + this.document + ")";
    }

    /**
     * Delegates to the document's own hashCode, or 0 when null, so wrappers around equal documents
     * hash alike.
     */
    public int hashCode() {
        EDocument eDocument = this.document;
        if (eDocument != null) {
            return eDocument.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchDocumentEmailWrapperDto) || !Intrinsics.areEqual(this.document, ((SearchDocumentEmailWrapperDto) obj).document)) {
                return false;
            }
        }
        return true;
    }
}
