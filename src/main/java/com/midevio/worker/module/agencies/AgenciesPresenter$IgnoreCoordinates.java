package com.midevio.worker.module.agencies;

/**
 * The subscription is what drives the center-change pipeline; each value reaching here is simply
 * dropped.
 */
final class AgenciesPresenter$IgnoreCoordinates<T> implements io.reactivex.rxjava3.functions.Consumer<com.midevio.worker.data.model.Coordinates> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$IgnoreCoordinates INSTANCE = new AgenciesPresenter$IgnoreCoordinates<>();
    
    AgenciesPresenter$IgnoreCoordinates() {
        super();
    }
    
    @Override()
    public final void accept(com.midevio.worker.data.model.Coordinates coordinates) {
        // Agencies are loaded in doOnNext; the emitted value is not needed
    }
}
