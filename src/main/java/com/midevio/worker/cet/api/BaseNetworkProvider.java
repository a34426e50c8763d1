package com.midevio.worker.cet.api;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.data.provider.network.common.interceptor.StatusCodeInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final CetApiService apiService = ApiServices.create(
            CetApiService.class,
            "https://cet-api.example/cet/v1.0/",
            new ApiErrorInterceptor(),
            new StatusCodeInterceptor());

    public final CetApiService getApiService() {
        return apiService;
    }
}
