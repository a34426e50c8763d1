package com.midevio.worker.misc.exception;

/**
 * The temporary id of a document has expired; the document must be searched again.
 */
public class DocumentTempGuidExpiredException extends Exception {
}
