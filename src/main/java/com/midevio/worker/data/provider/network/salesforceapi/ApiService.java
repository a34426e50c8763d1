package com.midevio.worker.data.provider.network.salesforceapi;

import com.midevio.worker.data.provider.network.common.dto.AccessTokenResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit declaration of two OAuth token endpoints, resolved against the provider's base URL and
 * both posting a form-encoded body. refreshToken emits the parsed AccessTokenResponse, while
 * revokeToken signals only completion or an error.
 */
public interface ApiService {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("identity/services/oauth2/token")
    Observable<AccessTokenResponse> refreshToken(@Body RequestBody body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("identity/services/oauth2/revoke")
    Completable revokeToken(@Body RequestBody body);

}
