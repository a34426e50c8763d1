/*
 * Logs an exception through Timber, then rethrows it, serving as FileSaver's error handler.
 */
package com.midevio.worker.utils

import timber.log.Timber

internal object LogAndRethrowHandler {
    fun logAndRethrow(it: Exception) {
        Timber.e(it)
        throw it
    }
}
