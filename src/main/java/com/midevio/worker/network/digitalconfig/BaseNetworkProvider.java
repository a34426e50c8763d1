/*
 * Gives each configuration provider its own Retrofit service for the digital config API, made at
 * construction. ServerDateInterceptor sits inside ApiErrorInterceptor, so it sees each answer
 * first and writes the server date into the JSON before Gson parses it.
 */
package com.midevio.worker.network.digitalconfig;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.ApiServices;
import com.midevio.worker.network.date.ServerDateInterceptor;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final DigitalConfigApiService apiService = ApiServices.create(
            DigitalConfigApiService.class,
            "https://config-api.example/DigitalConfig/v1.0/",
            new ApiErrorInterceptor(),
            new ServerDateInterceptor());

    public final DigitalConfigApiService getApiService() {
        return apiService;
    }
}
