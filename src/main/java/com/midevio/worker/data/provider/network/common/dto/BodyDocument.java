/*
 * Gson request body holding two int values written under the JSON keys "type" and "period". Both
 * default to 0, and they are the only state compared by equals and hashCode.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyDocument extends BuIdDto {

    @com.google.gson.annotations.SerializedName("type")
    private int type;

    @com.google.gson.annotations.SerializedName("period")
    private int period;

    public BodyDocument(int type, int period) {
        super(null, 1, null);
        this.type = type;
        this.period = period;
    }

    public BodyDocument(int type, int period, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i replaces type with 0 and bit 2 replaces period with 0, so i = 3 yields (0, 0)
        // whatever values are passed.
        this((i & 1) != 0 ? 0 : type, (i & 2) != 0 ? 0 : period);
    }

    public BodyDocument() {
        // Gson calls a no-argument constructor when one exists, so fields missing from the JSON
        // stay 0.
        this(0, 0, 3, null);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BodyDocument) {
            BodyDocument newOther = (BodyDocument) other;
            if (type == newOther.type
                    && period == newOther.period) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, type 2 and period 3 give 2 * 31 + 3 = 65. Nothing from BuIdDto takes part
        // in equals or hashCode.
        return (type * 31) + period;
    }

    @Override
    public String toString() {
        return "EBodyDocument(type=" + type + ", period=" + period + ")";
    }
}
