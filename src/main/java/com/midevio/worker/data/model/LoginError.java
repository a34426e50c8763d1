package com.midevio.worker.data.model;

/**
 * Why editing the bank details is refused: the stored session belongs to another user, or the
 * allowed number of attempts is used up.
 */
public enum LoginError {
    DIFFERENT_USER,
    MAX_ATTEMPTS
}
