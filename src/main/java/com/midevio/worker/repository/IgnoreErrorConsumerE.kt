/*
 * Consumes any Throwable and does nothing, so the error goes nowhere.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerE : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
