/*
 * Field holders for one paid-leave request as sent by the paid-leave API, filled by Gson. Dates
 * and types stay raw strings, and nothing here parses or checks them. Comments come as a list of
 * ECommentDetailsResponse, and the two day counts are boxed so that an absent value can be told
 * apart from zero.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One paid-leave request.
 */
public final class EPaidLeaveResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("startDateType")
    private String startDateType;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endDateType")
    private String endDateType;

    @SerializedName("status")
    private String status;

    @SerializedName("statusLabel")
    private String statusLabel;

    @SerializedName("requestDate")
    private String requestDate;

    @SerializedName("validationDate")
    private String validationDate;

    /**
     * The JSON key isCancellable fills the field cancellable, which isCancellable() reads. It is a
     * primitive, so a missing key gives false.
     */
    @SerializedName("isCancellable")
    private boolean cancellable;

    @SerializedName("cancellationRequestDate")
    private String cancellationRequestDate;

    /**
     * Null when the key is absent. The getter hands out this same list.
     */
    @SerializedName("commentDetails")
    private ArrayList<ECommentDetailsResponse> commentDetails;

    /**
     * Boxed Double: a missing key leaves null, unlike the primitive counts elsewhere, so callers
     * must check for null before unboxing.
     */
    @SerializedName("validatedDaysCount")
    private Double validatedDaysCount;

    @SerializedName("requestedDaysCount")
    private Double requestedDaysCount;

    public final String getId() {
        return id;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getStartDateType() {
        return startDateType;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getEndDateType() {
        return endDateType;
    }

    public final String getStatus() {
        return status;
    }

    public final String getStatusLabel() {
        return statusLabel;
    }

    public final String getRequestDate() {
        return requestDate;
    }

    public final String getValidationDate() {
        return validationDate;
    }

    public final boolean isCancellable() {
        return cancellable;
    }

    public final String getCancellationRequestDate() {
        return cancellationRequestDate;
    }

    public final ArrayList<ECommentDetailsResponse> getCommentDetails() {
        return commentDetails;
    }

    public final Double getValidatedDaysCount() {
        return validatedDaysCount;
    }

    public final Double getRequestedDaysCount() {
        return requestedDaysCount;
    }
}
