/*
 * Gives each job-application provider its own Retrofit service for the candidate jobs API, made
 * when the provider is constructed; OkHttp runs the interceptors in the order passed, so an answer
 * reaches StatusCodeInterceptor before ApiErrorInterceptor.
 */
package com.midevio.worker.network.candidatejobs;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.data.provider.network.common.interceptor.StatusCodeInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final CandidateJobsApiService apiService = ApiServices.create(
            CandidateJobsApiService.class,
            "https://candidate-api.example/candidateJobs/v1.0/",
            new ApiErrorInterceptor(),
            new StatusCodeInterceptor());

    public final CandidateJobsApiService getApiService() {
        return apiService;
    }
}
