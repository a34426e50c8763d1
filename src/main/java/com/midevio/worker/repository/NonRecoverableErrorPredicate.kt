/*
 * Answers false for every Throwable, whatever its type.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

private object NonRecoverableErrorPredicate : Function<Throwable, Boolean> {
    
    override fun apply(t: Throwable): Boolean = false
}
