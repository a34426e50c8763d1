/*
 * Holds the summary of one time record: customer, branch and associate labels, the covered period,
 * an identifier and status, contract details, last save and validation dates, and three flags.
 * Every value is final and is a string or boolean exactly as mapped from the annotated keys, and
 * no dates are parsed. TimeRecordData nests this object under summarizedTimesheet. Construction
 * always ends in the seventeen-argument constructor, reached either directly or through the
 * masking constructor, whose bits choose which arguments become null or false. Equality, hashing
 * and toString cover all seventeen fields in declaration order.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * class that represents service information of time record
 */
public final class TimeRecordResponse {

    @SerializedName("customerName")
    private final String customerName;
    @SerializedName("branchCode")
    private final String branchCode;
    @SerializedName("branchName")
    private final String branchName;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("id")
    private final String id;
    @SerializedName("status")
    private final String status;
    @SerializedName("qualification")
    private final String qualification;
    /**
     * A primitive, so it can never be null; an instance built by the no-argument constructor
     * starts with it false, and it stays false when the key is absent, just like isFixedPrice and
     * valuesMismatch.
     */
    @SerializedName("workflowApproval")
    private final boolean workflowApproval;
    /**
     * The getter shares the field name, so callers read this flag through isFixedPrice() rather
     * than a get-prefixed method.
     */
    @SerializedName("isFixedPrice")
    private final boolean isFixedPrice;
    @SerializedName("associateLastSavedDate")
    private final String associateLastSavedDate;
    @SerializedName("associateLastValidatedDate")
    private final String associateLastValidatedDate;
    @SerializedName("contractRealEndDate")
    private final String contractRealEndDate;
    @SerializedName("contractNumber")
    private final String contractNumber;
    @SerializedName("associateLabel")
    private final String associateLabel;
    @SerializedName("branchLabel")
    private final String branchLabel;
    @SerializedName("valuesMismatch")
    private final boolean valuesMismatch;

    public final String getAssociateLabel() {
        return associateLabel;
    }

    public final String getAssociateLastSavedDate() {
        return associateLastSavedDate;
    }

    public final String getBranchCode() {
        return branchCode;
    }

    public final String getBranchLabel() {
        return branchLabel;
    }

    public final String getBranchName() {
        return branchName;
    }

    public final String getContractNumber() {
        return contractNumber;
    }

    public final String getContractRealEndDate() {
        return contractRealEndDate;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getId() {
        return id;
    }

    public final String getQualification() {
        return qualification;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStatus() {
        return status;
    }

    public final boolean getValuesMismatch() {
        return valuesMismatch;
    }

    public final boolean isFixedPrice() {
        return isFixedPrice;
    }

    /**
     * Stores all seventeen values in parameter order with no checks, so the order of arguments
     * must match the field list exactly, because many neighbouring parameters share the type
     * String.
     */
    public TimeRecordResponse(String customerName, String branchCode, String branchName, String startDate,
                              String endDate, String id, String status, String qualification, boolean workflowApproval,
                              boolean isFixedPrice, String associateLastSavedDate, String associateLastValidatedDate,
                              String contractRealEndDate, String contractNumber, String associateLabel,
                              String branchLabel, boolean valuesMismatch) {
        this.customerName = customerName;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.id = id;
        this.status = status;
        this.qualification = qualification;
        this.workflowApproval = workflowApproval;
        this.isFixedPrice = isFixedPrice;
        this.associateLastSavedDate = associateLastSavedDate;
        this.associateLastValidatedDate = associateLastValidatedDate;
        this.contractRealEndDate = contractRealEndDate;
        this.contractNumber = contractNumber;
        this.associateLabel = associateLabel;
        this.branchLabel = branchLabel;
        this.valuesMismatch = valuesMismatch;
    }

    // each bit set in mask replaces the matching argument with null or false
    public TimeRecordResponse(String customerName, String branchCode, String branchName, String startDate,
                              String endDate, String id, String status, String qualification, boolean workflowApproval,
                              boolean isFixedPrice, String associateLastSavedDate, String associateLastValidatedDate,
                              String contractRealEndDate, String contractNumber, String associateLabel,
                              String branchLabel, boolean valuesMismatch, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow parameter position: 1 through 128 cover customerName to qualification,
        // 256 is workflowApproval, 512 is isFixedPrice, 1024 through 32768 cover
        // associateLastSavedDate to branchLabel, and 65536 is valuesMismatch. A set string bit
        // gives null and a set flag bit gives false; for example, mask 768 (256+512) forces both
        // workflowApproval and isFixedPrice to false and keeps everything else.
        this((mask & 1) != 0 ? null : customerName, (mask & 2) != 0 ? null : branchCode, (mask & 4) != 0 ? null :
                branchName, (mask & 8) != 0 ? null : startDate, (mask & 16) != 0 ? null : endDate, (mask & 32) != 0 ?
                null : id, (mask & 64) != 0 ? null : status, (mask & 128) != 0 ? null : qualification, (mask & 256) !=
                        0 ? false : workflowApproval, (mask & 512) != 0 ? false : isFixedPrice, (mask & 1024) != 0 ?
                        null : associateLastSavedDate, (mask & 2048) != 0 ? null : associateLastValidatedDate, (mask &
                        4096) != 0 ? null : contractRealEndDate, (mask & 8192) != 0 ? null : contractNumber, (mask &
                        16384) != 0 ? null : associateLabel, (mask & 32768) != 0 ? null : branchLabel, (mask & 65536) !=
                        0 ? false : valuesMismatch);
    }

    public TimeRecordResponse() {
        // 131071 is 2^17-1, one bit for each of the seventeen parameters, so every string becomes
        // null and every flag false.
        this(null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, false, 131071, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeRecordResponse) {
                TimeRecordResponse res = (TimeRecordResponse) other;
                // Strings go through the null-safe areEqual while the three flags use ==, and the
                // && chain stops at the first mismatch.
                if (Intrinsics.areEqual(this.customerName, res.customerName) && Intrinsics.areEqual(this.branchCode, res.branchCode) && Intrinsics.areEqual(this
                        .branchName, res.branchName) && Intrinsics.areEqual(this.startDate, res.startDate) && Intrinsics.areEqual(this.endDate, res
                        .endDate) && Intrinsics.areEqual(this.id, res.id) && Intrinsics.areEqual(this.status, res.status) && Intrinsics.areEqual(this.qualification,
                        res.qualification) && this.workflowApproval == res.workflowApproval && this.isFixedPrice ==
                        res.isFixedPrice && Intrinsics.areEqual(this.associateLastSavedDate, res.associateLastSavedDate) && Intrinsics.areEqual(this
                        .associateLastValidatedDate, res.associateLastValidatedDate) && Intrinsics.areEqual(this.contractRealEndDate,
                        res.contractRealEndDate) && Intrinsics.areEqual(this.contractNumber, res.contractNumber) && Intrinsics.areEqual(this
                        .associateLabel, res.associateLabel) && Intrinsics.areEqual(this.branchLabel, res.branchLabel) && this
                        .valuesMismatch == res.valuesMismatch) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Writes every field as plain text, including contract number, labels and dates, so
        // anything that logs this object records all of them.
        return "ETimeRecordResponse(customerName=" + this.customerName + ", branchCode=" + this.branchCode +
                ", branchName=" + this.branchName + ", startDate=" + this.startDate + ", endDate=" + this.endDate +
                ", id=" + this.id + ", status=" + this.status + ", qualification=" + this.qualification +
                ", workflowApproval=" + this.workflowApproval + ", isFixedPrice=" + this.isFixedPrice +
                ", associateLastSavedDate=" + this.associateLastSavedDate + ", associateLastValidatedDate=" + this
                .associateLastValidatedDate + ", contractRealEndDate=" + this.contractRealEndDate + ", contractNumber=" +
                this.contractNumber + ", associateLabel=" + this.associateLabel + ", branchLabel=" + this.branchLabel +
                ", valuesMismatch=" + this.valuesMismatch + ")";
    }

    @Override
    public int hashCode() {
        // i1 holds valuesMismatch as 1 or 0 for the last step of the fold.
        int i1 = 1;
        int result = this.customerName != null ? this.customerName.hashCode() : 0;
        result = (result * 31) + (this.branchCode != null ? this.branchCode.hashCode() : 0);
        result = (result * 31) + (this.branchName != null ? this.branchName.hashCode() : 0);
        result = (result * 31) + (this.startDate != null ? this.startDate.hashCode() : 0);
        result = (result * 31) + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = (result * 31) + (this.id != null ? this.id.hashCode() : 0);
        result = (result * 31) + (this.status != null ? this.status.hashCode() : 0);
        result = (result * 31) + (this.qualification != null ? this.qualification.hashCode() : 0);
        // Flags add 1 or 0 rather than Boolean.hashCode's 1231 or 1237; this stays consistent with
        // equals because the flags are compared by value.
        result = (result * 31) + (this.workflowApproval ? 1 : 0);
        result = (result * 31) + (this.isFixedPrice ? 1 : 0);
        result = (result * 31) + (this.associateLastSavedDate != null ? this.associateLastSavedDate.hashCode() : 0);
        result = (result * 31) + (this.associateLastValidatedDate != null ? this.associateLastValidatedDate.hashCode() : 0);
        result = (result * 31) + (this.contractRealEndDate != null ? this.contractRealEndDate.hashCode() : 0);
        result = (result * 31) + (this.contractNumber != null ? this.contractNumber.hashCode() : 0);
        result = (result * 31) + (this.associateLabel != null ? this.associateLabel.hashCode() : 0);
        result = (result * 31) + (this.branchLabel != null ? this.branchLabel.hashCode() : 0);
        // Applies the same 1-or-0 rule as the other flags, written as a reset of i1.
        if (!this.valuesMismatch) {
            i1 = 0;
        }
        // Worked case: with all strings null and only valuesMismatch true, every earlier step
        // leaves 0, so the result is 0*31+1 = 1.
        return (result * 31) + i1;
    }
}
