/*
 * Swallows each Throwable passed in, taking no action at all.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerD : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
