/*
 * Logs errors from the one-shot wait for the next device location, which the presenter starts when
 * my-location is pressed before any fix exists.
 */
package com.midevio.worker.module.agencies;

import timber.log.Timber;

final class AgenciesPresenter$LocationErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$LocationErrorLogger INSTANCE = new AgenciesPresenter$LocationErrorLogger<>();
    
    AgenciesPresenter$LocationErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable e) {
        // Timber.e with only a throwable logs its message and stack trace.
        Timber.e(e);
    }
}
