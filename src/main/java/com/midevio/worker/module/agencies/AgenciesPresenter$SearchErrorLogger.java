/*
 * Logs autocomplete stream failures with Android's Log under the SEARCH tag, instead of through
 * Timber.
 */
package com.midevio.worker.module.agencies;

import android.util.Log;

final class AgenciesPresenter$SearchErrorLogger<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$SearchErrorLogger INSTANCE = new AgenciesPresenter$SearchErrorLogger<>();
    
    AgenciesPresenter$SearchErrorLogger() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.Throwable error) {
        // After an error the search stream stays ended until onResume binds it again, so typing
        // fetches no predictions until then.
        Log.e("SEARCH", "onError: ", error);
    }
}
