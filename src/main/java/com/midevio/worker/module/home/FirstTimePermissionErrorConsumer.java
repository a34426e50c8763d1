/*
 * Logs each error from the first-time permission check on the home screen through Timber at error
 * level, then drops it.
 */
package com.midevio.worker.module.home;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class FirstTimePermissionErrorConsumer<T> implements Consumer<Throwable> {
    public static final FirstTimePermissionErrorConsumer INSTANCE = new FirstTimePermissionErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it);
    }
}
