/*
 * Combines each address location with the tick of a three-second timer and returns the location
 * unchanged. The presenter's first map center is therefore not emitted before the timer fires,
 * unless a device location wins the amb race first.
 */
package com.midevio.worker.module.agencies;

final class AgenciesPresenter$CoordinatesTimerZip<T1, T2, R> implements io.reactivex.rxjava3.functions.BiFunction<com.midevio.worker.data.model.Coordinates, java.lang.Long, com.midevio.worker.data.model.Coordinates> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$CoordinatesTimerZip INSTANCE = new AgenciesPresenter$CoordinatesTimerZip<>();
    
    AgenciesPresenter$CoordinatesTimerZip() {
        super();
    }
    
    /**
     * The tick only adds delay and its value is dropped. For example, a location ready at 0.5 s is
     * emitted at 3 s, and one ready at 5 s is emitted at 5 s.
     */
    public final com.midevio.worker.data.model.Coordinates passCoordinatesWithTimer(com.midevio.worker.data.model.Coordinates coordinates, long tick) {
        return coordinates;
    }
    
    @java.lang.Override()
    public com.midevio.worker.data.model.Coordinates apply(com.midevio.worker.data.model.Coordinates t1, java.lang.Long t2) {
        // Unboxes the tick before delegating; Observable.timer emits the single value 0L.
        return passCoordinatesWithTimer(t1, t2.longValue());
    }
}
