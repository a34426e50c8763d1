/*
 * Describes one day of a time record as text values: the date, three readings of the day's
 * quantity (contract, associate and validated), the access rights and a day type. All six are
 * final strings kept as received, with no parsing into dates or numbers, so any conversion is left
 * to the callers. TimeRecordHours holds these in its daysDetail list. Equality and hashing of that
 * list run through this class's equals and hashCode, so changes to those methods also change how
 * whole hour blocks compare.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents service response regarding time record day information
 */
public final class TimeRecordDay {

    /**
     * Kept as a plain string with no format check, so the same date written in two different ways
     * makes two days unequal.
     */
    @SerializedName("date")
    private final String date;
    @SerializedName("contractValue")
    private final String contractValue;
    @SerializedName("associateValue")
    private final String associateValue;
    @SerializedName("validatedValue")
    private final String validatedValue;
    @SerializedName("accessRights")
    private final String accessRights;
    @SerializedName("dayType")
    private final String dayType;

    public final String getAccessRights() {
        return accessRights;
    }

    public final String getAssociateValue() {
        return associateValue;
    }

    public final String getDate() {
        return date;
    }

    public final String getValidatedValue() {
        return validatedValue;
    }

    /**
     * Arguments are stored in order with no checks, so null, empty or non-numeric values are
     * accepted as they are.
     */
    public TimeRecordDay(String date, String contractValue, String associateValue,
                         String validatedValue, String accessRights, String dayType) {
        this.date = date;
        this.contractValue = contractValue;
        this.associateValue = associateValue;
        this.validatedValue = validatedValue;
        this.accessRights = accessRights;
        this.dayType = dayType;
    }

    // each bit set in mask replaces the matching argument with null
    public TimeRecordDay(String date, String contractValue, String associateValue, String validatedValue,
                         String accessRights, String dayType, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 32 clear date, contractValue, associateValue, validatedValue,
        // accessRights and dayType, in that order; for example, mask 12 (8+4) clears only the
        // associate and validated values.
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : contractValue,
                (mask & 4) != 0 ? null : associateValue, (mask & 8) != 0 ? null : validatedValue, (mask & 16) != 0 ?
                        null : accessRights, (mask & 32) != 0 ? null : dayType);
    }

    public TimeRecordDay() {
        // 63 is 2^6-1, one bit per field, so the resulting day has all six fields null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordDay) {
                TimeRecordDay that = (TimeRecordDay) other;
                // All six fields must match under the null-safe comparison, so a null never equals
                // a non-null string, including an empty one.
                if (Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.contractValue, that.contractValue) &&
                        Intrinsics.areEqual(this.associateValue, that.associateValue) &&
                        Intrinsics.areEqual(this.validatedValue, that.validatedValue) && Intrinsics.areEqual(this.accessRights, that.accessRights)
                        && Intrinsics.areEqual(this.dayType, that.dayType))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ETimeRecordDay(date=" + this.date + ", contractValue=" + this.contractValue + ", associateValue=" +
                this.associateValue + ", validatedValue=" + this.validatedValue + ", accessRights=" + this.accessRights + ", dayType=" + this.dayType + ")";
    }

    @Override
    public int hashCode() {
        // Folds all six fields with multiplier 31 in declaration order; reordering these lines
        // would change every hash, and it would still agree with equals only while the same six
        // fields are used.
        int result = this.date != null ? this.date.hashCode() : 0;
        result = (result * 31) + (this.contractValue != null ? this.contractValue.hashCode() : 0);
        result = (result * 31) + (this.associateValue != null ? this.associateValue.hashCode() : 0);
        result = (result * 31) + (this.validatedValue != null ? this.validatedValue.hashCode() : 0);
        result = (result * 31) + (this.accessRights != null ? this.accessRights.hashCode() : 0);
        result = (result * 31) + (this.dayType != null ? this.dayType.hashCode() : 0);
        return result;
    }
}
