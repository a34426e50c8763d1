package com.midevio.worker.network.paidleave;

import com.midevio.worker.network.paidleave.model.CalendarResponse;
import com.midevio.worker.network.paidleave.model.CheckRequestResponse;
import com.midevio.worker.network.paidleave.model.PaidLeaveCountersResponse;
import com.midevio.worker.network.paidleave.model.PaidLeaveParametersResponse;
import com.midevio.worker.network.paidleave.model.PaidLeaveResponse;
import com.midevio.worker.network.paidleave.model.RequestPaidLeave;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API service for the associate paid leaves facade.
 */
public interface PaidLeaveApiService {
    /**
     * The provider passes the full endpoint path as the isCustomStatusCode header value, not a
     * flag; getPaidLeaveCounters takes the same header.
     */
    @GET("01/calendar")
    Observable<ArrayList<CalendarResponse>> getCalendar(@Header("isCustomStatusCode") String isCustomStatusCode, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("associateType") String associateType);

    @GET("01/{id}")
    Observable<PaidLeaveResponse> getLeaveDetail(@Path("id") String leaveId, @Query("associateType") String associateType);

    /**
     * Completable: no response body is read, so callers only see completion or an error.
     */
    @POST("01/{id}/cancel")
    Completable cancelPaidLeave(@Path("id") String leaveId);

    @GET("01/paidLeaveParameters")
    Observable<PaidLeaveParametersResponse> getPaidLeaveParameters(@Query("associateType") String associateType);

    @GET("01/paidLeaveCounters")
    Observable<ArrayList<PaidLeaveCountersResponse>> getPaidLeaveCounters(@Header("isCustomStatusCode") String isCustomStatusCode, @Query("associateType") String associateType);

    /**
     * Each date goes with its own type parameter; the provider requires all six values to be
     * non-null.
     */
    @GET("01/checkRequest")
    Observable<CheckRequestResponse> checkRequest(@Query("branchCode") String branchCode, @Query("startDate") String startDate, @Query("startDateType") String startDateType, @Query("endDate") String endDate, @Query("endDateType") String endDateType, @Query("associateType") String associateType);

    /**
     * The provider uses only the id of the returned PaidLeaveResponse.
     */
    @POST("01")
    Observable<PaidLeaveResponse> requestPaidLeave(@Body RequestPaidLeave request);
}
