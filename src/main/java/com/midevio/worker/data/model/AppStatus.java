package com.midevio.worker.data.model;

/**
 * The app status.
 *
 */
public enum AppStatus {
    /**
     * Declaration order fixes ordinal values. Reordering changes ordinal() and compareTo results.
     */
    MAINTENANCE,
    BELOW_REQUIRED,
    BELOW_AVAILABLE,
    IDLE
}
