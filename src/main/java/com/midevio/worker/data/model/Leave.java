/*
 * Holds one leave record: an id, a start and end date each with a TimeSlot, a LeaveType, an
 * ApprovalStatus and PaidLeaveData. Only the end date and its time slot can change after
 * construction; the other six fields are fixed by the constructor. equals and hashCode cover all
 * eight fields in declaration order, and toString prints them for logs.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Leave {
    /**
     * Every field may be null, since no constructor checks its arguments.
     */
    private String id;
    private SimpleDate startDate;
    private TimeSlot startDateTimeSlot;
    private SimpleDate endDate;
    private TimeSlot endDateTimeSlot;
    private LeaveType type;
    private ApprovalStatus status;
    private PaidLeaveData paidLeaveData;

    public final String getId() {
        return this.id;
    }

    public final SimpleDate getStartDate() {
        return this.startDate;
    }

    public final TimeSlot getStartDateTimeSlot() {
        return this.startDateTimeSlot;
    }

    public final SimpleDate getEndDate() {
        return this.endDate;
    }

    public final TimeSlot getEndDateTimeSlot() {
        return this.endDateTimeSlot;
    }

    public final LeaveType getType() {
        return this.type;
    }

    public final ApprovalStatus getStatus() {
        return this.status;
    }

    public final PaidLeaveData getPaidLeaveData() {
        return this.paidLeaveData;
    }

    /**
     * getIdValue, getStartDateValue, getStatusValue and getEndDateValue return the same fields as
     * their plain getters.
     */
    public final String getIdValue() {
        return this.id;
    }

    public final SimpleDate getStartDateValue() {
        return this.startDate;
    }

    public final ApprovalStatus getStatusValue() {
        return this.status;
    }

    public final SimpleDate getEndDateValue() {
        return this.endDate;
    }

    /**
     * Changing the end date or its time slot changes equals and hashCode, so a Leave must not be
     * edited while it is a key in a hash set or map.
     */
    public final void setEndDate(SimpleDate endDate) {
        this.endDate = endDate;
    }

    public final void setEndDateTimeSlot(TimeSlot endDateTimeSlot) {
        this.endDateTimeSlot = endDateTimeSlot;
    }

    /**
     * Assigns the eight arguments directly, so objects passed in are shared with the caller rather
     * than copied.
     */
    public Leave(String id, SimpleDate startDate, TimeSlot startDateTimeSlot, SimpleDate endDate, TimeSlot endDateTimeSlot, LeaveType type, ApprovalStatus status, PaidLeaveData paidLeaveData) {
        this.id = id;
        this.startDate = startDate;
        this.startDateTimeSlot = startDateTimeSlot;
        this.endDate = endDate;
        this.endDateTimeSlot = endDateTimeSlot;
        this.type = type;
        this.status = status;
        this.paidLeaveData = paidLeaveData;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Leave(String id, SimpleDate startDate, TimeSlot startDateTimeSlot, SimpleDate endDate, TimeSlot endDateTimeSlot, LeaveType type, ApprovalStatus status, PaidLeaveData paidLeaveData, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 0x01 to 0x80 map to the eight arguments in declaration order; mask 0x18 nulls only
        // endDate and endDateTimeSlot.
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? null : startDate, (defaultsMask & 4) != 0 ? null : startDateTimeSlot,
                (defaultsMask & 8) != 0 ? null : endDate, (defaultsMask & 0x10) != 0 ? null : endDateTimeSlot,
                (defaultsMask & 0x20) != 0 ? null : type, (defaultsMask & 0x40) != 0 ? null : status,
                (defaultsMask & 0x80) != 0 ? null : paidLeaveData);
    }

    public Leave() {
        // Mask 255 sets all eight bits, so every field starts as null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Leave) {
                Leave leave = (Leave) other;
                // Compares fields null-safely with Intrinsics.areEqual, stopping at the first
                // difference; two leaves with all fields null are equal.
                if (Intrinsics.areEqual(this.id, leave.id) && Intrinsics.areEqual(this.startDate, leave.startDate)
                        && Intrinsics.areEqual(this.startDateTimeSlot, leave.startDateTimeSlot)
                        && Intrinsics.areEqual(this.endDate, leave.endDate)
                        && Intrinsics.areEqual(this.endDateTimeSlot, leave.endDateTimeSlot)
                        && Intrinsics.areEqual(this.type, leave.type) && Intrinsics.areEqual(this.status, leave.status)
                        && Intrinsics.areEqual(this.paidLeaveData, leave.paidLeaveData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash, 0 for null, then multiplies by 31, wrapping on int
        // overflow; an all-null Leave hashes to 0.
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        SimpleDate startDate = this.startDate;
        result = (result + (startDate != null ? startDate.hashCode() : 0)) * 31;
        TimeSlot startDateTimeSlot = this.startDateTimeSlot;
        result = (result + (startDateTimeSlot != null ? startDateTimeSlot.hashCode() : 0)) * 31;
        SimpleDate endDate = this.endDate;
        result = (result + (endDate != null ? endDate.hashCode() : 0)) * 31;
        TimeSlot endDateTimeSlot = this.endDateTimeSlot;
        result = (result + (endDateTimeSlot != null ? endDateTimeSlot.hashCode() : 0)) * 31;
        LeaveType type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        ApprovalStatus status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        PaidLeaveData paidLeaveData = this.paidLeaveData;
        // The last field is added without a final multiply, so a Leave with only paidLeaveData set
        // hashes to that object's own hash.
        return result + (paidLeaveData != null ? paidLeaveData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null.
        return "Leave(id=" + id + ", startDate=" + startDate + ", startDateTimeSlot=" + startDateTimeSlot + ", endDate=" + endDate
                + ", endDateTimeSlot=" + endDateTimeSlot + ", type=" + type + ", status=" + status + ", paidLeaveData=" + paidLeaveData + ")";
    }
}
