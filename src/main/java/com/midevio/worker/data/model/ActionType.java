package com.midevio.worker.data.model;

/**
 * Action sent with a candidate profile change; value is the action string of the profile API.
 */
public enum ActionType {
    UPDATE("UPDATE");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
