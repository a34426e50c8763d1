/*
 * Field holders for one calendar entry of the paid-leave API, filled by Gson from the JSON keys in
 * the annotations. Every field is a String, so a key missing from the answer leaves null.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One half-day or day of the paid-leave calendar.
 */
public final class ECalendarResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    /**
     * Kept as the raw string sent by the server; nothing here turns it into a half-day enum.
     */
    @SerializedName("halfdayType")
    private String halfdayType;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;

    public final String getId() {
        return id;
    }

    public final String getDate() {
        return date;
    }

    public final String getHalfdayType() {
        return halfdayType;
    }

    public final String getType() {
        return type;
    }

    public final String getStatus() {
        return status;
    }
}
