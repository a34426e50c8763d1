package com.midevio.worker.network.planbition;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final PlanbitionApiService apiService = ApiServices.create(
            PlanbitionApiService.class,
            "https://planbition-api.example/planbition/v1.0/",
            new ApiErrorInterceptor());

    public final PlanbitionApiService getApiService() {
        return apiService;
    }
}
