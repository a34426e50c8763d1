/*
 * Two constants naming error categories: digital configuration and contracts list.
 */
package com.midevio.worker.misc.exception;

public enum ErrorCode {
    DIGITAL_CONFIG_ERROR,
    CONTRACTS_LIST_ERROR
}
