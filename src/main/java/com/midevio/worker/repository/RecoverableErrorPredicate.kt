/*
 * Answers true for every Throwable without inspecting it.
 */
package com.midevio.worker.repository

import io.reactivex.rxjava3.functions.Function

private object RecoverableErrorPredicate : Function<Throwable, Boolean> {
    
    override fun apply(t: Throwable): Boolean = true
}
