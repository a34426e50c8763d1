package com.midevio.worker.provider.network.agencydetailsapi;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final AgencyDetailsApiService apiService = ApiServices.create(
            AgencyDetailsApiService.class,
            "https://agency-api.example/agencies/v1.0/",
            new ApiErrorInterceptor());

    public final AgencyDetailsApiService getApiService() {
        return apiService;
    }
}
