/*
 * Replaces whatever error reaches it with a new SearchContractsException, so neither the original
 * cause nor its message is passed on.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.DataModel
import com.midevio.worker.misc.exception.SearchContractsException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SearchContractsFallback : Function<Throwable, ObservableSource<out Pair<List<DataModel>, List<DataModel>>>> {
    
    override fun apply(t: Throwable): Observable<Pair<List<DataModel>, List<DataModel>>> =
        Observable.error(SearchContractsException())
}
