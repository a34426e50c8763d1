/*
 * Holds one record of thirteen fields: three strings, eight ints and two Calendar payment dates.
 * It provides value-based equality, hashing and a readable string form. Instances come from the
 * full constructor or from the masked default-arguments constructor, and the no-arg constructor
 * goes through the masked one so that every field starts null or zero. No setters are shown, so
 * the fields stay as constructed. The Calendar objects are stored and returned by reference,
 * however, so mutating one through a getter changes this record and its hash.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Branch {
    private String candidateID;
    private String branchLabel;
    private int branchCode;
    private int maxAmount;
    private int saisieArret;
    private int paymentType;
    private int payYear;
    private int payMonth;
    private int bankDelay;
    private int requestStatus;
    private String bankPayRollCloseDate;
    private Calendar paymentDate1;
    private Calendar paymentDate2;

    public Branch() {
        // 8191 is 0x1FFF, with the low thirteen bits all set, so every parameter is replaced by
        // its default: strings and dates become null and every int becomes 0. The placeholder
        // arguments passed alongside are discarded.
        this(null, null, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 8191, null);
    }

    /**
     * Stores each argument as given, with no validation and no copying: ints may be zero or
     * negative, and strings and Calendars may be null.
     */
    public Branch(String candidateID, String branchLabel, int branchCode, int maxAmount,
                  int saisieArret, int paymentType, int payYear, int payMonth, int bankDelay,
                  int requestStatus, String bankPayRollCloseDate, Calendar paymentDate1,
                  Calendar paymentDate2) {
        this.candidateID = candidateID;
        this.branchLabel = branchLabel;
        this.branchCode = branchCode;
        this.maxAmount = maxAmount;
        this.saisieArret = saisieArret;
        this.paymentType = paymentType;
        this.payYear = payYear;
        this.payMonth = payMonth;
        this.bankDelay = bankDelay;
        this.requestStatus = requestStatus;
        this.bankPayRollCloseDate = bankPayRollCloseDate;
        this.paymentDate1 = paymentDate1;
        this.paymentDate2 = paymentDate2;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public Branch(String candidateID, String branchLabel, int branchCode, int maxAmount,
                  int saisieArret, int paymentType, int payYear, int payMonth, int bankDelay,
                  int requestStatus, String bankPayRollCloseDate, Calendar paymentDate1,
                  Calendar paymentDate2, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x804 zeroes branchCode and nulls paymentDate1 while the other eleven
        // arguments pass through unchanged.
        this((mask & 1) != 0 ? null : candidateID, (mask & 2) != 0 ? null : branchLabel,
                (mask & 4) != 0 ? 0 : branchCode, (mask & 8) != 0 ? 0 : maxAmount,
                (mask & 0x10) != 0 ? 0 : saisieArret, (mask & 0x20) != 0 ? 0 : paymentType,
                (mask & 0x40) != 0 ? 0 : payYear, (mask & 0x80) != 0 ? 0 : payMonth,
                (mask & 0x100) != 0 ? 0 : bankDelay, (mask & 0x200) != 0 ? 0 : requestStatus,
                (mask & 0x400) != 0 ? null : bankPayRollCloseDate, (mask & 0x800) != 0 ? null : paymentDate1,
                (mask & 0x1000) != 0 ? null : paymentDate2);
    }

    public final String getCandidateID() {
        return candidateID;
    }

    public final String getBranchLabel() {
        return branchLabel;
    }

    public final int getBranchCode() {
        return branchCode;
    }

    public final int getMaxAmount() {
        return maxAmount;
    }

    public final int getSaisieArret() {
        return saisieArret;
    }

    public final int getPaymentType() {
        return paymentType;
    }

    public final int getPayYear() {
        return payYear;
    }

    public final int getPayMonth() {
        return payMonth;
    }

    public final int getRequestStatus() {
        return requestStatus;
    }

    public final Calendar getPaymentDate1() {
        return paymentDate1;
    }

    public final Calendar getPaymentDate2() {
        return paymentDate2;
    }

    /**
     * Two branches are equal only when all thirteen fields match, including bankDelay and
     * bankPayRollCloseDate, which have no getter. Strings and Calendars go through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise delegates to equals, so
     * the Calendars must agree under Calendar.equals.
     */
    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; any object that is not a Branch, including null, falls
        // through to false.
        if (this != other) {
            if (other instanceof Branch) {
                Branch branch = (Branch) other;
                if (Intrinsics.areEqual(candidateID, branch.candidateID)
                        && Intrinsics.areEqual(branchLabel, branch.branchLabel)
                        && branchCode == branch.branchCode && maxAmount == branch.maxAmount
                        && saisieArret == branch.saisieArret && paymentType == branch.paymentType
                        && payYear == branch.payYear && payMonth == branch.payMonth
                        && bankDelay == branch.bankDelay && requestStatus == branch.requestStatus
                        && Intrinsics.areEqual(bankPayRollCloseDate, branch.bankPayRollCloseDate)
                        && Intrinsics.areEqual(paymentDate1, branch.paymentDate1)
                        && Intrinsics.areEqual(paymentDate2, branch.paymentDate2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order into a base-31 polynomial, with null counting as 0
        // and int overflow wrapping silently. It uses the same fields as equals, so equal branches
        // always hash alike.
        int result = (candidateID != null ? candidateID.hashCode() : 0) * 31;
        result = (((((((((result + (branchLabel != null ? branchLabel.hashCode() : 0)) * 31 + branchCode) * 31
                + maxAmount) * 31 + saisieArret) * 31 + paymentType) * 31 + payYear) * 31 + payMonth) * 31
                + bankDelay) * 31 + requestStatus) * 31;
        // The last three reference fields follow the same pattern: add the field's hash or 0, then
        // multiply by 31, except that the final field is only added.
        result = (result + (bankPayRollCloseDate != null ? bankPayRollCloseDate.hashCode() : 0)) * 31;
        result = (result + (paymentDate1 != null ? paymentDate1.hashCode() : 0)) * 31;
        return result + (paymentDate2 != null ? paymentDate2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, nulls as "null" and Calendars through their own toString, so the
        // output can be long.
        return "Branch(candidateID=" + candidateID + ", branchLabel=" + branchLabel + ", branchCode=" + branchCode
                + ", maxAmount=" + maxAmount + ", saisieArret=" + saisieArret + ", paymentType=" + paymentType
                + ", payYear=" + payYear + ", payMonth=" + payMonth + ", bankDelay=" + bankDelay
                + ", requestStatus=" + requestStatus + ", bankPayRollCloseDate=" + bankPayRollCloseDate
                + ", paymentDate1=" + paymentDate1 + ", paymentDate2=" + paymentDate2 + ")";
    }
}
