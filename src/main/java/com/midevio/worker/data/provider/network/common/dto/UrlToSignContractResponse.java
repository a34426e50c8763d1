/*
 * Response body holding one string from the JSON key "signFrame". Nothing in this class assigns
 * it, so only Gson's reflective field writes set it and it stays null on a bare new instance.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.Intrinsics;

public final class UrlToSignContractResponse {

    @com.google.gson.annotations.SerializedName("signFrame")
    private String signFrame;

    public UrlToSignContractResponse() {
    }

    public final String getSignFrame() {
        return signFrame;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UrlToSignContractResponse) {
            UrlToSignContractResponse newOther = (UrlToSignContractResponse) other;
            if (Intrinsics.areEqual(this.signFrame, newOther.signFrame)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String signFrame = this.signFrame;
        // A null signFrame hashes to 0, matching equals, which treats two nulls as equal.
        if (signFrame != null) {
            return signFrame.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Labelled urlSignContract in the output, not signFrame.
        return "EUrlToSignContractResponse(urlSignContract=" + signFrame + ")";
    }

}
