/*
 * Gives each preferences provider its own Retrofit service for the preferences API, made at
 * construction. StatusCodeInterceptor is inside ApiErrorInterceptor, so it sees each answer first;
 * a 204 on the notifications GET becomes EmptyContentException.
 */
package com.midevio.worker.network.preferences;

import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.data.provider.network.common.interceptor.StatusCodeInterceptor;
import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final PreferencesApiService apiService = ApiServices.create(
            PreferencesApiService.class,
            "https://preferences-api.example/preferences/v1.0/",
            new ApiErrorInterceptor(),
            new StatusCodeInterceptor());

    public final PreferencesApiService getApiService() {
        return apiService;
    }
}
