package com.midevio.worker.data.provider.network.mysoftskills;

import com.google.gson.annotations.SerializedName;

/**
 * The address of the soft-skills test page for the worker.
 */
public final class MySoftSkillsUrlResponse {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
