/*
 * Logs each error from the first-time upload through Timber at error level; nothing else reacts to
 * the failure.
 */
package com.midevio.worker.module.home;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class UploadFirstTimeErrorConsumer<T> implements Consumer<Throwable> {
    public static final UploadFirstTimeErrorConsumer INSTANCE = new UploadFirstTimeErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it);
    }
}
