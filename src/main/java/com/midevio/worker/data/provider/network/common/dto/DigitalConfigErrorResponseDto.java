/*
 * Holds one DigitalConfigExceptionType value. The field has no @SerializedName, so under Gson's
 * default naming it is read from and written to the JSON key "key".
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.midevio.worker.data.model.DigitalConfigExceptionType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalConfigErrorResponseDto {
    private DigitalConfigExceptionType key;

    public DigitalConfigErrorResponseDto(DigitalConfigExceptionType key) {
        this.key = key;
    }

    public final DigitalConfigExceptionType getKey() {
        return this.key;
    }

    /**
     * Bit 1 of mask nulls key, and the no-arg constructor passes 1, so getKey returns null unless
     * Gson fills the field.
     */
    public DigitalConfigErrorResponseDto(DigitalConfigExceptionType key, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : key);
    }

    public DigitalConfigErrorResponseDto() {
        this(null, 1, null);
    }

    public String toString() {
        return "EDigitalConfigErrorResponse(key=" + this.key + ")";
    }

    /**
     * A null key hashes to 0; otherwise the result is whatever the key type's own hashCode
     * returns.
     */
    public int hashCode() {
        DigitalConfigExceptionType digitalConfigExceptionType = this.key;
        if (digitalConfigExceptionType != null) {
            return digitalConfigExceptionType.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DigitalConfigErrorResponseDto) || !Intrinsics.areEqual(this.key, ((DigitalConfigErrorResponseDto) obj).key)) {
                return false;
            }
        }
        return true;
    }
}
