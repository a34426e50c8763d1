/*
 * Serves as a shared RxJava error callback that logs each received Throwable through Timber at
 * error level.
 */
package com.midevio.worker.module.summarysheet;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class SummarySheetErrorLogger<T> implements Consumer<Throwable> {

    public static final SummarySheetErrorLogger INSTANCE = new SummarySheetErrorLogger();

    private SummarySheetErrorLogger() {

    }

    @Override
    public final void accept(Throwable e) {
        Timber.e(e);
    }
}
