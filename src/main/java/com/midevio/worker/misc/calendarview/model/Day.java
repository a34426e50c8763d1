/*
 * An immutable calendar date kept as three separate integers and ordered by year, then month, then
 * day. Equality and hashing use all three fields, and toString serializes the instance to JSON
 * with Gson.
 */
package com.midevio.worker.misc.calendarview.model;

import com.google.gson.Gson;

public final class Day implements Comparable<Object> {

    private final int day;

    private final int month;

    private final int year;

    /**
     * No range check is made, so any ints are stored as given, such as day 40 or month 0.
     */
    public Day(int day, int month, int year) {
        super();
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public final int getDay() {
        return day;
    }

    public final int getMonth() {
        return month;
    }

    public final int getYear() {
        return year;
    }

    @Override
    public int compareTo(Object other) throws ClassCastException {
        if (other instanceof Day) {
            Day objDay = (Day) other;
            if (year == objDay.year) {
                if (month == objDay.month) {
                    return Integer.compare(day, objDay.day);
                } else {
                    return Integer.compare(month, objDay.month);
                }
            }
            return Integer.compare(year, objDay.year);
        } else
            throw new ClassCastException("A Day object expected.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || Day.class != other.getClass()) return false;
        Day day1 = (Day) other;
        if (day != day1.day) return false;
        return month == day1.month && year == day1.year;
    }

    @Override
    public int hashCode() {
        // Day 1, month 2, year 3 hashes to (1*31+2)*31+3 = 1026.
        return (day * 31 + month) * 31 + year;
    }

    @Override
    public String toString() {
        String jsonObj = new Gson().toJson(this);
        return jsonObj;
    }
}
