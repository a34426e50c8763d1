/*
 * Logs a throwable through Timber at error level and swallows it; BasePresenter uses its shared
 * INSTANCE on resume.
 */
package com.midevio.worker.module.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class ThrowableLogger<T> implements Consumer<Throwable> {

    ThrowableLogger() {
    }

    public final void accept(Throwable it) {
        Timber.e(it);
    }

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();
}
