/*
 * Lets Kotlin one-argument lambdas serve as RxJava value callbacks.
 */
package com.midevio.worker.module.documentuploaddetails;

/**
 * Passes each consumed value to a Kotlin function.
 */
public final class FunctionConsumer<T extends java.lang.Object>implements io.reactivex.rxjava3.functions.Consumer<T> {
    private final kotlin.jvm.functions.Function1<? super T, kotlin.Unit> function;

    public FunctionConsumer(@org.jetbrains.annotations.NotNull()
                                kotlin.jvm.functions.Function1<? super T, kotlin.Unit> function) {
        super();
        this.function = function;
    }

    @java.lang.Override()
    public void accept(T t) {
        // Each value is passed straight through; the Unit result is ignored and any exception
        // thrown propagates to RxJava.
        function.invoke(t);
    }
}
