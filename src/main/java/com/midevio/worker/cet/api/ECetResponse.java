/*
 * Gson model of the account answer that CetApiProvider.toCet turns into a Cet. It holds the
 * balance, the suspension window, options, file status, unblock requests and effective date.
 * Missing strings stay null; toCet keeps them as null dates and maps a null status to NO_CONTENT.
 */
package com.midevio.worker.cet.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The worker's time-savings account (CET). Dates are yyyy-MM-dd; status is a FileStatus name, an unblock's status a CetStatus name.
 */
public final class ECetResponse {

    /**
     * Primitive double, so a missing balance reads as 0.0 rather than null.
     */
    @SerializedName("balance")
    private double balance;

    @SerializedName("suspensionStartMonth")
    private String suspensionStartMonth;

    @SerializedName("suspensionEndMonth")
    private String suspensionEndMonth;

    @SerializedName("options")
    private ECetOptions options;

    @SerializedName("status")
    private String status;

    /**
     * A missing list is read by toCet as no unblocks at all.
     */
    @SerializedName("unblocks")
    private List<ECetUnblock> unblocks;

    @SerializedName("effectiveDate")
    private String effectiveDate;

    public final double getBalance() {
        return balance;
    }

    public final String getSuspensionStartMonth() {
        return suspensionStartMonth;
    }

    public final String getSuspensionEndMonth() {
        return suspensionEndMonth;
    }

    public final ECetOptions getOptions() {
        return options;
    }

    public final String getStatus() {
        return status;
    }

    public final List<ECetUnblock> getUnblocks() {
        return unblocks;
    }

    public final String getEffectiveDate() {
        return effectiveDate;
    }
}
