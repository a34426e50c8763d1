/*
 * Accepts any Throwable and ignores it, so errors stop here silently.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerB : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
