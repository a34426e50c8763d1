package com.midevio.worker.data.provider.network.leaapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final LeaApiService apiService = ApiServices.create(
            LeaApiService.class,
            "https://lea-api.example/lea/v1.0/",
            new ApiErrorInterceptor());

    public final LeaApiService getApiService() {
        return apiService;
    }
}
