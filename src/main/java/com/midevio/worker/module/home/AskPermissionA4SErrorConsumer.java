/*
 * Logs each error from the first A4S permission check on the home screen through Timber at error
 * level; nothing else reacts to it.
 */
package com.midevio.worker.module.home;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class AskPermissionA4SErrorConsumer<T> implements Consumer<Throwable> {
    public static final AskPermissionA4SErrorConsumer INSTANCE = new AskPermissionA4SErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it);
    }
}
