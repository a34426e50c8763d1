package com.midevio.worker.misc.exception;

import java.io.IOException;

/**
 * An answer whose status code carries a meaning of its own.
 */
public class StatusCodeException extends IOException {

    /** HTTP 206: the request was only partly done (the account creation is still pending). */
    public static class PartialContentException extends StatusCodeException {
    }

    /** The job offer has expired and can no longer be applied to. */
    public static class ExpiredOfferException extends StatusCodeException {
    }
}
