/*
 * Gson model of one unblock request as the CET API reports it back. Each field is filled from the
 * JSON key named in its SerializedName, and the class has no setters.
 */
package com.midevio.worker.cet.api;

import com.google.gson.annotations.SerializedName;

/**
 * One unblock (withdrawal) request of the account.
 */
public final class ECetUnblock {

    @SerializedName("buCode")
    private String buCode;

    /**
     * A primitive double, so a response without requestedAmount leaves 0.0 here rather than null.
     */
    @SerializedName("requestedAmount")
    private double requestedAmount;

    @SerializedName("status")
    private String status;

    @SerializedName("requestDate")
    private String requestDate;

    @SerializedName("unblockMonth")
    private String unblockMonth;

    public final String getBuCode() {
        return buCode;
    }

    public final double getRequestedAmount() {
        return requestedAmount;
    }

    public final String getStatus() {
        return status;
    }

    public final String getRequestDate() {
        return requestDate;
    }

    public final String getUnblockMonth() {
        return unblockMonth;
    }
}
