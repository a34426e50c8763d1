/*
 * Ignores every Throwable it is given, neither logging nor rethrowing it.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreErrorConsumerF : Consumer<Throwable> {
    
    override fun accept(t: Throwable) {
        // No handling on error
    }
}
