/*
 * Turns an upstream error into an error-only Observable, so the resulting stream never emits a
 * Boolean.
 */
package com.midevio.worker.repository

import com.midevio.worker.misc.exception.DocumentTempGuidExpiredException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object DocumentGuidExpiredFallback : Function<Throwable, ObservableSource<out Boolean>> {
    /**
     * An expired-GUID error is replaced by a new DocumentTempGuidExpiredException instance, and
     * every other throwable is re-emitted unchanged.
     */
    override fun apply(throwable: Throwable): ObservableSource<out Boolean> =
        when (throwable) {
            is DocumentTempGuidExpiredException -> Observable.error(DocumentTempGuidExpiredException())
            else -> Observable.error(throwable)
        }
}
