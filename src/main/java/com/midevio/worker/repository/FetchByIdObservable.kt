/*
 * Wraps the history filters mapped from a search id in a single-item Observable.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Filter
import com.midevio.worker.data.provider.network.jobsearchapi.mapper.HistoryFilterMapper.Companion as HistoryFilters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object FetchByIdObservable : Function<String, Observable<List<Filter>>> {
    /**
     * HistoryFilters.map runs as soon as apply is called, not when the Observable is subscribed.
     */
    override fun apply(searchId: String): Observable<List<Filter>> =
        Observable.just(HistoryFilters.map(searchId))
}
