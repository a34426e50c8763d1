package com.midevio.worker.data.provider.talent;

import com.midevio.worker.evaluation.model.SummarySheet;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * The talent API: the worker's summary sheet (evaluations by branch and customers).
 */
public interface TalentApiService {

    @GET("summarySheet")
    Observable<SummarySheet> getSummarySheet();
}
