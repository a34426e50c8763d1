/*
 * Logs through Timber, at error level, any failure of the presenter's first-center stream, which
 * zips the stored address location with a three-second timer.
 */
package com.midevio.worker.module.agencies;

import timber.log.Timber;

final class AgenciesPresenter$AddressErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    /**
     * One shared, stateless instance is passed to autoDispose, so no new logger is built each time
     * the streams are bound again.
     */
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$AddressErrorLogger INSTANCE = new AgenciesPresenter$AddressErrorLogger<>();
    
    AgenciesPresenter$AddressErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable it) {
        Timber.e(it);
    }
}
