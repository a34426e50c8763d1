/*
 * Wraps a single URL string read from the JSON key "url". The field is final, so no method here
 * changes it after construction, though Gson sets such fields reflectively when deserializing.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContractsUrlLoginResponseDto {
    @SerializedName("url")
    private final String url;

    public final String getUrl() {
        return this.url;
    }

    /**
     * Bit 1 of mask replaces url with null, so the no-arg constructor, which passes 1, yields a
     * null url.
     */
    public ContractsUrlLoginResponseDto(String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : url);
    }

    public ContractsUrlLoginResponseDto() {
        this(null, 1, null);
    }

    public ContractsUrlLoginResponseDto(String url) {
        this.url = url;
    }

    public String toString() {
        return "EContractsUrlLoginResponse(url=" + this.url + ")";
    }

    /**
     * A null url hashes to 0 and any other url to the string's own hash, which matches equals
     * below.
     */
    public int hashCode() {
        String url = this.url;
        if (url != null) {
            return url.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ContractsUrlLoginResponseDto) || !Intrinsics.areEqual(this.url, ((ContractsUrlLoginResponseDto) obj).url)) {
                return false;
            }
        }
        return true;
    }
}
