package com.midevio.worker.network.digitalconfig;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * The digital configuration: app versions, maintenance message and feature flags. The answer is
 * one JSON object (ServerDateInterceptor appends to it before its last closing brace).
 */
public interface DigitalConfigApiService {

    @GET("v1.0/apiState")
    Observable<JsonObject> getApiState();
}
