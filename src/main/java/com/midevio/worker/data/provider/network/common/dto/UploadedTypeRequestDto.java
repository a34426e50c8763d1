/*
 * Carries a single app id under the JSON key "appId", and UploadedTypeRequestWrapperDto places it
 * under "requestGetUploadedType".
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeRequestDto {
    @SerializedName("appId")
    private String appId;

    public UploadedTypeRequestDto(String appId) {
        this.appId = appId;
    }

    /**
     * Bit 1 of mask nulls appId, and the no-arg constructor passes 1.
     */
    public UploadedTypeRequestDto(String appId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appId);
    }

    public UploadedTypeRequestDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestGetUploadedType(appId=" + this.appId + ")";
    }

    /**
     * The hash equals the app id string's hash, or 0 when the app id is null.
     */
    public int hashCode() {
        String appId = this.appId;
        if (appId != null) {
            return appId.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UploadedTypeRequestDto) || !Intrinsics.areEqual(this.appId, ((UploadedTypeRequestDto) obj).appId)) {
                return false;
            }
        }
        return true;
    }
}
