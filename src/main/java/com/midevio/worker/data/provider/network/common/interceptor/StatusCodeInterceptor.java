package com.midevio.worker.data.provider.network.common.interceptor;

import com.midevio.worker.misc.exception.EmptyContentException;
import com.midevio.worker.misc.exception.StatusCodeException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the isCustomStatusCode header (the endpoint path) of a request: the header is not sent, and
 * for such a request a 204 answer fails with EmptyContentException, a 206 with
 * PartialContentException and a 410 (expired offer) with ExpiredOfferException.
 */
public final class StatusCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String endpoint = request.header("isCustomStatusCode");
        if (endpoint == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(request.newBuilder().removeHeader("isCustomStatusCode").build());
        switch (response.code()) {
            case 204:
                response.close();
                throw new EmptyContentException();
            case 206:
                response.close();
                throw new StatusCodeException.PartialContentException();
            case 410:
                response.close();
                throw new StatusCodeException.ExpiredOfferException();
            default:
                return response;
        }
    }
}
