package com.midevio.worker.misc.exception;

/**
 * The user is not logged in (no session).
 */
public class NotLoggedException extends Exception {
}
