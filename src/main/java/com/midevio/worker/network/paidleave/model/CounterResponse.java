package com.midevio.worker.network.paidleave.model;

import com.google.gson.annotations.SerializedName;

/**
 * One counter (provisional, N or N+1) with its balance.
 */
public final class CounterResponse {

    @SerializedName("label")
    private String label;

    @SerializedName("balance")
    private double balance;

    public final String getLabel() {
        return label;
    }

    public final double getBalance() {
        return balance;
    }
}
