/*
 * Completion action for the first-time upload that writes a "Saved" debug log through Timber.
 */
package com.midevio.worker.module.home;

import io.reactivex.rxjava3.functions.Action;

import timber.log.Timber;

final class LogSavedAction implements Action {
    public static final LogSavedAction INSTANCE = new LogSavedAction();

    @Override
    public final void run() {
        Timber.d("Saved");
    }
}
