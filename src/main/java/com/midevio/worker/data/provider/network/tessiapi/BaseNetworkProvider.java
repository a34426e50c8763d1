package com.midevio.worker.data.provider.network.tessiapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final TessiApiService apiService = ApiServices.create(
            TessiApiService.class,
            "https://econtracts-api.example/tessi/v1.0/",
            new ApiErrorInterceptor());

    public final TessiApiService getApiService() {
        return apiService;
    }
}
