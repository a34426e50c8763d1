package com.midevio.worker.misc.exception;

/**
 * An answer without content (HTTP 204 or an empty body).
 */
public class EmptyContentException extends java.io.IOException {
}
