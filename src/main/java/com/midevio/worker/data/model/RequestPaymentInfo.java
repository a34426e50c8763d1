/*
 * Bundles an allowance status for payment requests, a list of deposits, two flags for whether the
 * advance payment view and input are enabled, and a message for that view. Instances are built
 * once and read through getters, with equality and hashing over all five values.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RequestPaymentInfo {
    private String advancePaymentsViewMessage;
    private List<Deposit> deposits;
    private boolean isAdvancePaymentsInputEnabled;
    private boolean isAdvancePaymentsViewEnabled;
    private RequestStatus paymentRequestAllowanceStatus;

    /**
     * The submitResult parameter fills paymentRequestAllowanceStatus. Only the message is checked
     * and rejected when null; status and deposits may be null, and the deposits list is kept by
     * reference.
     */
    public RequestPaymentInfo(RequestStatus submitResult, List<Deposit> deposits, boolean isAdvancePaymentsViewEnabled, boolean isAdvancePaymentsInputEnabled, String advancePaymentsViewMessage) {
        Intrinsics.checkParameterIsNotNull(advancePaymentsViewMessage, "advancePaymentsViewMessage");
        this.paymentRequestAllowanceStatus = submitResult;
        this.deposits = deposits;
        this.isAdvancePaymentsViewEnabled = isAdvancePaymentsViewEnabled;
        this.isAdvancePaymentsInputEnabled = isAdvancePaymentsInputEnabled;
        this.advancePaymentsViewMessage = advancePaymentsViewMessage;
    }

    public final String getAdvancePaymentsViewMessage() {
        return this.advancePaymentsViewMessage;
    }

    public final List<Deposit> getDeposits() {
        return this.deposits;
    }

    public final RequestStatus getPaymentRequestAllowanceStatus() {
        return this.paymentRequestAllowanceStatus;
    }

    public final boolean isAdvancePaymentsInputEnabled() {
        return this.isAdvancePaymentsInputEnabled;
    }

    public final boolean isAdvancePaymentsViewEnabled() {
        return this.isAdvancePaymentsViewEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestPaymentInfo)) {
            return false;
        }
        RequestPaymentInfo requestPaymentInfo = (RequestPaymentInfo) other;
        // Status and deposits use null-safe Intrinsics.areEqual and the flags plain ==; deposit
        // lists compare through List.equals, which relies on each Deposit's own equals.
        if (!Intrinsics.areEqual(this.paymentRequestAllowanceStatus, requestPaymentInfo.paymentRequestAllowanceStatus) || !Intrinsics.areEqual(this.deposits, requestPaymentInfo.deposits) || this.isAdvancePaymentsViewEnabled != requestPaymentInfo.isAdvancePaymentsViewEnabled || this.isAdvancePaymentsInputEnabled != requestPaymentInfo.isAdvancePaymentsInputEnabled || !Intrinsics.areEqual(this.advancePaymentsViewMessage, requestPaymentInfo.advancePaymentsViewMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Builds h = h * 31 + term over status, deposits, view flag, input flag and message, where
     * each true flag adds 1 and each null adds 0. For example, null status and deposits, both
     * flags false and message "a" give 97, the hash of "a".
     */
    @Override
    public int hashCode() {
        RequestStatus submitResult = this.paymentRequestAllowanceStatus;
        int i = 0;
        int hashCode = (submitResult != null ? submitResult.hashCode() : 0) * 31;
        List<Deposit> list = this.deposits;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        int i5 = (hashCode2 + (this.isAdvancePaymentsViewEnabled ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isAdvancePaymentsInputEnabled ? 1 : 0)) * 31;
        String str = this.advancePaymentsViewMessage;
        if (str != null) {
            i = str.hashCode();
        }
        return i6 + i;
    }

    @Override
    public String toString() {
        return "RequestPaymentInfo(paymentRequestAllowanceStatus=" + this.paymentRequestAllowanceStatus + ", deposits=" + this.deposits + ", isAdvancePaymentsViewEnabled=" + this.isAdvancePaymentsViewEnabled + ", isAdvancePaymentsInputEnabled=" + this.isAdvancePaymentsInputEnabled + ", advancePaymentsViewMessage=" + this.advancePaymentsViewMessage + ")";
    }
}
