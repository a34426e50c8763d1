package com.midevio.worker.network.date

import com.midevio.worker.misc.exception.NotFoundException
import com.midevio.worker.network.BackendHost
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class ServerDateInterceptor : Interceptor {
    private val headers = HashMap<String, String>()

    fun clearHeaders() {
        headers.clear()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()

        // Every stored header is added to each outgoing request; a key whose value is missing is
        // sent with an empty value.
        for (headerKey in headers.keys) {
            request.addHeader(headerKey, headers[headerKey].orEmpty())
        }

        val response = chain.proceed(request.build())

        if (response.request().url().toString() == BackendHost.baseUrl("https://config-api.example/DigitalConfig/v1.0/") + "v1.0/apiState") {
            // Adds the server's Date header to the API state JSON as "serverDateTime"
            val source = response.body()
            // string() reads the whole body and closes it, so a new body has to replace it before
            // returning.
            val data = source?.string()
            val newData = StringBuilder()
            data?.let {
                // The text up to the last "}" is kept; for example {"a":1} becomes {"a":1,
                // "serverDateTime" : "<Date header>"}. A body with no "}" makes lastIndexOf return
                // -1 and substring throw.
                newData.append(
                    it.substring(
                        0,
                        it.lastIndexOf("}")
                    )
                )
                    .append(", \"serverDateTime\" : \"")
                    .append(response.header("Date"))
                    .append("\"}")
            } ?: throw NotFoundException()

            return response.newBuilder().body(ResponseBody.create(source?.contentType(), newData.toString())).build()
        } else {
            return response
        }
    }
}
