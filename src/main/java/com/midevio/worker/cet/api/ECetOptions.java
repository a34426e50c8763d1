/*
 * Gson form of the account options, used inside ECetResponse and as the body of opening and
 * updating the account. The JSON keys keep an "is" prefix that the Java fields drop. Gson uses the
 * empty constructor, and CetApiProvider fills the full one from CetOptions.
 */
package com.midevio.worker.cet.api;

import com.google.gson.annotations.SerializedName;

/**
 * What the worker pays into the time-savings account: the kinds of pay and the paid-leave days and percentage.
 */
public final class ECetOptions {

    /**
     * Primitive fields: a key missing from the JSON reads as false or 0, and every request body
     * sends all six values.
     */
    @SerializedName("isPrime")
    private boolean prime;

    @SerializedName("isFlexibleWork")
    private boolean flexibleWork;

    @SerializedName("isCompensatoryLeave")
    private boolean compensatoryLeave;

    @SerializedName("isMissionEndIndemnity")
    private boolean missionEndIndemnity;

    @SerializedName("paidLeave")
    private int paidLeave;

    @SerializedName("percent")
    private int percent;

    public ECetOptions() {
    }

    public ECetOptions(boolean prime, boolean flexibleWork, boolean compensatoryLeave, boolean missionEndIndemnity, int paidLeave, int percent) {
        this.prime = prime;
        this.flexibleWork = flexibleWork;
        this.compensatoryLeave = compensatoryLeave;
        this.missionEndIndemnity = missionEndIndemnity;
        this.paidLeave = paidLeave;
        this.percent = percent;
    }

    public final boolean isPrime() {
        return prime;
    }

    public final boolean isFlexibleWork() {
        return flexibleWork;
    }

    public final boolean isCompensatoryLeave() {
        return compensatoryLeave;
    }

    public final boolean isMissionEndIndemnity() {
        return missionEndIndemnity;
    }

    public final int getPaidLeave() {
        return paidLeave;
    }

    public final int getPercent() {
        return percent;
    }
}
