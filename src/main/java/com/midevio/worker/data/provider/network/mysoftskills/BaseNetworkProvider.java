package com.midevio.worker.data.provider.network.mysoftskills;

import com.midevio.worker.network.AuthorizationInterceptor;
import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.BackendHost;
import com.midevio.worker.network.serializer.SerializerInterceptor;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkProvider {

    private final MySoftSkillsApiService apiService;

    /**
     * The service is built once, in the constructor, so each provider instance owns its own
     * Retrofit and HTTP client.
     */
    public BaseNetworkProvider() {
        apiService = createRetrofit().create(MySoftSkillsApiService.class);
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ApiErrorInterceptor());
        builder.addInterceptor(new AuthorizationInterceptor());
        builder.addInterceptor(new SerializerInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BackendHost.baseUrl("https://mysoftskills-api.example/mysoftskills/v1.0/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
    }

    public final MySoftSkillsApiService getApiService() {
        return apiService;
    }
}
