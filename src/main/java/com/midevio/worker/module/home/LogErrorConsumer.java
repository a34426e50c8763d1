/*
 * Shared error handler for the home presenter's assignment-visibility stream; it logs each
 * throwable through Timber.
 */
package com.midevio.worker.module.home;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it);
    }
}
