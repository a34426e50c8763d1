/*
 * Logs, through Timber at error level, failures of the agency request that the presenter starts
 * for a map center.
 */
package com.midevio.worker.module.agencies;

import timber.log.Timber;

final class AgenciesPresenter$LoadAgenciesErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$LoadAgenciesErrorLogger INSTANCE = new AgenciesPresenter$LoadAgenciesErrorLogger<>();
    
    AgenciesPresenter$LoadAgenciesErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable e) {
        // Only logs. The next call to loadAgencies clears this request's disposable and starts a
        // new one.
        Timber.e(e);
    }
}
