/*
 * Swallows every Throwable it receives and does nothing with it.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerA : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
