/*
 * Names seven file states as plain constants that carry no data.
 */
package com.midevio.worker.data.model;

public enum FileStatus {
    NO_CONTENT,
    OPEN,
    CLOSED,
    SUSPENDED_DEF,
    SUSPENDED_TEMP,
    SUSPENDED_PENDING_DEF,
    SUSPENDED_PENDING_TEMP;
    
    FileStatus() {
    }
}
