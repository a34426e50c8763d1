/*
 * Recovers a leave-list stream from an empty-content error by emitting an empty list, and keeps
 * every other failure as an error.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Leave
import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Maps EmptyContentException → empty list; any other error is passed on. */
internal object EmptyContentFallback : Function<Throwable, ObservableSource<out List<Leave>>> {
    /**
     * Observable.just emits one empty list and then completes, so downstream still gets a value.
     */
    override fun apply(t: Throwable): ObservableSource<out List<Leave>> =
        when (t) {
            is EmptyContentException -> Observable.just(emptyList())
            else -> Observable.error(t)
        }
}
