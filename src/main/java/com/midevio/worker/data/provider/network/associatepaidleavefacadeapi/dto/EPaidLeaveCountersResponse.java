/*
 * Field holders for the counters answer of the paid-leave API, filled by Gson from the annotated
 * keys.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

import com.midevio.worker.network.paidleave.model.CounterResponse;
import java.util.ArrayList;

/**
 * Paid-leave counters of one branch.
 */
public final class EPaidLeaveCountersResponse {

    @SerializedName("branchCode")
    private String branchCode;

    /**
     * Primitive boolean, so a missing key gives false.
     */
    @SerializedName("enablePaidLeaveRequest")
    private boolean enablePaidLeaveRequest;

    @SerializedName("counters")
    private ArrayList<CounterResponse> counters;

    public final String getBranchCode() {
        return branchCode;
    }

    public final boolean isEnablePaidLeaveRequest() {
        return enablePaidLeaveRequest;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show in this object.
     * It is null when the counters key was absent.
     */
    public final ArrayList<CounterResponse> getCounters() {
        return counters;
    }
}
