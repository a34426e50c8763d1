package com.midevio.worker.cet.api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The time-savings account (CET) API. A 204 answer to the account means it has never been opened
 * and fails with EmptyContentException.
 */
public interface CetApiService {

    @Headers("isCustomStatusCode: /cet/v1.0/cet")
    @GET("cet")
    Observable<ECetResponse> getCet();

    @POST("cet")
    Completable openCet(@Body ECetOptions options);

    @PUT("cet/options")
    Completable updateOptions(@Body ECetOptions options);

    @POST("cet/suspension")
    Completable suspend(@Body ECetSuspension suspension);

    @DELETE("cet/suspension")
    Completable cancelSuspension();

    @POST("cet/unblocks")
    Completable requestUnblock(@Body ECetUnblockRequest request);

    @DELETE("cet/unblocks")
    Completable cancelUnblocks();
}
