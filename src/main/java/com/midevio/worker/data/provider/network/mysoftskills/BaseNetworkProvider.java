package com.midevio.worker.data.provider.network.mysoftskills;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final MySoftSkillsApiService apiService = ApiServices.create(
            MySoftSkillsApiService.class,
            "https://mysoftskills-api.example/mysoftskills/v1.0/",
            new ApiErrorInterceptor());

    public final MySoftSkillsApiService getApiService() {
        return apiService;
    }
}
