/*
 * Holds the hours part of an update: an earning code and the list of TimeRecordDayBody entries
 * under daysDetail, with no total. It accepts any List and keeps it by reference. Later changes to
 * that list therefore alter what equals, hashCode, toString and serialization see.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRecordHoursBody {
    @SerializedName("earningCode")
    private String earningCode;
    @SerializedName("daysDetail")
    private List<TimeRecordDayBody> daysDetail;

    public TimeRecordHoursBody(String earningCode, List<TimeRecordDayBody> daysDetail) {
        this.earningCode = earningCode;
        this.daysDetail = daysDetail;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordHoursBody(String earningCode, List daysDetails, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears earningCode and bit 2 clears daysDetail; the raw List is stored without any
        // element type check.
        this((mask & 1) != 0 ? null : earningCode, (mask & 2) != 0 ? null : daysDetails);
    }

    public TimeRecordHoursBody() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordHoursBody) {
                TimeRecordHoursBody body = (TimeRecordHoursBody) other;
                // List equality depends on element order, and a null list equals only another null
                // list.
                if (Intrinsics.areEqual(this.earningCode, body.earningCode) && Intrinsics.areEqual(this.daysDetail, body.daysDetail))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordHoursBody(earningCode=" + this.earningCode + ", daysDetails=" + this.daysDetail + ")";
    }

    @Override
    public int hashCode() {
        int result = this.earningCode != null ? this.earningCode.hashCode() : 0;
        // An empty list adds 1 to the fold, giving earningCode hash*31+1, while a null list adds
        // 0.
        result = (result * 31) + (this.daysDetail != null ? this.daysDetail.hashCode() : 0);
        return result;
    }
}
