/*
 * Wraps a TimeRecordDataBody under the key timesheetData, the same key FullTimeRecordResponse
 * reads in replies. Together with the nested body classes, it maps to JSON in which timesheetData
 * holds status and hours, and hours holds earningCode and a daysDetail list of date and
 * associateValue entries.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRecordUpdateBody {
    @SerializedName("timesheetData")
    private TimeRecordDataBody timesheetData;

    public TimeRecordUpdateBody(TimeRecordDataBody data) {
        this.timesheetData = data;
    }

    // a set bit in mask replaces the argument with null
    public TimeRecordUpdateBody(TimeRecordDataBody data, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested, so any odd mask gives a null payload and any even mask keeps the
        // argument.
        this((mask & 1) != 0 ? null : data);
    }

    public TimeRecordUpdateBody() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordUpdateBody) {
                TimeRecordUpdateBody update = (TimeRecordUpdateBody) other;
                if (Intrinsics.areEqual(this.timesheetData, update.timesheetData)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordUpdateBody(timesheetData=" + this.timesheetData + ")";
    }

    @Override
    public int hashCode() {
        // With a single field, the hash is just that field's hash, or 0 when it is null.
        return this.timesheetData != null ? this.timesheetData.hashCode() : 0;
    }
}
