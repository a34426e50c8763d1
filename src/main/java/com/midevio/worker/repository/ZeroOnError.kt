package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

/** Returns zero on any error. */
internal object ZeroOnError : Function<Throwable, Int> {
    /**
     * Any error becomes 0, indistinguishable from a genuine zero result.
     */
    override fun apply(t: Throwable): Int = 0
}
