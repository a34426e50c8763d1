/*
 * Stateless RxJava error consumer that logs each throwable with Timber; one shared instance serves
 * this package.
 */
package com.midevio.worker.module.beeple.code;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class ErrorHandler<T> implements Consumer<Throwable> {

    public static final ErrorHandler errorHandler = new ErrorHandler<>();

    @Override
    public void accept(final Throwable throwable) {
        Timber.e(throwable);
    }

}
