/*
 * Nests one UploadedTypeRequestDto under the JSON key "requestGetUploadedType", giving
 * {"requestGetUploadedType":{"appId":...}} when both are set. Equality and hashing pass through to
 * the inner object.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeRequestWrapperDto {
    @SerializedName("requestGetUploadedType")
    private UploadedTypeRequestDto request;

    public UploadedTypeRequestWrapperDto(UploadedTypeRequestDto request) {
        this.request = request;
    }

    /**
     * Bit 1 of mask nulls request, and the no-arg constructor passes 1; with Gson's default
     * settings that key is then left out of the JSON.
     */
    public UploadedTypeRequestWrapperDto(UploadedTypeRequestDto request, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : request);
    }

    public UploadedTypeRequestWrapperDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "ERequestUploadedType(request=" + this.request + ")";
    }

    public int hashCode() {
        UploadedTypeRequestDto uploadedTypeRequestDto = this.request;
        if (uploadedTypeRequestDto != null) {
            return uploadedTypeRequestDto.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UploadedTypeRequestWrapperDto) || !Intrinsics.areEqual(this.request, ((UploadedTypeRequestWrapperDto) obj).request)) {
                return false;
            }
        }
        return true;
    }
}
