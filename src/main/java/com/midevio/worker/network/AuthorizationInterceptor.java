package com.midevio.worker.network;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in worker's access token with each call. The repository hands in where the token
 * is kept when it starts; before a sign-in there is none and the call goes out without it.
 * A token the server refuses (401, INVALID_TOKEN further up) is renewed once through the repository's
 * refresh, and the call sent again with the new one.
 */
public final class AuthorizationInterceptor implements Interceptor {

    public static volatile Supplier<String> accessToken = () -> null;

    /** Renews the access token with the refresh token kept, keeps it and returns it (null without a refresh token). */
    public static volatile Supplier<String> refreshedAccessToken = () -> null;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = accessToken.get();
        if (token != null && request.header("Authorization") == null) {
            Response response = chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
            String renewed = response.code() == 401 ? renew(token) : null;
            if (renewed == null) {
                return response;
            }
            response.close();
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + renewed).build());
        }
        return chain.proceed(request);
    }

    /** One renewal at a time: a call that waited finds the token another call has renewed already. */
    private static synchronized String renew(String refused) throws IOException {
        String current = accessToken.get();
        if (current == null || !current.equals(refused)) {
            return current;
        }
        try {
            return refreshedAccessToken.get();
        } catch (RuntimeException e) {
            // Rx's blocking calls wrap the refresh's ApiException (INVALID_GRANT), which the presenters read.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }
}
