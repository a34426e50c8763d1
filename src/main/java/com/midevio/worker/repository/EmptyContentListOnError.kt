package com.midevio.worker.repository

import com.midevio.worker.data.model.Leave
import io.reactivex.rxjava3.functions.Function

/** Evaluates to an empty list on error. */
internal object EmptyContentListOnError : Function<Throwable, List<Leave>> {
    /**
     * Every error, whatever its type, becomes an empty list.
     */
    override fun apply(t: Throwable): List<Leave> = emptyList()
}
