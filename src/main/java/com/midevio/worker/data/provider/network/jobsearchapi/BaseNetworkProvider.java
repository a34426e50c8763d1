package com.midevio.worker.data.provider.network.jobsearchapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final JobSearchApiService apiService = ApiServices.create(
            JobSearchApiService.class,
            "https://jobsearch-api.example/jobs/v1.0/",
            new ApiErrorInterceptor());

    public final JobSearchApiService getApiService() {
        return apiService;
    }
}
