/*
 * Filter that keeps only true map-ready values, so the BehaviorSubject's default false never pairs
 * with a center in the zip.
 */
package com.midevio.worker.module.agencies;

final class AgenciesPresenter$PassThroughPredicate<T> implements io.reactivex.rxjava3.functions.Predicate<java.lang.Boolean> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$PassThroughPredicate INSTANCE = new AgenciesPresenter$PassThroughPredicate<>();
    
    AgenciesPresenter$PassThroughPredicate() {
        super();
    }
    
    /**
     * Identity on the flag: true passes and false is dropped.
     */
    public final boolean passThrough(boolean ready) {
        return ready;
    }
    
    @java.lang.Override()
    public boolean test(java.lang.Boolean t) {
        return passThrough(t.booleanValue());
    }
}
