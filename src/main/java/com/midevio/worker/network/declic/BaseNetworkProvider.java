package com.midevio.worker.network.declic;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final DeclicApiService apiService = ApiServices.create(
            DeclicApiService.class,
            "https://payroll-api.example/declic/v1.0/",
            new ApiErrorInterceptor());

    public final DeclicApiService getApiService() {
        return apiService;
    }
}
