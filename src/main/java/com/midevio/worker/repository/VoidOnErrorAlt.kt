package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

/** Converts any throwable to null. */
internal object VoidOnErrorAlt : Function<Throwable, Void?> {
    /**
     * Same as VoidOnError: the throwable is ignored and the result is always null.
     */
    override fun apply(t: Throwable): Void? = null
}
