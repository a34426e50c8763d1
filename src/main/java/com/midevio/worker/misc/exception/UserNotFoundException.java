package com.midevio.worker.misc.exception;

/**
 * The user is not known to the backend.
 */
public class UserNotFoundException extends Exception {
}
