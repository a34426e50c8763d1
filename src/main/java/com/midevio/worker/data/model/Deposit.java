/*
 * Records a deposit request and its payment: request date and amount, status, branch label and
 * code, pay month and year, amount paid, payment type and payment date. No setters exist, so the
 * values are fixed by a constructor, and only six of them have getters. branchCode, payMonth,
 * payYear and paymentType show up only through toString, equals and hashCode. Equality and hashing
 * span all ten fields in declaration order.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class Deposit {
    /**
     * requestDate and paymentDate are kept as strings, so equality compares their text. Two
     * different spellings of the same date do not match.
     */
    private String requestDate;
    /**
     * Amounts are held as int, so they carry no fractional part and compare exactly with ==.
     */
    private int amountRequested;
    private RequestStatus requestStatus;
    private String branchLabel;
    private int branchCode;
    private int payMonth;
    private int payYear;
    private int amountPaid;
    private int paymentType;
    private String paymentDate;

    /**
     * The no-argument constructor yields nulls and zeros everywhere, including a null
     * requestStatus.
     */
    public Deposit() {
        this(null, 0, null, null,
                0, 0, 0, 0,
                0, null);
    }

    public Deposit(String requestDate, int amountRequested, RequestStatus requestStatus,
                   String branchLabel, int branchCode, int payMonth, int payYear,
                   int amountPaid, int paymentType, String paymentDate) {
        this.requestDate = requestDate;
        this.amountRequested = amountRequested;
        this.requestStatus = requestStatus;
        this.branchLabel = branchLabel;
        this.branchCode = branchCode;
        this.payMonth = payMonth;
        this.payYear = payYear;
        this.amountPaid = amountPaid;
        this.paymentType = paymentType;
        this.paymentDate = paymentDate;
    }

    public String getRequestDate() {
        return this.requestDate;
    }

    public int getAmountRequested() {
        return this.amountRequested;
    }

    public RequestStatus getRequestStatus() {
        return this.requestStatus;
    }

    public String getBranchLabel() {
        return this.branchLabel;
    }

    public int getAmountPaid() {
        return this.amountPaid;
    }

    public String getPaymentDate() {
        return this.paymentDate;
    }

    @Override
    public String toString() {
        return "Deposit(requestDate=" + this.requestDate + ", amountRequested=" + this.amountRequested + ", requestStatus=" + this.requestStatus + ", branchLabel=" + this.branchLabel + ", branchCode=" + this.branchCode + ", payMonth=" + this.payMonth + ", payYear=" + this.payYear + ", amountPaid=" + this.amountPaid + ", paymentType=" + this.paymentType + ", paymentDate=" + this.paymentDate + ")";
    }

    @Override
    public int hashCode() {
        // Int fields enter the hash unchanged and null fields as 0. Example: a default instance
        // hashes to 0, since every step is 0*31 + 0.
        int result = this.requestDate != null ? this.requestDate.hashCode() : 0;
        result = result * 31 + this.amountRequested;
        result = result * 31 + (this.requestStatus != null ? this.requestStatus.hashCode() : 0);
        result = result * 31 + (this.branchLabel != null ? this.branchLabel.hashCode() : 0);
        result = result * 31 + this.branchCode;
        result = result * 31 + this.payMonth;
        result = result * 31 + this.payYear;
        result = result * 31 + this.amountPaid;
        result = result * 31 + this.paymentType;
        result = result * 31 + (this.paymentDate != null ? this.paymentDate.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Deposit) {
                Deposit that = (Deposit) other;
                // areEqual treats two null requestStatus values as equal. Numeric fields compare
                // with == in the same order as the hash.
                if (Intrinsics.areEqual(this.requestDate, that.requestDate) &&
                        this.amountRequested == that.amountRequested &&
                        Intrinsics.areEqual(this.requestStatus, that.requestStatus) &&
                        Intrinsics.areEqual(this.branchLabel, that.branchLabel) &&
                        this.branchCode == that.branchCode &&
                        this.payMonth == that.payMonth &&
                        this.payYear == that.payYear &&
                        this.amountPaid == that.amountPaid &&
                        this.paymentType == that.paymentType &&
                        Intrinsics.areEqual(this.paymentDate, that.paymentDate)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
