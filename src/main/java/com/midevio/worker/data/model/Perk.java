/*
 * Describes a perk by an optional id, title and link, an eligibility flag and a remaining hours
 * value, compared and hashed by value over all five fields. getDisplayTitle and getTitle both
 * return title, and getElligible and isElligible both return the flag. No setters are declared, so
 * the non-final fields keep their constructor values.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Perk {
    private boolean isElligible;
    private Integer id;
    private String link;
    private double remainingHours;
    private final String title;

    public Perk() {
        // Mask 31 sets all five bits, giving id, title and link null, the flag false and
        // remainingHours 0.0.
        this(null, null, false, 0.0d, null, 31, null);
    }

    public Perk(Integer id, String title, boolean isElligible, double remainingHours, String link) {
        this.id = id;
        this.title = title;
        this.isElligible = isElligible;
        this.remainingHours = remainingHours;
        this.link = link;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public Perk(Integer id, String title, boolean isElligible, double remainingHours, String link, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? false : isElligible, (mask & 8) != 0 ? 0.0d : remainingHours, (mask & 16) != 0 ? null : link);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Perk) {
                Perk perk = (Perk) obj;
                // Double.compare treats two NaN values as equal and 0.0 as different from -0.0,
                // which matches the bit-based hash in hashCode.
                if (Intrinsics.areEqual(this.id, perk.id) && Intrinsics.areEqual(this.title, perk.title) && this.isElligible == perk.isElligible && Double.compare(this.remainingHours, perk.remainingHours) == 0 && Intrinsics.areEqual(this.link, perk.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getDisplayTitle() {
        return this.title;
    }

    public final boolean getElligible() {
        return this.isElligible;
    }

    public final String getLink() {
        return this.link;
    }

    public final double getRemainingHours() {
        return this.remainingHours;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        boolean isElligible = this.isElligible;
        // XORs the high and low 32 bits of the double's bit pattern, the same folding
        // Double.hashCode uses. 0.0 contributes 0, while -0.0, with only the sign bit set,
        // contributes Integer.MIN_VALUE.
        long remainingHoursBits = Double.doubleToLongBits(this.remainingHours);
        int remainingHoursHash = (((titleHash + (isElligible ? 1 : 0)) * 31) + (int) (remainingHoursBits ^ (remainingHoursBits >>> 32))) * 31;
        String link = this.link;
        // link is last, so it is added without a trailing multiply.
        return remainingHoursHash + (link != null ? link.hashCode() : 0);
    }

    public final boolean isElligible() {
        return this.isElligible;
    }

    @Override
    public String toString() {
        return "Perk(id=" + this.id + ", title=" + this.title + ", isElligible=" + this.isElligible + ", remainingHours=" + this.remainingHours + ", link=" + this.link + ")";
    }
}
