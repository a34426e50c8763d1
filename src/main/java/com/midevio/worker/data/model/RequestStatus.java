/*
 * Request states, each with an integer code; codes repeat, so SAVED and IN_AMOUNT share 1.
 */
package com.midevio.worker.data.model;

public enum RequestStatus {
    SAVED(1),
    OVER_AMOUNT(5),
    IN_AMOUNT(1),
    DONE(3),
    PENDING(5);
    
    private final int code;

    private RequestStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
