package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.DataModel
import com.midevio.worker.misc.exception.ContractsUrlException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ContractsUrlMapper : Function<String, Observable<Pair<List<DataModel>, List<DataModel>>>> {
    
    /**
     * Any non-empty string becomes a ContractsUrlException carrying it; an empty one yields two
     * empty lists.
     */
    override fun apply(t: String): Observable<Pair<List<DataModel>, List<DataModel>>> = if (t.isNotEmpty()) {
        Observable.error(ContractsUrlException(url = t))
    } else {
        val emptyData: List<DataModel> = emptyList()
        Observable.just(Pair(emptyData, emptyData))
    }
}
