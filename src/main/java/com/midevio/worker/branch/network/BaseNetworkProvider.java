package com.midevio.worker.branch.network;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final BranchApiService apiService = ApiServices.create(
            BranchApiService.class,
            "https://branch-locator.example/branches/v1.0/",
            new ApiErrorInterceptor());

    public final BranchApiService getApiService() {
        return apiService;
    }
}
