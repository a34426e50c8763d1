/*
 * Gathers the hours of a time record for one earning code: the per-day TimeRecordDay entries in
 * daysDetail and a TimeRecordTotal with the summed values. TimeRecordData holds one of these under
 * the key hours. The list is stored as the very ArrayList passed in and is handed out again by
 * getDaysDetail. Any change made through either reference therefore shows up in later equals and
 * hashCode results. The masking and no-argument constructors follow the same null-filling pattern
 * as the other classes here.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents service information of time record hours
 */
public final class TimeRecordHours {

    @SerializedName("earningCode")
    private String earningCode;
    @SerializedName("daysDetail")
    private ArrayList<TimeRecordDay> daysDetail;
    @SerializedName("total")
    private TimeRecordTotal total;

    public final String getEarningCode() {
        return earningCode;
    }

    public final ArrayList<TimeRecordDay> getDaysDetail() {
        return daysDetail;
    }

    public final TimeRecordTotal getTotal() {
        return total;
    }

    public TimeRecordHours(String earningCode, ArrayList<TimeRecordDay> daysDetail, TimeRecordTotal total) {
        this.earningCode = earningCode;
        this.daysDetail = daysDetail;
        this.total = total;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordHours(String earningCode, ArrayList daysDetails, TimeRecordTotal total, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 clear earningCode, daysDetail and total; the list parameter is a raw
        // ArrayList, so element types are not checked when it is stored.
        this((mask & 1) != 0 ? null : earningCode, (mask & 2) != 0 ? null : daysDetails, (mask & 4) != 0 ? null : total);
    }

    public TimeRecordHours() {
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordHours) {
                TimeRecordHours hours = (TimeRecordHours) other;
                // ArrayList equality is ordered and element-wise, so the same days in a different
                // order make two hour blocks unequal.
                if (Intrinsics.areEqual(this.earningCode, hours.earningCode) && Intrinsics.areEqual(this.daysDetail, hours.daysDetail)
                        && Intrinsics.areEqual(this.total, hours.total)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordHours(earningCode=" + this.earningCode + ", daysDetails=" + this.daysDetail + ", total=" +
                this.total + ")";
    }

    @Override
    public int hashCode() {
        int result = this.earningCode != null ? this.earningCode.hashCode() : 0;
        // A list's hash depends on every element's TimeRecordDay.hashCode, and an empty list
        // hashes to 1 while a null list adds 0, so the two are told apart.
        result = (result * 31) + (this.daysDetail != null ? this.daysDetail.hashCode() : 0);
        result = (result * 31) + (this.total != null ? this.total.hashCode() : 0);
        return result;
    }
}
