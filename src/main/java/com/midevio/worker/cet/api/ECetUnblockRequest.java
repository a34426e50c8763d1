/*
 * Gson body holding the amount of a new unblock request. Gson uses the empty constructor, and
 * callers use the one that takes the amount.
 */
package com.midevio.worker.cet.api;

import com.google.gson.annotations.SerializedName;

/**
 * An unblock (withdrawal) request.
 */
public final class ECetUnblockRequest {

    @SerializedName("requestedAmount")
    private double requestedAmount;

    public ECetUnblockRequest() {
    }

    public ECetUnblockRequest(double requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public final double getRequestedAmount() {
        return requestedAmount;
    }
}
