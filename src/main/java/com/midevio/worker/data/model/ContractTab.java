package com.midevio.worker.data.model;

/**
 * Tab of the contracts screen; value is the search method sent to the contracts service.
 */
public enum ContractTab {
    TO_SIGN("TO_SIGN"),
    HISTO("HISTO");

    private final String value;

    ContractTab(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
