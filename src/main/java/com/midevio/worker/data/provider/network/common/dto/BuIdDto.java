/*
 * Holds one string that Gson reads and writes under the JSON key "buId". It does not override
 * equals or hashCode, so two instances compare by identity.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BuIdDto {
    @SerializedName("buId")
    private String buId;

    public BuIdDto(String buId) {
        this.buId = buId;
    }

    public final String getBuId() {
        return this.buId;
    }

    /**
     * Bit 1 of mask replaces buId with null and the marker is ignored, so the no-arg constructor's
     * mask of 1 leaves buId null.
     */
    public BuIdDto(String buId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : buId);
    }

    public BuIdDto() {
        this(null, 1, null);
    }

    public final void setBuId(String buId) {
        this.buId = buId;
    }
}
