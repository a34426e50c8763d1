/*
 * Root Gson model of one assignment: a status string plus the summary, practical information and
 * hours blocks. Each block stays null when its key is missing, so a reader must check it before
 * use.
 */
package com.midevio.worker.assignment.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One assignment as the assignments API returns it.
 */
public final class AssignmentResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("summary")
    private SummaryResponse summary;

    @SerializedName("practicalInformation")
    private PracticalInformationResponse practicalInformation;

    @SerializedName("hours")
    private HoursResponse hours;

    public final String getStatus() {
        return status;
    }

    public final SummaryResponse getSummary() {
        return summary;
    }

    public final PracticalInformationResponse getPracticalInformation() {
        return practicalInformation;
    }

    public final HoursResponse getHours() {
        return hours;
    }
}
