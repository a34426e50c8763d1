/*
 * Maps every Throwable to null, the only value a Void can hold.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

private object VoidErrorMapper : Function<Throwable, Void> {
    
    override fun apply(t: Throwable): Void? = null
}
