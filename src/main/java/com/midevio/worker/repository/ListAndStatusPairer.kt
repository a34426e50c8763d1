/*
 * Joins a leave list with paid-leave boundaries into one android.util.Pair, in the shape that
 * RxJava BiFunction combiners expect.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.PaidLeaveBoundaries
import io.reactivex.rxjava3.functions.BiFunction

/** Simple pair of list + paid leave boundaries. */
internal object ListAndStatusPairer : BiFunction<List<Leave>, PaidLeaveBoundaries, Pair<List<Leave>, PaidLeaveBoundaries>> {
    /**
     * The list goes into first and the boundaries into second, in argument order.
     */
    override fun apply(list: List<Leave>, boundaries: PaidLeaveBoundaries): Pair<List<Leave>, PaidLeaveBoundaries> =
        Pair(list, boundaries)
}
