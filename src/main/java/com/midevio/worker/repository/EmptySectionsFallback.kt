/*
 * Supplies a fallback notification-settings map when the upstream fails with
 * EmptyContentException, and passes any other error downstream.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.NotificationType
import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap

internal object EmptySectionsFallback : Function<Throwable, ObservableSource<out HashMap<NotificationType, Boolean>>> {
    
    override fun apply(t: Throwable): ObservableSource<out HashMap<NotificationType, Boolean>> {
        // With no content, all six listed NotificationType values map to true in a fresh HashMap
        // built on each call, and other errors are re-emitted unchanged.
        return if (t is EmptyContentException) Observable.just(
            hashMapOf(
                NotificationType.CONTRACT_TO_SIGN to true,
                NotificationType.REQUEST_PAYMENT to true,
                NotificationType.PAYSLIP to true,
                NotificationType.ASSIGNMENTS to true,
                NotificationType.LEAVE_REQUEST to true,
                NotificationType.MARKETING to true
            )
        ) else Observable.error(t)
    }
}
