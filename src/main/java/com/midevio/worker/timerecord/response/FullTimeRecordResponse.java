/*
 * Holds one time record reply as mapped by Gson through the @SerializedName keys: two plain
 * strings, actions and payrollContact, and a nested TimeRecordData that carries the summary and
 * the hours. The three fields are final, so an instance does not change after construction. The
 * masking constructor lets a caller replace any subset of the three arguments with null, and the
 * no-argument form uses it to start with all three null. Equality, hashing and the text form walk
 * the same three fields in declaration order, and the nested object is compared and hashed through
 * its own methods.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents the full time record response
 */
public final class FullTimeRecordResponse {

    @SerializedName("actions")
    private final String actions;
    @SerializedName("payrollContact")
    private final String payrollContact;
    @SerializedName("timesheetData")
    private final TimeRecordData timesheetData;

    public FullTimeRecordResponse(String actions, String payrollContact, TimeRecordData timesheetData) {
        this.actions = actions;
        this.payrollContact = payrollContact;
        this.timesheetData = timesheetData;
    }

    public final String getActions() {
        return actions;
    }

    public final String getPayrollContact() {
        return payrollContact;
    }

    public final TimeRecordData getTimesheetData() {
        return timesheetData;
    }

    // each bit set in mask replaces the matching argument with null
    public FullTimeRecordResponse(String actions, String payrollContact, TimeRecordData timesheetData, int mask,
                                  DefaultConstructorMarker marker) {
        // Bit 1 clears actions, bit 2 clears payrollContact and bit 4 clears timesheetData, and
        // the marker argument is ignored; for example, mask 5 (1+4) keeps only payrollContact.
        this((mask & 1) != 0 ? null : actions, (mask & 2) != 0 ? null : payrollContact, (mask & 4) != 0 ? null : timesheetData);
    }

    public FullTimeRecordResponse() {
        // Mask 7 is 1|2|4, so every field ends up null whatever values are passed alongside it.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FullTimeRecordResponse) {
                FullTimeRecordResponse full = (FullTimeRecordResponse) other;
                // Intrinsics.areEqual is true when both sides are null and otherwise defers to the
                // left value's equals, so a null field matches only another null.
                if (Intrinsics.areEqual(this.actions, full.actions) && Intrinsics.areEqual(this.payrollContact, full.payrollContact) &&
                        Intrinsics.areEqual(this.timesheetData, full.timesheetData)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The nested object is labelled timeRecordData rather than timesheetData, and the class
        // name carries an E prefix, so searches of logged output have to use these labels.
        return "EFullTimeRecordResponse(actions=" + this.actions + ", payrollContact=" + this.payrollContact +
                ", timeRecordData=" + this.timesheetData + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with multiplier 31 and counts a null field as 0, so three null
        // fields give 0; the same fields feed equals, which keeps equal objects at equal hashes.
        int result = this.actions != null ? this.actions.hashCode() : 0;
        result = (result * 31) + (this.payrollContact != null ? this.payrollContact.hashCode() : 0);
        result = (result * 31) + (this.timesheetData != null ? this.timesheetData.hashCode() : 0);
        return result;
    }
}
