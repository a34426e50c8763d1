/*
 * Builds one IdentityService per instance during construction, using Retrofit over an OkHttp
 * client. The client runs every call through error, authorization and serializer interceptors,
 * with 60-second connect and read timeouts. TLS uses TlsSocketFactory together with the platform's
 * default trust manager. Responses are decoded with Gson and returned as RxJava 3 types.
 */
package com.midevio.worker.identity

import com.midevio.worker.network.AuthorizationInterceptor
import com.midevio.worker.network.BackendHost
import com.midevio.worker.network.serializer.SerializerInterceptor
import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

abstract class BaseNetworkProvider {
    /**
     * Set in the base class initializer, so it exists before any subclass init block runs, and a
     * client setup failure aborts construction.
     */
    val apiService: IdentityService = createRetrofit(BackendHost.baseUrl("https://portal.example/"), createClient()).create(IdentityService::class.java)

    private fun createClient(): OkHttpClient {
        try {
            // Platform default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // Only the first trust manager is used. If it is not an X509TrustManager, the cast at
            // the sslSocketFactory call throws, and the catch below wraps that error.
            val tm = trustManagerFactory.trustManagers
            return OkHttpClient.Builder()
                .apply {
                    // Application interceptors run in the order they are added.
                    // ApiErrorInterceptor sees each request first and each response last, after
                    // the other two have handled it.
                    addInterceptor(ApiErrorInterceptor())
                    addInterceptor(AuthorizationInterceptor())
                    addInterceptor(SerializerInterceptor())
                    connectTimeout(60L, TimeUnit.SECONDS)
                    readTimeout(60L, TimeUnit.SECONDS)
                    sslSocketFactory(TlsSocketFactory(), tm[0] as X509TrustManager)
                }
                .build()
        } catch (e: Exception) {
            // Any failure is rethrown unchecked, so the apiService initializer fails.
            throw RuntimeException(e)
        }
    }

    private fun createRetrofit(baseUrl: String, client: OkHttpClient) =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
}
