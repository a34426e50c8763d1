package com.midevio.worker.assignments.network;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final AssignmentsApi apiService = ApiServices.create(
            AssignmentsApi.class,
            "https://assignments-api.example/associate/assignments/v1.0/",
            new ApiErrorInterceptor());

    public final AssignmentsApi getApiService() {
        return apiService;
    }
}
