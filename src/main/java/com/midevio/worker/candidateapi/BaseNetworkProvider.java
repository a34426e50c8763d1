package com.midevio.worker.candidateapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final CandidateApiService apiService = ApiServices.create(
            CandidateApiService.class,
            "https://candidate-api.example/candidate/v1.0/",
            new ApiErrorInterceptor());

    public final CandidateApiService getApiService() {
        return apiService;
    }
}
