/*
 * Replaces an EmptyContentException with a single FileStatus.NO_CONTENT emission followed by
 * completion, and re-emits any other error as it is.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.FileStatus
import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object NoContentFallback : Function<Throwable, ObservableSource<out FileStatus>> {
    
    override fun apply(t: Throwable): ObservableSource<out FileStatus> {
        return if (t is EmptyContentException) Observable.just(FileStatus.NO_CONTENT) else Observable.error(t)
    }
}
