package com.midevio.worker.data.model;

/**
 * Shape of one half of a calendar day: plain, or rounded where a leave starts or ends.
 */
public enum RoundType {
    PLAIN,
    START_ROUND,
    END_ROUND
}
