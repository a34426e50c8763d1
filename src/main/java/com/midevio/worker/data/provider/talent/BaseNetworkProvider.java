package com.midevio.worker.data.provider.talent;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final TalentApiService apiService = ApiServices.create(
            TalentApiService.class,
            "https://talent-api.example/talent/v1.0/",
            new ApiErrorInterceptor());

    public final TalentApiService getApiService() {
        return apiService;
    }
}
