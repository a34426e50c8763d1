/*
 * Logs through Timber any error from resolving a chosen autocomplete prediction's place id into
 * coordinates.
 */
package com.midevio.worker.module.agencies;

import timber.log.Timber;

final class AgenciesPresenter$PlaceSelectErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$PlaceSelectErrorLogger INSTANCE = new AgenciesPresenter$PlaceSelectErrorLogger<>();
    
    AgenciesPresenter$PlaceSelectErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable e) {
        // On failure the success consumer never runs, so the map is not moved and the search text
        // stays as typed.
        Timber.e(e);
    }
}
