package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

/**
 * First and last day a paid leave may be requested for.
 */
public final class EPaidLeaveParametersResponse {

    @SerializedName("startDateBoundary")
    private String startDateBoundary;

    @SerializedName("endDateBoundary")
    private String endDateBoundary;

    public final String getStartDateBoundary() {
        return startDateBoundary;
    }

    public final String getEndDateBoundary() {
        return endDateBoundary;
    }
}
