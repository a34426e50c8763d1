/*
 * Discards errors from the map-ready subject, whose values only toggle the enabled state of the
 * my-location button.
 */
package com.midevio.worker.module.agencies;

final class AgenciesPresenter$IgnoreMapReadyError<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.Throwable> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$IgnoreMapReadyError INSTANCE = new AgenciesPresenter$IgnoreMapReadyError<>();
    
    AgenciesPresenter$IgnoreMapReadyError() {
        super();
    }
    
    /**
     * onMapReady only ever pushes true, and nothing in the presenter calls onError on that
     * subject.
     */
    @Override()
    public final void accept(java.lang.Throwable error) {
    }
}
