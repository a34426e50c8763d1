package com.midevio.worker.misc.exception;

/**
 * Thrown when an expected item (a document, a perk, a server date) is not in the answer.
 */
public class NotFoundException extends Exception {
}
