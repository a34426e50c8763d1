/*
 * Retrofit interface of the time-sheet facade; every path is relative to the base URL it is built
 * with. Each read emits one response per call, and the update's Completable carries only success
 * or an error.
 */
package com.midevio.worker.associatetimesheet.api;

import com.midevio.worker.timerecord.response.ETimeRecordsCountResponse;
import com.midevio.worker.timerecord.response.FullTimeRecordResponse;
import com.midevio.worker.timerecord.response.TimeRecordResponse;
import com.midevio.worker.timerecord.response.TimeRecordUpdateBody;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The time-sheet facade: the worker's time records by status, their count per status, one
 * record in full, and its update (save, submit).
 */
public interface TimeRecordApiService {

    /**
     * The status is sent as given in the query string; Retrofit leaves the parameter out when it
     * is null.
     */
    @GET("01/timesheets")
    Observable<ArrayList<TimeRecordResponse>> getTimeRecords(@Query("status") String status);

    @GET("01/timesheets/count")
    Observable<ETimeRecordsCountResponse> getTimeRecordsCount();

    @GET("01/timesheets/{id}")
    Observable<FullTimeRecordResponse> getTimeRecord(@Path("id") String id);

    @PUT("01/timesheets/{id}")
    Completable updateTimeRecord(@Path("id") String id, @Body TimeRecordUpdateBody body);
}
