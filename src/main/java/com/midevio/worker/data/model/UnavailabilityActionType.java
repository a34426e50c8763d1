package com.midevio.worker.data.model;

/**
 * Change sent for one unavailability period; code is the action string of the profile API.
 */
public enum UnavailabilityActionType {
    DELETE("DELETE"),
    NEW("NEW");

    private final String code;

    UnavailabilityActionType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
