package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

/** Maps any throwable to null. */
internal object NullOnErrorMapper : Function<Throwable, Void?> {
    /**
     * The throwable is never inspected, so every error gives null.
     */
    override fun apply(t: Throwable): Void? = null
}
