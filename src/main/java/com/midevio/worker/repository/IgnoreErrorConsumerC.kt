/*
 * Receives every Throwable and discards it without logging or rethrowing.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerC : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
