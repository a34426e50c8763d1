package com.midevio.worker.network;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in worker's access token with each call. The repository hands in where the token
 * is kept when it starts; before a sign-in there is none and the call goes out without it.
 */
public final class AuthorizationInterceptor implements Interceptor {

    public static volatile Supplier<String> accessToken = () -> null;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = accessToken.get();
        if (token != null && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
