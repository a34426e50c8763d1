/*
 * Carries one assignment record as twenty nullable fields, set once through the constructor and
 * read back through getters. Every field may be null. equals, hashCode and toString all cover the
 * full twenty, so two records match only when each field matches. The mask constructor and the
 * no-argument constructor both end in the primary constructor; the latter produces a record whose
 * fields are all null.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Assignment {
    private final Integer amendmentNumber;
    private final String assignmentId;
    private final Address branchAddress;
    private final String branchCode;
    private final String branchEmail;
    private final String branchName;
    private final String branchPhone;
    /**
     * collective and tasksRisks keep the very list passed to the constructor, so later changes
     * made to that list through another reference show up here and in equals and hashCode.
     */
    private final List<String> collective;
    private final Integer contractNumber;
    private final Address customerAddress;
    private final String customerName;
    private final String customerPhone;
    /**
     * endDate and startDate are Calendar objects held by reference. Calendar is mutable, so
     * changing one after construction alters this record's equality and hash.
     */
    private final Calendar endDate;
    private final String hours;
    private final String personToAsk;
    private final String qualification;
    private final String securityEquipment;
    private final Calendar startDate;
    private final AssignmentStatus status;
    private final List<String> tasksRisks;

    /**
     * Arguments arrive in a different order from the field declarations. After status,
     * customerName and assignmentId come endDate then startDate, then qualification,
     * contractNumber, amendmentNumber, customerAddress, personToAsk, customerPhone, tasksRisks,
     * collective and securityEquipment. The four branch strings follow (code, email, name, phone),
     * then branchAddress and hours. Two Calendar, two Address and many String parameters sit side
     * by side, so swapping neighbours still compiles.
     */
    public Assignment(AssignmentStatus assignmentStatus, String str, String str2, Calendar calendar, Calendar calendar2,
                      String str3, Integer num, Integer num2, Address address3, String str4, String str5, List<String> list,
                      List<String> list2, String str6, String str7, String str8, String str9, String str10, Address address32,
                      String str11) {
        this.status = assignmentStatus;
        this.customerName = str;
        this.assignmentId = str2;
        this.endDate = calendar;
        this.startDate = calendar2;
        this.qualification = str3;
        this.contractNumber = num;
        this.amendmentNumber = num2;
        this.customerAddress = address3;
        this.personToAsk = str4;
        this.customerPhone = str5;
        this.tasksRisks = list;
        this.collective = list2;
        this.securityEquipment = str6;
        this.branchCode = str7;
        this.branchEmail = str8;
        this.branchName = str9;
        this.branchPhone = str10;
        this.branchAddress = address32;
        this.hours = str11;
    }

    public final String getAssignmentId() {
        return this.assignmentId;
    }

    public final Address getBranchAddress() {
        return this.branchAddress;
    }

    public final String getBranchEmail() {
        return this.branchEmail;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final String getBranchPhone() {
        return this.branchPhone;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it are seen by this
     * record.
     */
    public final List<String> getCollective() {
        return this.collective;
    }

    public final Address getCustomerAddress() {
        return this.customerAddress;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final Calendar getEndDate() {
        return this.endDate;
    }

    public final String getHours() {
        return this.hours;
    }

    public final String getPersonToAsk() {
        return this.personToAsk;
    }

    public final String getQualification() {
        return this.qualification;
    }

    public final List<String> getTasksRisks() {
        return this.tasksRisks;
    }

    public final String getSecurityEquipment() {
        return this.securityEquipment;
    }

    public final Calendar getStartDate() {
        return this.startDate;
    }

    public final AssignmentStatus getStatus() {
        return this.status;
    }

    /**
     * Bit k of i replaces the k-th argument with null, counting from bit 0 for status up to bit 19
     * (524288) for hours. For example, a mask of 6 (bits 1 and 2) nulls customerName and
     * assignmentId and keeps every other argument.
     */
    public /* synthetic */ Assignment(AssignmentStatus assignmentStatus, String str, String str2, Calendar calendar, Calendar calendar2, String str3, Integer num, Integer num2, Address address3, String str4, String str5, List list, List list2, String str6, String str7, String str8, String str9, String str10, Address address32,
                                      String str11, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : assignmentStatus, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : calendar, (i & 16) != 0 ? null : calendar2, (i & 32) != 0 ? null : str3, (i & 64) != 0 ? null : num, (i & 128) != 0 ? null : num2, (i & 256) != 0 ? null : address3, (i & 512) != 0 ? null : str4, (i & 1024) != 0 ? null : str5, (i & 2048) != 0 ? null : list, (i & 4096) != 0 ? null : list2, (i & 8192) != 0 ? null : str6, (i & 16384) != 0 ? null : str7, (32768 & i) != 0 ? null : str8, (65536 & i) != 0 ? null : str9, (131072 & i) != 0 ? null : str10, (262144 & i) != 0 ? null : address32, (i & 524288) != 0 ? null : str11);
    }

    public Assignment() {
        // 1048575 is 2^20 - 1, so all twenty mask bits are set and every field ends up null; the
        // trailing null fills the marker parameter.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);
    }

    /**
     * Returns true for the same instance and false for any non-Assignment, including null;
     * otherwise every one of the twenty fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Assignment)) {
            return false;
        }
        Assignment assignment = (Assignment) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so a null field matches only another null; the chain stops at the first field
        // that differs.
        if (!Intrinsics.areEqual(this.status, assignment.status) || !Intrinsics.areEqual(this.customerName, assignment.customerName) || !Intrinsics.areEqual(this.assignmentId, assignment.assignmentId) || !Intrinsics.areEqual(this.endDate, assignment.endDate) || !Intrinsics.areEqual(this.startDate, assignment.startDate) || !Intrinsics.areEqual(this.qualification, assignment.qualification) || !Intrinsics.areEqual(this.contractNumber, assignment.contractNumber) || !Intrinsics.areEqual(this.amendmentNumber, assignment.amendmentNumber) || !Intrinsics.areEqual(this.customerAddress, assignment.customerAddress) || !Intrinsics.areEqual(this.personToAsk, assignment.personToAsk) || !Intrinsics.areEqual(this.customerPhone, assignment.customerPhone) || !Intrinsics.areEqual(this.tasksRisks, assignment.tasksRisks) || !Intrinsics.areEqual(this.collective, assignment.collective) || !Intrinsics.areEqual(this.securityEquipment, assignment.securityEquipment) || !Intrinsics.areEqual(this.branchCode, assignment.branchCode) || !Intrinsics.areEqual(this.branchEmail, assignment.branchEmail) || !Intrinsics.areEqual(this.branchName, assignment.branchName) || !Intrinsics.areEqual(this.branchPhone, assignment.branchPhone) || !Intrinsics.areEqual(this.branchAddress, assignment.branchAddress) || !Intrinsics.areEqual(this.hours, assignment.hours)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twenty field hashes in constructor-argument order as h = h * 31 + fieldHash, with
     * a null field adding 0, and int arithmetic wraps silently on overflow. A record with every
     * field null hashes to 0.
     */
    @Override
    public int hashCode() {
        AssignmentStatus assignmentStatus = this.status;
        int i = 0;
        int hashCode = (assignmentStatus != null ? assignmentStatus.hashCode() : 0) * 31;
        String str = this.customerName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.assignmentId;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Calendar calendar = this.endDate;
        int hashCode4 = (hashCode3 + (calendar != null ? calendar.hashCode() : 0)) * 31;
        Calendar calendar2 = this.startDate;
        int hashCode5 = (hashCode4 + (calendar2 != null ? calendar2.hashCode() : 0)) * 31;
        String str3 = this.qualification;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.contractNumber;
        int hashCode7 = (hashCode6 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.amendmentNumber;
        int hashCode8 = (hashCode7 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Address address3 = this.customerAddress;
        int hashCode9 = (hashCode8 + (address3 != null ? address3.hashCode() : 0)) * 31;
        String str4 = this.personToAsk;
        int hashCode10 = (hashCode9 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.customerPhone;
        int hashCode11 = (hashCode10 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<String> list = this.tasksRisks;
        int hashCode12 = (hashCode11 + (list != null ? list.hashCode() : 0)) * 31;
        List<String> list2 = this.collective;
        int hashCode13 = (hashCode12 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str6 = this.securityEquipment;
        int hashCode14 = (hashCode13 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.branchCode;
        int hashCode15 = (hashCode14 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.branchEmail;
        int hashCode16 = (hashCode15 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.branchName;
        int hashCode17 = (hashCode16 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.branchPhone;
        int hashCode18 = (hashCode17 + (str10 != null ? str10.hashCode() : 0)) * 31;
        Address address32 = this.branchAddress;
        int hashCode19 = (hashCode18 + (address32 != null ? address32.hashCode() : 0)) * 31;
        String str11 = this.hours;
        // hours is the last term, so it is added without a further multiplication by 31.
        if (str11 != null) {
            i = str11.hashCode();
        }
        return hashCode19 + i;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order; null fields print as null, and Calendar and list
        // values print through their own toString.
        return "Assignment(status=" + this.status + ", customerName=" + this.customerName + ", assignmentId=" + this.assignmentId + ", endDate=" + this.endDate + ", startDate=" + this.startDate + ", qualification=" + this.qualification + ", contractNumber=" + this.contractNumber + ", amendmentNumber=" + this.amendmentNumber + ", customerAddress=" + this.customerAddress + ", personToAsk=" + this.personToAsk + ", customerPhone=" + this.customerPhone + ", tasksRisks=" + this.tasksRisks + ", collective=" + this.collective + ", securityEquipment=" + this.securityEquipment + ", branchCode=" + this.branchCode + ", branchEmail=" + this.branchEmail + ", branchName=" + this.branchName + ", branchPhone=" + this.branchPhone + ", branchAddress=" + this.branchAddress + ", hours=" + this.hours + ")";
    }
}
