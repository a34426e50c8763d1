/*
 * Gson model of an assignment's hours block, holding only a free-text schedule description.
 */
package com.midevio.worker.assignment.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Hours block of an assignment answer.
 */
public final class HoursResponse {

    @SerializedName("scheduleDescription")
    private String scheduleDescription;

    public final String getScheduleDescription() {
        return scheduleDescription;
    }
}
