/*
 * Logs through Timber the errors of the stream that centers the map once both a first center and a
 * ready map exist.
 */
package com.midevio.worker.module.agencies;

import timber.log.Timber;

final class AgenciesPresenter$MapCenterErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$MapCenterErrorLogger INSTANCE = new AgenciesPresenter$MapCenterErrorLogger<>();
    
    AgenciesPresenter$MapCenterErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable it) {
        // Only that first-center flow uses this logger; later center changes go to IgnoreError
        // instead.
        Timber.e(it);
    }
}
