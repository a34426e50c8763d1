package com.midevio.worker.repository

import com.midevio.worker.data.model.Filter
import io.reactivex.rxjava3.functions.Function

/** Returns an empty list on any error. */
internal object EmptyAttachmentListOnError : Function<Throwable, List<Filter>> {
    /**
     * Any error type yields an empty filter list and is not logged here.
     */
    override fun apply(t: Throwable): List<Filter> = emptyList()
}
