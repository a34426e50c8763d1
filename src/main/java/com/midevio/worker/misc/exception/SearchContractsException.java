package com.midevio.worker.misc.exception;

/**
 * The contracts search failed.
 */
public class SearchContractsException extends Exception {
}
