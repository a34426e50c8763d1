/*
 * Each accept call passes its value unchanged to the wrapped Kotlin Function1 and ignores the
 * return value. The function is fixed at construction and never replaced.
 */
package com.midevio.worker.module.planning.paidLeaveRequest;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Adapts a Kotlin function to an RxJava consumer. */
final class PaidLeaveRequestFunctionConsumer implements Consumer {
    private final Function1 function;

    PaidLeaveRequestFunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
