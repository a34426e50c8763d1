/*
 * Builds one Retrofit client when constructed and exposes its ApiService to subclasses and
 * callers. The OkHttp client carries a single header interceptor, created lazily and kept for the
 * provider's lifetime, so headers added later through addApplicationHeader reach requests made by
 * the service that was already built.
 */
package com.midevio.worker.network.api;

import com.midevio.worker.data.provider.network.common.interceptor.ApplicationHeaderInterceptor;
import com.midevio.worker.network.BackendHost;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkProvider {

    /**
     * Created on the first getValue, which createClient triggers during construction; every later
     * call returns that same instance.
     */
    private final Lazy<ApplicationHeaderInterceptor> applicationHeaderInterceptor = LazyKt.lazy(() -> new ApplicationHeaderInterceptor());

    private final ApiService apiService;

    public BaseNetworkProvider() {
        // Runs inside the constructor, so a subclass's own fields are not yet initialised while
        // the client is built.
        apiService = createRetrofit().create(ApiService.class);
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(getApplicationHeaderInterceptor());
        return builder.build();
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
            .baseUrl(BackendHost.baseUrl("https://api.example/Services/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(createClient())
            .build();
    }

    public final ApiService getApiService() {
        return apiService;
    }

    public final void addApplicationHeader(String value) {
        getApplicationHeaderInterceptor().addHeader("Application-Header", value);
    }

    private ApplicationHeaderInterceptor getApplicationHeaderInterceptor() {
        return applicationHeaderInterceptor.getValue();
    }

}
