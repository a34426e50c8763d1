/*
 * Builds an ApiService once per instance, at construction. It uses a Gson converter, an RxJava 3
 * call adapter and an OkHttp client with an error interceptor, a serializer interceptor, and
 * 60-second connect and read timeouts. Subclasses reach the service only through getApiService.
 */
package com.midevio.worker.data.provider.network.salesforceapi;

import com.midevio.worker.network.serializer.SerializerInterceptor;
import com.midevio.worker.network.error.ErrorResponseInterceptor;

import com.midevio.worker.network.BackendHost;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkProvider {

    private final ApiService apiService;

    public BaseNetworkProvider() {
        // Runs in the base constructor, before any subclass constructor body, so each provider
        // instance gets its own client and service.
        apiService = createRetrofit().create(ApiService.class);
    }

    private final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: the error interceptor sees
        // each request first and its response last, wrapping the serializer interceptor.
        builder.addInterceptor(new ErrorResponseInterceptor());
        builder.addInterceptor(new SerializerInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    private final Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BackendHost.baseUrl("https://sso-portal.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
    }

    public final ApiService getApiService() {
        return apiService;
    }

}
