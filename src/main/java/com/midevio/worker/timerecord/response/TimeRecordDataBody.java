/*
 * Models the timesheetData part of an update payload: a status string and a TimeRecordHoursBody,
 * under the keys status and hours. Unlike the reply classes, its fields are not final, yet the
 * class has no getters or setters. Values come in through a constructor and are read back through
 * equals, hashCode, toString and Gson's field mapping.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRecordDataBody {
    @SerializedName("status")
    private String status;
    @SerializedName("hours")
    private TimeRecordHoursBody hours;

    public TimeRecordDataBody(String status, TimeRecordHoursBody hours) {
        this.status = status;
        this.hours = hours;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordDataBody(String status, TimeRecordHoursBody hours, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls status and bit 2 nulls hours; the marker argument plays no part.
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : hours);
    }

    public TimeRecordDataBody() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordDataBody) {
                TimeRecordDataBody body = (TimeRecordDataBody) other;
                if (Intrinsics.areEqual(this.status, body.status) && Intrinsics.areEqual(this.hours, body.hours)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordDataBody(status=" + this.status + ", hours=" + this.hours + ")";
    }

    @Override
    public int hashCode() {
        // Worked example: status "A" (hash 65) with null hours gives 65*31+0 = 2015.
        int result = this.status != null ? this.status.hashCode() : 0;
        result = (result * 31) + (this.hours != null ? this.hours.hashCode() : 0);
        return result;
    }
}
