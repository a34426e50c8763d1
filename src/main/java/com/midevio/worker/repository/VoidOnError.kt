package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

/** Swallows any error and maps it to null. */
internal object VoidOnError : Function<Throwable, Void?> {
    /**
     * The throwable is discarded without inspection; every error becomes null.
     */
    override fun apply(t: Throwable): Void? = null
}
