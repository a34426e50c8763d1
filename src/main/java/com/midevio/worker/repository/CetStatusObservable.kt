package com.midevio.worker.repository

import com.midevio.worker.data.model.Cet
import com.midevio.worker.data.model.CetStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** Maps a Cet to its status as a deferred Observable. */
internal object CetStatusObservable : Function<Cet, Observable<CetStatus?>> {
    /**
     * fromCallable reads status only on subscription; a null status fails the stream with
     * NullPointerException.
     */
    override fun apply(cet: Cet): Observable<CetStatus?> =
        Observable.fromCallable { cet.status }
}
