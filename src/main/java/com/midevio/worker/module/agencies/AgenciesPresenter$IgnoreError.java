/*
 * Swallows errors from the presenter's map-center-change stream, whose values already trigger
 * agency loading in doOnNext.
 */
package com.midevio.worker.module.agencies;

final class AgenciesPresenter$IgnoreError<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$IgnoreError INSTANCE = new AgenciesPresenter$IgnoreError<>();
    
    AgenciesPresenter$IgnoreError() {
        super();
    }
    
    /**
     * An error still ends that stream until the next onResume binds it again.
     */
    @Override()
    public final void accept(java.lang.Throwable error) {
    }
}
