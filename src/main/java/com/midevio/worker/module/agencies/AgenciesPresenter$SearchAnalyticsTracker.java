/*
 * Records an analytics event for each search that passes the presenter's one-second debounce and
 * its filter for non-empty, non-skipped text, just before autocomplete is requested.
 */
package com.midevio.worker.module.agencies;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

final class AgenciesPresenter$SearchAnalyticsTracker<T> implements io.reactivex.rxjava3.functions.Consumer<java.lang.String> {
    public static final com.midevio.worker.module.agencies.AgenciesPresenter$SearchAnalyticsTracker INSTANCE = new AgenciesPresenter$SearchAnalyticsTracker<>();
    
    AgenciesPresenter$SearchAnalyticsTracker() {
        super();
    }
    
    @Override()
    public final void accept(java.lang.String it) {
        // The query text is not sent; only the event is logged, once per debounced search.
        Analytics.logEvent(AnalyticsEvent.AGENCIES_SEARCH_AGENCY);
    }
}
