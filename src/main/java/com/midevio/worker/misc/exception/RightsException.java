package com.midevio.worker.misc.exception;

/**
 * The user's rights could not be cleared or read; the session is dropped.
 */
public class RightsException extends Exception {
}
