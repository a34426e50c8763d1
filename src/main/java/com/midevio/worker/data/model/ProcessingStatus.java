/*
 * Seven processing states, declared from to-submit and open through to conflict.
 */
package com.midevio.worker.data.model;

public enum ProcessingStatus {
    TO_SUBMIT,

    OPEN,

    MIDEVIO_PROCESSING_AND_USER_SUBMITTED,

    MIDEVIO_PROCESSING,

    MIDEVIO_VALIDATED_AND_USER_SUBMITTED,

    MIDEVIO_VALIDATED,

    CONFLICT
}
