/*
 * Holds the summed quantities for a block of time record days as three boxed doubles: the
 * contract, associate and validated totals. TimeRecordHours keeps one of these under total. Boxed
 * Double lets a total be null, which is a state distinct from 0.0. The masking constructor nulls
 * chosen totals, and the no-argument constructor nulls all three.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents service information of time record total
 */
public final class TimeRecordTotal {

    @SerializedName("contractValue")
    private final Double contractValue;
    @SerializedName("associateValue")
    private final Double associateValue;
    @SerializedName("validatedValue")
    private final Double validatedValue;

    /**
     * Returns the boxed value, and unboxing a null result to double throws NullPointerException,
     * so callers check for null first.
     */
    public final Double getAssociateValue() {
        return associateValue;
    }

    public final Double getValidatedValue() {
        return validatedValue;
    }

    public TimeRecordTotal(Double contractValue, Double associateValue, Double validatedValue) {
        this.contractValue = contractValue;
        this.associateValue = associateValue;
        this.validatedValue = validatedValue;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordTotal(Double contractValue, Double associateValue, Double validatedValue, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 clear contractValue, associateValue and validatedValue respectively.
        this((mask & 1) != 0 ? null : contractValue, (mask & 2) != 0 ? null : associateValue, (mask & 4) != 0 ? null :
                validatedValue);
    }

    public TimeRecordTotal() {
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordTotal) {
                // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
                // unequal, the opposite of what == gives for both pairs.
                TimeRecordTotal total = (TimeRecordTotal) other;
                // compared as objects, not as numeric values
                if (Intrinsics.areEqual((Object) this.contractValue, (Object) total.contractValue) && Intrinsics.areEqual((Object) this.associateValue, (Object) total.associateValue) &&
                        Intrinsics.areEqual((Object) this.validatedValue, (Object) total.validatedValue)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordTotal(contractValue=" + this.contractValue + ", associateValue=" + this.associateValue +
                ", validatedValue=" + this.validatedValue + ")";
    }

    @Override
    public int hashCode() {
        // Double.valueOf(0.0).hashCode() is 0, the same as for a null field, so null and zero
        // totals share a hash yet stay unequal under equals, which the hashCode contract permits.
        int result = this.contractValue != null ? this.contractValue.hashCode() : 0;
        result = (result * 31) + (this.associateValue != null ? this.associateValue.hashCode() : 0);
        result = (result * 31) + (this.validatedValue != null ? this.validatedValue.hashCode() : 0);
        return result;
    }
}
