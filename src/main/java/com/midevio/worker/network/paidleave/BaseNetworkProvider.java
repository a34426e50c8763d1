package com.midevio.worker.network.paidleave;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.data.provider.network.common.interceptor.StatusCodeInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final PaidLeaveApiService apiService = ApiServices.create(
            PaidLeaveApiService.class,
            "https://leaves-api.example/associate/paidLeavesFacade/v2.0/",
            // The status-code check runs first on the answer, so a 204 never reaches the error parser.
            new ApiErrorInterceptor(),
            new StatusCodeInterceptor());

    public final PaidLeaveApiService getApiService() {
        return apiService;
    }
}
