/*
 * Holds one paid leave request: a status label, request, validation and cancellation dates, a
 * cancellable flag, a list of comments and a total. Equality, hashing and toString cover all seven
 * fields and compare them without failing on null, so two requests with the same values are
 * interchangeable as hash keys. The no-argument constructor goes through the mask constructor so
 * that every field takes its default.
 */
package com.midevio.worker.data.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model modelling a request for paid leave
 */
public final class PaidLeaveData {
    private String statusLabel;
    private SimpleDate requestDate; 
    private SimpleDate validationDate; 
    private boolean isCancellable;
    private SimpleDate cancellationDate; 
    private List<String> comments;
    /**
     * total is a boxed Double so it can be null. Equality goes through Double.equals, which treats
     * NaN as equal to NaN and 0.0 as different from -0.0.
     */
    private Double total;

    public PaidLeaveData(String statusLabel, SimpleDate requestDate, SimpleDate validationDate, boolean isCancellable, SimpleDate cancellationDate, List<String> comments, Double total) { 
        this.statusLabel = statusLabel;
        this.requestDate = requestDate;
        this.validationDate = validationDate;
        this.isCancellable = isCancellable;
        this.cancellationDate = cancellationDate;
        this.comments = comments;
        this.total = total; 
    }

    public final SimpleDate getCancellationDate() {
        return cancellationDate;
    }

    public final List<String> getComments() {
        return comments;
    }

    public final SimpleDate getRequestDate() {
        return requestDate;
    }

    public final String getStatusLabel() {
        return statusLabel;
    }

    public final Double getTotal() {
        return total;
    }

    public final SimpleDate getValidationDate() {
        return validationDate;
    }

    public final boolean isCancellable() {
        return isCancellable;
    }

    // Each bit of mask set means the matching argument takes its default value
    public PaidLeaveData(String statusLabel, SimpleDate requestDate, SimpleDate validationDate, boolean isCancellable, SimpleDate cancellationDate, List<String> comments, Double total, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : statusLabel, (mask & 2) != 0 ? null : requestDate, (mask & 4) != 0 ? null : validationDate, (mask & 8) != 0 ? false : isCancellable, (mask & 16) != 0 ? null : cancellationDate, (mask & 32) != 0 ? null : comments, (mask & 64) != 0 ? null : total);
    }

    public PaidLeaveData() {
        // Mask 127 sets all seven low bits (1+2+4+8+16+32+64), so every field takes its default:
        // null, or false for isCancellable.
        this((java.lang.String) null, (SimpleDate) null, (SimpleDate) null, false, (SimpleDate) null, (java.util.List<String>) null, (java.lang.Double) null, 127, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof PaidLeaveData) {
                PaidLeaveData data = (PaidLeaveData) other;
                // Two null status labels or two null dates count as equal here.
                if (Intrinsics.areEqual((java.lang.Object) this.statusLabel, (java.lang.Object) data.statusLabel) && Intrinsics.areEqual(this.requestDate, data.requestDate) && Intrinsics.areEqual(this.validationDate, data.validationDate)) {
                    // Any mismatch among the last four fields ends the check with false; getting
                    // past this block means all seven fields matched.
                    if (!(this.isCancellable == data.isCancellable) || !Intrinsics.areEqual(this.cancellationDate, data.cancellationDate) || !Intrinsics.areEqual(this.comments, data.comments) || !Intrinsics.areEqual((java.lang.Object) this.total, (java.lang.Object) data.total)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        java.lang.String statusLabel = this.statusLabel;
        int i = 0;
        // At each step the running sum is multiplied by 31 before the next field's hash is added;
        // a null field adds 0.
        int result = (statusLabel != null ? statusLabel.hashCode() : 0) * 31;
        SimpleDate requestDate = this.requestDate;
        int i2 = (result + (requestDate != null ? requestDate.hashCode() : 0)) * 31;
        SimpleDate validationDate = this.validationDate;
        int result2 = (i2 + (validationDate != null ? validationDate.hashCode() : 0)) * 31;
        // Example: with every object field null and isCancellable true, the chain gives 31, then
        // 961, then a final hash of 29791.
        int i3 = this.isCancellable ? 1 : 0;
        int result3 = (result2 + i3) * 31;
        SimpleDate cancellationDate = this.cancellationDate;
        int i4 = (result3 + (cancellationDate != null ? cancellationDate.hashCode() : 0)) * 31;
        java.util.List<String> comments = this.comments;
        int i5 = (i4 + (comments != null ? comments.hashCode() : 0)) * 31;
        java.lang.Double total = this.total;
        // A null total leaves i at 0, so it adds nothing to the hash.
        if (total != null) {
            i = total.hashCode();
        }
        return i5 + i;
    }

    @Override
    public java.lang.String toString() {
        return "PaidLeaveData(statusLabel=" + this.statusLabel + ", requestDate=" + this.requestDate + ", validationDate=" + this.validationDate + ", isCancellable=" + this.isCancellable + ", cancellationDate=" + this.cancellationDate + ", comments=" + this.comments + ", total=" + this.total + ")";
    }
}
