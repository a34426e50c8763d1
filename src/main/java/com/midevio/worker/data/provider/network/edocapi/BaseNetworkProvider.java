package com.midevio.worker.data.provider.network.edocapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final EDocApiService apiService = ApiServices.create(
            EDocApiService.class,
            "https://edoc-api.example/edoc/v1.0/",
            new ApiErrorInterceptor());

    public final EDocApiService getApiService() {
        return apiService;
    }
}
