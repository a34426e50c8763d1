/*
 * Carries one day of an update as just the date and the associate's entered value, under the keys
 * date and associateValue. TimeRecordHoursBody holds a list of these entries. The fields are not
 * final, but the class has no setters, so values arrive through the constructors. Equality,
 * hashing and the text form all use both fields.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRecordDayBody {

    @SerializedName("date")
    private String date;
    @SerializedName("associateValue")
    private String associateValue;

    public TimeRecordDayBody(String date, String associateValue) {
        this.date = date;
        this.associateValue = associateValue;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordDayBody(String date, String associateValue, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears date and bit 2 clears associateValue, so mask 3 yields an entry with both
        // values null.
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : associateValue);
    }

    public TimeRecordDayBody() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordDayBody) {
                TimeRecordDayBody body = (TimeRecordDayBody) other;
                if (Intrinsics.areEqual(this.date, body.date) && Intrinsics.areEqual(this.associateValue, body.associateValue)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordDayBody(date=" + this.date + ", associateValue=" + this.associateValue + ")";
    }

    @Override
    public int hashCode() {
        // Two null fields give 0; a date alone contributes its hash times 31.
        int result = this.date != null ? this.date.hashCode() : 0;
        result = (result * 31) + (this.associateValue != null ? this.associateValue.hashCode() : 0);
        return result;
    }
}
