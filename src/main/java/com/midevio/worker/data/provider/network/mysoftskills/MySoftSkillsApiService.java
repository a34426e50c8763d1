package com.midevio.worker.data.provider.network.mysoftskills;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * The soft-skills partner: the page where the worker takes the test.
 */
public interface MySoftSkillsApiService {

    @GET("url")
    Observable<MySoftSkillsUrlResponse> getUrl();
}
