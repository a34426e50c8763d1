/*
 * Value pair of monthsRange (Integer) and hours (Double), both nullable, read by Gson from JSON
 * keys of the same names and compared by value.
 */
package com.midevio.worker.data.provider.network.common.dto;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkedHour {

    @com.google.gson.annotations.SerializedName("monthsRange")
    private Integer monthsRange;

    @com.google.gson.annotations.SerializedName("hours")
    private Double hours;

    public final Double getHours() {
        return hours;
    }

    public final Integer getMonthsRange() {
        return monthsRange;
    }

    public WorkedHour(Integer monthsRange, Double hours) {
        this.monthsRange = monthsRange;
        this.hours = hours;
    }

    public WorkedHour(Integer monthsRange, Double hours, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : monthsRange, (i & 2) != 0 ? null : hours);
    }

    public WorkedHour() {
        // Bits 1 and 2 are both set, so both fields start null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WorkedHour) {
            WorkedHour newOther = (WorkedHour) other;
            // The Object casts pick the general areEqual overload, so hours compares through
            // Double.equals. Under that, NaN matches NaN and 0.0 does not match -0.0, which keeps
            // equals consistent with Double.hashCode.
            if (Intrinsics.areEqual(this.monthsRange, newOther.monthsRange)
                    && Intrinsics.areEqual((Object) this.hours, (Object) newOther.hours)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Nulls count as 0, so monthsRange 3 with null hours gives 3 * 31 + 0 = 93.
        return (Objects.hashCode(this.monthsRange) * 31) + Objects.hashCode(this.hours);
    }

    @Override
    public String toString() {
        return ("EWorkedHour(monthsRange=" + this.monthsRange + ", hours=" + this.hours + ")");
    }


}
