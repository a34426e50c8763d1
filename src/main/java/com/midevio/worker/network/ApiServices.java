package com.midevio.worker.network;

import com.midevio.worker.network.serializer.SerializerInterceptor;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of one API for its package's BaseNetworkProvider: the API's own interceptors first
 * (its error parsing and what it adds), then the worker's token and the serializer; 60 s timeouts, Gson, RxJava 3.
 */
public final class ApiServices {

    private ApiServices() {
    }

    public static <T> T create(Class<T> service, String defaultBaseUrl, Interceptor... first) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : first) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new AuthorizationInterceptor());
        builder.addInterceptor(new SerializerInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .baseUrl(BackendHost.baseUrl(defaultBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(builder.build())
                .build()
                .create(service);
    }
}
