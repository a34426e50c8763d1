/*
 * Holds a calendar day as three plain ints with setters, equality, hashing and a text form.
 * Nothing checks ranges, so a default instance is year 0, month 0, day 0, and values such as month
 * 13 are stored as given.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleDate {
    private int year;
    private int month;
    private int day;

    public SimpleDate() {
        this(0, 0, 0, 7, null);
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    /**
     * These setters change fields that equals and hashCode use, so mutating a SimpleDate held in a
     * hash-based collection leaves it under a stale hash.
     */
    public final void setDay(int day) {
        this.day = day;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public SimpleDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public SimpleDate(int year, int month, int day, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps the given year and month but sets day to 0.
        this((mask & 1) != 0 ? 0 : year, (mask & 2) != 0 ? 0 : month, (mask & 4) != 0 ? 0 : day);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SimpleDate) {
                SimpleDate date = (SimpleDate) other;
                if (this.year == date.year && this.month == date.month && this.day == date.day) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Year 1, month 2 and day 3 hash to (1·31 + 2)·31 + 3 = 1026.
        return (this.year * 31 + this.month) * 31 + this.day;
    }

    @Override
    public String toString() {
        return "SimpleDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ")";
    }
}
