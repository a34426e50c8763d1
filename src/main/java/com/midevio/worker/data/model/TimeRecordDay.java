/*
 * Holds one day of a time record: its date, a userHour, a midevioHour, and flags for editable and
 * last day of the job. userHour and isJobLastDay have setters, so they can change after
 * construction. Because equals and hashCode read these two fields, changing either on an instance
 * already stored in a hash set or used as a map key changes its hash. component2 and component3
 * give positional access to the two hours.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRecordDay {
    private SimpleDate date;
    private SimpleHour userHour;
    private SimpleHour midevioHour;
    private boolean isEditable;
    // defines if it's the last day of the Job
    private boolean isJobLastDay;

    public TimeRecordDay(SimpleDate date, SimpleHour userHour, SimpleHour midevioHour, boolean isEditable, boolean isJobLastDay) {
        this.date = date;
        this.userHour = userHour;
        this.midevioHour = midevioHour;
        this.isEditable = isEditable;
        this.isJobLastDay = isJobLastDay;
    }

    /**
     * This field takes part in equals and hashCode, so an instance already used as a hash key
     * should not be changed this way.
     */
    public final void setUserHour(SimpleHour userHour) {
        this.userHour = userHour;
    }

    public final SimpleHour getMidevioHour() {
        return midevioHour;
    }

    public final SimpleDate getDate() {
        return date;
    }

    public final SimpleHour getUserHour() {
        return userHour;
    }

    public final boolean isEditable() {
        return isEditable;
    }

    public final boolean isJobLastDay() {
        return isJobLastDay;
    }

    // Each bit of mask set means the matching argument takes its default value
    public TimeRecordDay(SimpleDate date, SimpleHour userHour, SimpleHour midevioHour, boolean isEditable, boolean isJobLastDay, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : userHour, (mask & 4) != 0 ? null : midevioHour,
                (mask & 8) != 0 ? false : isEditable, (mask & 16) != 0 ? false : isJobLastDay);
    }

    /**
     * The same caution applies as for setUserHour, because isJobLastDay also feeds equals and
     * hashCode.
     */
    public final void setJobLastDay(boolean isJobLastDay) {
        this.isJobLastDay = isJobLastDay;
    }

    public TimeRecordDay() {
        // Mask 31 covers all five low bits (1+2+4+8+16), so every field defaults to null or false.
        this(null, null, null, false, false, 31, null);
    }

    public final SimpleHour component2() {
        return userHour;
    }

    public final SimpleHour component3() {
        return midevioHour;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordDay) {
                TimeRecordDay day = (TimeRecordDay) other;
                // The hours are compared without failing on null, so two days with null hours are
                // equal when their other fields match.
                if (Intrinsics.areEqual(date, day.date) && Intrinsics.areEqual(userHour, day.userHour)
                        && Intrinsics.areEqual(midevioHour, day.midevioHour) && isEditable == day.isEditable
                        && isJobLastDay == day.isJobLastDay) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SimpleDate date = this.date;
        int result = (date != null ? date.hashCode() : 0) * 31;
        SimpleHour userHour = this.userHour;
        result = (result + (userHour != null ? userHour.hashCode() : 0)) * 31;
        SimpleHour midevioHour = this.midevioHour;
        result = (result + (midevioHour != null ? midevioHour.hashCode() : 0)) * 31;
        // Each flag adds 1 when true. Example: with all objects null, isEditable true and
        // isJobLastDay false, this step gives (0+1)*31 = 31, which is the final hash.
        result = (result + (isEditable ? 1 : 0)) * 31;
        return result + (isJobLastDay ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TimeRecordDay(date=" + date + ", userHour=" + userHour + ", midevioHour=" + midevioHour + ", isEditable=" + isEditable
                + ", isJobLastDay=" + isJobLastDay + ")";
    }
}
