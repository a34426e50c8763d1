/*
 * Error consumer that only logs the throwable through Timber at error level and does not rethrow
 * it.
 */
package com.midevio.worker.module.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class ThrowableLogConsumer<T> implements Consumer<Throwable> {

    ThrowableLogConsumer() {
    }

    public final void accept(Throwable it) {
        Timber.e(it);
    }

    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();
}
