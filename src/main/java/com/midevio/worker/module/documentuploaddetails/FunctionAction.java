/*
 * Lets Kotlin lambdas serve as RxJava completion callbacks.
 */
package com.midevio.worker.module.documentuploaddetails;

/**
 * Runs a Kotlin function as an RxJava action.
 */
public final class FunctionAction implements io.reactivex.rxjava3.functions.Action {
    private final kotlin.jvm.functions.Function0<?> function;

    public FunctionAction(@org.jetbrains.annotations.NotNull()
                              kotlin.jvm.functions.Function0<?> function) {
        super();
        this.function = function;
    }

    @java.lang.Override()
    public void run() {
        // The function's result is discarded, since Action.run returns nothing.
        function.invoke();
    }
}
