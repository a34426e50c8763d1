/*
 * Value holder for a titled group of perks with available and total counts, an icon and its perk
 * list. Fields are set only by the constructors and read through getters, and equality, hashing
 * and the text form use every field.
 */
package com.midevio.worker.data.model;

import java.util.ArrayList;
import java.util.Objects;

public final class PerkCategory {
    private int id;
    private String title;
    private int available;
    private int total;
    private PerkCategoryIcon icon;
    private ArrayList<Perk> perks;

    public PerkCategory(int id, String title, int available, int total, PerkCategoryIcon icon, ArrayList<Perk> perks) {
        this.id = id;
        this.title = title;
        this.available = available;
        this.total = total;
        this.icon = icon;
        this.perks = perks;
    }

    /**
     * Leaves the numbers at zero and title, icon and perks null, so callers of the getters must
     * expect nulls.
     */
    public PerkCategory() {
        this(0, null, 0, 0, null, null);
    }

    public final PerkCategoryIcon getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's
     * equality and hash.
     */
    public final ArrayList<Perk> getPerks() {
        return perks;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns the same value as getTitle.
     */
    public final String component2() {
        return title;
    }

    public final int getAvailable() {
        return available;
    }

    public final int getTotal() {
        return total;
    }

    public final PerkCategoryIcon component5() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; null or another type fails the instanceof check and
        // yields false.
        if (this != o) {
            if (o instanceof PerkCategory) {
                PerkCategory other = (PerkCategory) o;
                if (id == other.id && Objects.equals(title, other.title) && available == other.available
                        && total == other.total && Objects.equals(icon, other.icon)
                        && Objects.equals(perks, other.perks)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counts null as 0 and wraps on
        // int overflow. For example, id 1, available 2, total 3 and the rest null give 31, then
        // 29853, 925536 and finally 28691616.
        int result = id * 31;
        result = ((result + (title != null ? title.hashCode() : 0)) * 31 + available) * 31;
        result = (result + total) * 31;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        return result + (perks != null ? perks.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PerkCategory(id=" + id + ", title=" + title + ", available=" + available + ", total=" + total
                + ", icon=" + icon + ", perks=" + perks + ")";
    }
}
