/*
 * Pairs the first map center with a true map-ready value and passes the center through. The
 * presenter therefore calls centerOn only after the map reports that it is ready.
 */
package com.midevio.worker.module.agencies;

final class AgenciesPresenter$MapReadyCoordinatesZip<T1, T2, R> implements io.reactivex.rxjava3.functions.BiFunction<com.midevio.worker.data.model.Coordinates, java.lang.Boolean, com.midevio.worker.data.model.Coordinates> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$MapReadyCoordinatesZip INSTANCE = new AgenciesPresenter$MapReadyCoordinatesZip<>();
    
    AgenciesPresenter$MapReadyCoordinatesZip() {
        super();
    }
    
    /**
     * The flag is ignored because readiness is already filtered to true before the zip. For
     * example, with the center known at 1 s and the map ready at 4 s, centerOn runs at 4 s.
     */
    public final com.midevio.worker.data.model.Coordinates passCoordinates(com.midevio.worker.data.model.Coordinates coordinates, boolean ready) {
        return coordinates;
    }
    
    @java.lang.Override()
    public com.midevio.worker.data.model.Coordinates apply(com.midevio.worker.data.model.Coordinates t1, java.lang.Boolean t2) {
        return passCoordinates(t1, t2.booleanValue());
    }
}
