/*
 * Holds perk data: a number of hours, a list of PerkCategory entries and an isCDI flag, with
 * value-based equals, hashCode and toString. No setters exist, but the list is kept by reference,
 * so changes to it through the caller or getPerkCategories change equality and hash.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PerksData {
    private double hours;
    private List<PerkCategory> perkCategories;
    private boolean isCDI;

    public final double getHours() {
        return this.hours;
    }

    public final List<PerkCategory> getPerkCategories() {
        return this.perkCategories;
    }

    public final boolean isCDI() {
        return this.isCDI;
    }

    public PerksData(double hours, List<PerkCategory> perkCategories, boolean isCDI) {
        this.perkCategories = perkCategories;
        this.isCDI = isCDI;
        this.hours = hours;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public PerksData(double hours, List perkCategories, boolean isCDI, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0.0 : hours, (defaultsMask & 2) != 0 ? null : perkCategories, (defaultsMask & 4) != 0 ? false : isCDI);
    }

    public PerksData() {
        // Mask 7 defaults all three fields: hours 0.0, a null list and isCDI false.
        this(0.0D, null, false, 7, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PerksData(hours=").append(this.hours).append(", perkCategories=").append(this.perkCategories).append(", isCDI=").append(this.isCDI).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        long hoursBits = Double.doubleToLongBits(this.hours);
        List<PerkCategory> categories = this.perkCategories;
        // Hours contributes its raw double bits folded to an int, the list its element-wise List
        // hash (0 if null), and isCDI adds 1 or 0; the defaults hash to 0.
        int result = ((int) (hoursBits ^ hoursBits >>> 32) * 31 + (categories != null ? categories.hashCode() : 0)) * 31;
        return result + (this.isCDI ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PerksData) {
                PerksData data = (PerksData) other;
                // List equality is element-wise and order-sensitive, and Double.compare treats NaN
                // hours as equal.
                if (Double.compare(this.hours, data.hours) == 0 && Intrinsics.areEqual(this.perkCategories, data.perkCategories) && this.isCDI == data.isCDI) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
