package com.midevio.worker.misc.exception;

/**
 * A document could not be encoded for sending.
 */
public class DocumentEncodingException extends Exception {
}
