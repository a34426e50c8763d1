/*
 * Response body wrapping one SearchDocumentEmailWrapperDto read from the JSON key
 * "responseGetDocumentByTempGuid". The getter exposes it, and equals, hashCode and toString all
 * defer to that single nullable object.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestGetDocumentPdfResponse {


    /**
     * Null when the key is absent, because the no-argument constructor sets it so, and callers of
     * the getter must check before use.
     */
    @com.google.gson.annotations.SerializedName("responseGetDocumentByTempGuid")
    private final SearchDocumentEmailWrapperDto responseGetDocumentByTempGuid;

    public final SearchDocumentEmailWrapperDto getResponseGetDocumentByTempGuid() {
        return responseGetDocumentByTempGuid;
    }

    public RequestGetDocumentPdfResponse(SearchDocumentEmailWrapperDto responseGetDocumentByTempGuid) {
        this.responseGetDocumentByTempGuid = responseGetDocumentByTempGuid;
    }

    public RequestGetDocumentPdfResponse(SearchDocumentEmailWrapperDto searchDocumentEmailWrapperDto, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i replaces the wrapper with null; the no-argument constructor passes 1.
        this((i & 1) != 0 ? null : searchDocumentEmailWrapperDto);
    }

    public RequestGetDocumentPdfResponse() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestGetDocumentPdfResponse) {
            RequestGetDocumentPdfResponse eRequestGetDocumentPdfResponse = (RequestGetDocumentPdfResponse) obj;
            // Null-safe comparison: two null wrappers are equal, and otherwise
            // SearchDocumentEmailWrapperDto's own equals decides.
            if (Intrinsics.areEqual(this.responseGetDocumentByTempGuid, eRequestGetDocumentPdfResponse.responseGetDocumentByTempGuid)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        SearchDocumentEmailWrapperDto searchDocumentEmailWrapperDto = this.responseGetDocumentByTempGuid;
        if (searchDocumentEmailWrapperDto != null) {
            return searchDocumentEmailWrapperDto.hashCode();
        }
        return 0;
    }

    public String toString() {
        // The label documentWrapper differs from the JSON key, so logs show that name rather than
        // responseGetDocumentByTempGuid.
        return "ERequestGetDocumentPdfResponse(documentWrapper=" + this.responseGetDocumentByTempGuid + ")";
    }

}
