/*
 * Declares the paid-leave facade's HTTP calls as Retrofit methods; each returns an RxJava
 * Observable or Completable that AssociatePaidLeaveFacadeApiProvider maps to domain models. Paths
 * have no leading slash, so Retrofit resolves them against its base URL. Only getCalendar and
 * getPaidLeaveCounters send the isCustomStatusCode header, which the provider fills with the full
 * endpoint path. Retrofit leaves out any query parameter whose value is null.
 */
package com.midevio.worker.network.paidleave;

import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECalendarResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECheckRequestResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveCountersResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveParametersResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ERequestPaidLeave;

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
    @GET("01/calendar")
    Observable<ArrayList<ECalendarResponse>> getCalendar(@Header("isCustomStatusCode") String isCustomStatusCode, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("associateType") String associateType);

    /**
     * The leave id fills the {id} segment after URL encoding, so id 42 requests 01/42.
     */
    @GET("01/{id}")
    Observable<EPaidLeaveResponse> getLeaveDetail(@Path("id") String leaveId, @Query("associateType") String associateType);

    /**
     * As a Completable, the call reports only success or an error; any response body is discarded.
     */
    @POST("01/{id}/cancel")
    Completable cancelPaidLeave(@Path("id") String leaveId);

    @GET("01/paidLeaveParameters")
    Observable<EPaidLeaveParametersResponse> getPaidLeaveParameters(@Query("associateType") String associateType);

    @GET("01/paidLeaveCounters")
    Observable<ArrayList<EPaidLeaveCountersResponse>> getPaidLeaveCounters(@Header("isCustomStatusCode") String isCustomStatusCode, @Query("associateType") String associateType);

    /**
     * Values are sent in declaration order as query parameters.
     */
    @GET("01/checkRequest")
    Observable<ECheckRequestResponse> checkRequest(@Query("branchCode") String branchCode, @Query("startDate") String startDate, @Query("startDateType") String startDateType, @Query("endDate") String endDate, @Query("endDateType") String endDateType, @Query("associateType") String associateType);

    /**
     * The provider uses only the id of the returned EPaidLeaveResponse.
     */
    @POST("01")
    Observable<EPaidLeaveResponse> requestPaidLeave(@Body ERequestPaidLeave request);
}
