/*
 * Turns an EmptyContentException into an empty, mutable ArrayList of TimeRecord, and rethrows any
 * other error.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function

internal object EmptyContentToEmptyList : Function<Throwable, List<TimeRecord>> {
    
    override fun apply(t: Throwable): List<TimeRecord> {
        if (t !is EmptyContentException) {
            // Exceptions.propagate rethrows unchecked errors as they are and wraps checked ones.
            throw Exceptions.propagate(t)
        }
        
        return ArrayList()
    }
}
