package com.midevio.worker.cet.api;

import com.google.gson.annotations.SerializedName;

/**
 * A suspension of the payments into the account, from one month to another (yyyy-MM-dd).
 */
public final class ECetSuspension {

    @SerializedName("startMonth")
    private String startMonth;

    @SerializedName("endMonth")
    private String endMonth;

    public ECetSuspension() {
    }

    public ECetSuspension(String startMonth, String endMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
    }

    public final String getStartMonth() {
        return startMonth;
    }

    public final String getEndMonth() {
        return endMonth;
    }
}
