package com.midevio.worker.data.model;

/**
 * Signature state of an e-contract; value is the status string of the contracts service.
 */
public enum ContractStatus {
    CANCELLED("CANCELLED"),
    DELETE("DELETE"),
    NOT_SIGNED("NOT_SIGNED"),
    SIGNED("SIGNED"),
    PAPER("PAPER"),
    SIGN_IN_LOAD("SIGN_IN_LOAD");

    private final String value;

    ContractStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
