/*
 * Converts an error into a fallback PaymentMethod value instead of rethrowing it.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.PaymentMethodName
import com.midevio.worker.misc.exception.EmptyContentException
import io.reactivex.rxjava3.functions.Function

internal object ContractsStateMapper : Function<Throwable, PaymentMethod> {
    
    /**
     * EmptyContentException yields NONE with both other fields null, and every other error yields
     * the default-constructed PaymentMethod.
     */
    override fun apply(t: Throwable): PaymentMethod = if (t is EmptyContentException) {
        PaymentMethod(PaymentMethodName.NONE, null, null)
    } else {
        PaymentMethod()
    }
}
