/*
 * Turns a PaidLeaveDayCount into its dayCount or a PaidLeaveLimitExceedException.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.PaidLeaveDayCount
import com.midevio.worker.misc.exception.PaidLeaveLimitExceedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object PaidLeaveLimitMapper : Function<PaidLeaveDayCount, Observable<Double>> {
    
    override fun apply(t: PaidLeaveDayCount): Observable<Double> =
        if (t.messageCode.isNullOrEmpty() || t.messageLabel.isNullOrEmpty()) {
            Observable.just(t.dayCount)
        } else {
            Observable.error(PaidLeaveLimitExceedException(t.messageLabel))
        }
}
