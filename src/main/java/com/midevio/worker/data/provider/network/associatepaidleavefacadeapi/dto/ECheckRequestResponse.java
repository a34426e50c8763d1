/*
 * Field holders for the check-request answer of the paid-leave API, filled by Gson.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Day count of a paid-leave request being prepared.
 */
public final class ECheckRequestResponse {

    /**
     * Primitive double, so a missing key reads as 0.0 rather than null, and the type allows
     * fractional counts such as 1.5.
     */
    @SerializedName("dayCount")
    private double dayCount;

    @SerializedName("messageCode")
    private String messageCode;

    @SerializedName("messageLabel")
    private String messageLabel;

    public final double getDayCount() {
        return dayCount;
    }

    public final String getMessageCode() {
        return messageCode;
    }

    public final String getMessageLabel() {
        return messageLabel;
    }
}
