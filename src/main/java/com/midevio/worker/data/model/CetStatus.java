package com.midevio.worker.data.model;

/**
 * State of one CET unblock request.
 */
public enum CetStatus {
    PENDING,
    ACCEPTED,
    REJECTED
}
