package com.midevio.worker.network.digitalconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Versions and availability in the API state; the feature flags of FeaturesConfiguration sit beside them in the same flat object, and ServerDateInterceptor adds serverDateTime from the Date header.
 */
public final class ApiStateResponse {

    @SerializedName("availableVersionName")
    private String availableVersionName;

    @SerializedName("availableVersionCode")
    private int availableVersionCode;

    @SerializedName("requiredVersionName")
    private String requiredVersionName;

    @SerializedName("requiredVersionCode")
    private int requiredVersionCode;

    @SerializedName("isServerAvailable")
    private boolean serverAvailable;

    @SerializedName("serverMessage")
    private String serverMessage;

    @SerializedName("serverDateTime")
    private String serverDateTime;

    public final String getAvailableVersionName() {
        return availableVersionName;
    }

    public final int getAvailableVersionCode() {
        return availableVersionCode;
    }

    public final String getRequiredVersionName() {
        return requiredVersionName;
    }

    public final int getRequiredVersionCode() {
        return requiredVersionCode;
    }

    public final boolean isServerAvailable() {
        return serverAvailable;
    }

    public final String getServerMessage() {
        return serverMessage;
    }

    public final String getServerDateTime() {
        return serverDateTime;
    }
}
