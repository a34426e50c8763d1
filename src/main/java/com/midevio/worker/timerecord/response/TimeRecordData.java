/*
 * Pairs the summary block of a time record (a TimeRecordResponse under the key
 * summarizedTimesheet) with its hours block (a TimeRecordHours under hours).
 * FullTimeRecordResponse nests one of these under timesheetData. Both fields are final and set
 * once. The masking constructor nulls selected arguments, and the no-argument constructor nulls
 * both.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents the time record data of a response
 */
public final class TimeRecordData {

    @SerializedName("summarizedTimesheet")
    private final TimeRecordResponse summarizedTimesheet;
    @SerializedName("hours")
    private final TimeRecordHours hours;

    /**
     * The parameter is named timeRecord but fills summarizedTimesheet, which is also the JSON key,
     * while toString labels the same value timeRecord.
     */
    public TimeRecordData(TimeRecordResponse timeRecord, TimeRecordHours hours) {
        this.summarizedTimesheet = timeRecord;
        this.hours = hours;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordData(TimeRecordResponse timeRecord, TimeRecordHours hours, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops the summary and bit 2 drops the hours, so mask 3 drops both.
        this((mask & 1) != 0 ? null : timeRecord, (mask & 2) != 0 ? null : hours);
    }

    public TimeRecordData() {
        this(null, null, 3, null);
    }

    public final TimeRecordResponse getSummarizedTimesheet() {
        return summarizedTimesheet;
    }

    public final TimeRecordHours getHours() {
        return hours;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordData) {
                TimeRecordData data = (TimeRecordData) other;
                // Delegates to TimeRecordResponse.equals and TimeRecordHours.equals, so the
                // comparison reaches down through the totals to every single day entry.
                if (Intrinsics.areEqual(this.summarizedTimesheet, data.summarizedTimesheet) && Intrinsics.areEqual(this.hours, data.hours)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordData(timeRecord=" + this.summarizedTimesheet + ", hours=" + this.hours + ")";
    }

    @Override
    public int hashCode() {
        // With a null summary, only the hours hash shows through: the result is 0*31 plus the
        // hours hash.
        int result = this.summarizedTimesheet != null ? this.summarizedTimesheet.hashCode() : 0;
        result = (result * 31) + (this.hours != null ? this.hours.hashCode() : 0);
        return result;
    }
}
