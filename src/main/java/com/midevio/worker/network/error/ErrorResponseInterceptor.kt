/*
 * Proceeds with each request, reads the whole response body as text, rebuilds the response with a
 * fresh body and parses the text as an error payload. A successful response whose parsed key is
 * UNKNOWN is returned. A 400 with INVALID_GRANT throws an ApiException. Any other case records an
 * ApiException in Crashlytics and throws it. A response without a body is returned unchanged.
 */
package com.midevio.worker.network.error

import com.midevio.worker.data.model.ApiException
import com.midevio.worker.data.model.ExceptionType
import com.midevio.worker.data.provider.network.common.dto.AuthenticateErrorResponse
import com.midevio.worker.data.provider.network.common.interceptor.SubscriptionErrorDeserializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException

/**
 * Intercepts all network calls and check success.
 */
open class ErrorResponseInterceptor : Interceptor {

    /**
     * Any parse failure, including a body that is not JSON, is logged and mapped to UNKNOWN, which
     * the caller treats as no error when the status is successful.
     */
    private fun parseErrorResponse(json: String): AuthenticateErrorResponse {
        return try {
            val gson = GsonBuilder()
                .registerTypeAdapter(AuthenticateErrorResponse::class.java, SubscriptionErrorDeserializer())
                .create()
            gson.fromJson(json, AuthenticateErrorResponse::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            AuthenticateErrorResponse(ExceptionType.UNKNOWN, ExceptionType.UNKNOWN.message)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder().build()
        val response = chain.proceed(request)

        // string() consumes the body stream, so the returned response needs the new body built
        // from data, or callers would get an exhausted body.
        val source = response.body()
        @Suppress("BlockingMethodInNonBlockingContext")
        val data = source?.string()

        return if (source != null) {
            val newResponse = response
                .newBuilder()
                .body(ResponseBody.create(source.contentType(), data!!.toByteArray()))
                .build()
            val errorResponse = parseErrorResponse(data)
            when {
                // A 200 whose body parses to UNKNOWN is returned; a 200 whose body parses to any
                // other key falls through to the else branch and throws.
                response.isSuccessful && errorResponse.keyEnum == ExceptionType.UNKNOWN -> {
                    newResponse
                }
                // This branch throws without recording anything to Crashlytics.
                response.code() == 400 && errorResponse.keyEnum == ExceptionType.INVALID_GRANT -> {
                    throw ApiException(ExceptionType.INVALID_GRANT)
                }
                else -> {
                    // The response is not OK and contains a definitive error.
                    ApiException(errorResponse.keyEnum, errorResponse.message).also {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }.let { e ->
                        throw e
                    }
                }
            }
        } else {
            // With no body there is nothing to parse, so no error check is made.
            response
        }
    }
}
