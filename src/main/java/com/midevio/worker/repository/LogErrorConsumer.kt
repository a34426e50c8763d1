package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object LogErrorConsumer : Consumer<Throwable> {
    /**
     * Hands the throwable to Timber.e unchanged.
     */
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
