package com.midevio.worker.data.provider.network.common.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the headers handed to addHeader (the Application-Header JSON) to every request of its client.
 */
class ApplicationHeaderInterceptor : Interceptor {
    private val headers = HashMap<String, String>()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        for ((key, value) in headers) {
            request.header(key, value)
        }
        return chain.proceed(request.build())
    }
}
