/*
 * Pairs a months-range count with a number of hours, both defaulting to zero, with value-based
 * equals and hashCode.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The worked hours for a months range.
 *
 */
public final class WorkedHour {
    private int monthsRange;
    private double hours;

    public WorkedHour(int i, double d) {
        this.monthsRange = i;
        this.hours = d;
    }

    public final double getHours() {
        return this.hours;
    }

    public final int getMonthsRange() {
        return this.monthsRange;
    }

    public /* synthetic */ WorkedHour(int i, double d, int i2, DefaultConstructorMarker marker) {
        // Bit 1 of i2 zeroes monthsRange and bit 2 zeroes hours; the no-argument constructor
        // passes 3 to zero both.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? 0.0d : d);
    }

    public WorkedHour() {
        this(0, 0.0d, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkedHour)) {
            return false;
        }
        WorkedHour workedHour = (WorkedHour) other;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with the bit-based hash.
        if (this.monthsRange != workedHour.monthsRange || Double.compare(this.hours, workedHour.hours) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.monthsRange * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.hours);
        // Folds the 64-bit pattern of hours into an int the same way Double.hashCode does.
        return i + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    @Override
    public String toString() {
        return "WorkedHour(monthsRange=" + this.monthsRange + ", hours=" + this.hours + ")";
    }
}
