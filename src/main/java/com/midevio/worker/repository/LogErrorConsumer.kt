package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object LogErrorConsumer : Consumer<Throwable> {
    /**
     * Takes a nullable throwable and hands it to Timber.e unchanged, null included.
     */
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
