/*
 * Recovers from an EmptyContentException by emitting 0, so an empty response counts as zero, and
 * rethrows any other error through Exceptions.propagate.
 */
package com.midevio.worker.repository

import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function

private object EmptyContentToZero : Function<Throwable, Int> {
    
    override fun apply(t: Throwable): Int {
        if (t !is EmptyContentException) {
            throw Exceptions.propagate(t)
        }
        
        return 0
    }
}
