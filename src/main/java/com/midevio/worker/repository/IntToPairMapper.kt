/*
 * Wraps each Int in an android.util.Pair with true as its second value.
 */
package com.midevio.worker.repository

import android.util.Pair
import io.reactivex.rxjava3.functions.Function

private object IntToPairMapper : Function<Int, Pair<Int, Boolean>> {
    
    override fun apply(t: Int): Pair<Int, Boolean> = Pair(t, true)
}
