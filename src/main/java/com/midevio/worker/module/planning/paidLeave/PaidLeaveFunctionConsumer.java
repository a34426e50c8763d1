/*
 * Wraps a Kotlin Function1 so RxJava can take it as a Consumer: accept hands each value to the
 * function and drops whatever the function returns.
 */
package com.midevio.worker.module.planning.paidLeave;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Adapts a Kotlin function to an RxJava consumer. */
final class PaidLeaveFunctionConsumer implements Consumer {
    private final Function1 function;

    PaidLeaveFunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
