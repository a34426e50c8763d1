/*
 * Wraps one comment string, read by Gson or built directly.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A comment of a paid-leave request.
 */
public final class ECommentDetailsResponse {

    @SerializedName("comment")
    private String comment;

    /**
     * Gson can use this empty constructor, which leaves comment null until the JSON value is
     * written in.
     */
    public ECommentDetailsResponse() {
    }

    public ECommentDetailsResponse(String comment) {
        this.comment = comment;
    }

    public final String getComment() {
        return comment;
    }
}
