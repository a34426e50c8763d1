/*
 * Response body holding a single boolean read from the JSON key "ack"; a missing key leaves it
 * false through the no-argument constructor.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestGetDocumentEmailResponse {


    @com.google.gson.annotations.SerializedName("ack")
    private final boolean ack;

    public final boolean getAck() {
        return ack;
    }

    public RequestGetDocumentEmailResponse(boolean ack) {
        this.ack = ack;
    }

    public RequestGetDocumentEmailResponse(boolean ack, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? false : ack);
    }

    public RequestGetDocumentEmailResponse() {
        this(false, 1, null);
    }

    /**
     * Overrides Object.equals even without the annotation, since the signature matches. Two
     * instances are equal exactly when their ack values match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestGetDocumentEmailResponse) {
            RequestGetDocumentEmailResponse eRequestGetDocumentEmailResponse = (RequestGetDocumentEmailResponse) obj;
            if (this.ack == eRequestGetDocumentEmailResponse.ack) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 for true and 0 for false; the early return and the final expression give the same
     * mapping.
     */
    public int hashCode() {
        boolean ack = this.ack;
        if (ack) {
            return 1;
        }
        return ack ? 1 : 0;
    }

    public String toString() {
        return "ERequestGetDocumentEmailResponse(ack=" + this.ack + ")";
    }


}
