/*
 * Turns HTTP responses into exceptions: responses with a PDF body or no body pass through
 * untouched, and any other body is read into a string and parsed as an error payload. A 401
 * becomes an invalid-token ApiException. Other failures, and successful responses whose body
 * parses to a known key, are recorded to Crashlytics and thrown, using the exception an override
 * of createException builds from the raw text when there is one.
 */
package com.midevio.worker.data.provider.network.common.interceptor

import com.midevio.worker.data.model.ApiException
import com.midevio.worker.data.model.ExceptionType
import com.midevio.worker.data.provider.network.common.dto.AuthenticateErrorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException

open class ApiErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request.newBuilder().build())

        val responseBody = response.body()
        val contentType = responseBody?.contentType()?.toString()

        if (contentType == "application/pdf") {
            return response
        }

        responseBody?.let {
            val responseString = responseBody.string()
            // string() consumes the body, which can be read only once, so the response handed on
            // gets a new body built from the same bytes and content type.
            val newResponse = response.newBuilder()
                .body(ResponseBody.create(responseBody.contentType(), responseString.toByteArray()))
                .build()
            val errorResponse = parseErrorResponse(responseString)
            if (response.isSuccessful && errorResponse.keyEnum == ExceptionType.UNKNOWN) { //if the response is successful and the key is unknown, the body is most likely not an API error response
                return newResponse
            } else if (response.code() == 401) {
                throw ApiException(ExceptionType.INVALID_TOKEN)
            } else {
                val exception = createException(responseString) ?: ApiException(errorResponse.keyEnum, errorResponse.message)
                FirebaseCrashlytics.getInstance().recordException(exception)
                throw exception

            }

        }

        return response
    }

    /**
     * Hook for subclasses to map a raw body to a specific exception; returning null, as here,
     * falls back to an ApiException built from the parsed key and message.
     */
    protected open fun createException(responseString: String): IOException? = null

    private fun parseErrorResponse(responseString: String): AuthenticateErrorResponse {
        return try {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(AuthenticateErrorResponse::class.java, ErrorDeserializer())
            gsonBuilder.create()
                .fromJson(responseString, AuthenticateErrorResponse::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            // Any parse failure becomes UNKNOWN, so an unparseable successful body is returned
            // while an unparseable failed one is thrown as an UNKNOWN ApiException.
            AuthenticateErrorResponse(ExceptionType.UNKNOWN, ExceptionType.UNKNOWN.message)
        }

    }

}
