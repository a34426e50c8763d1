/*
 * Wraps the token endpoints. Each method builds a body from OAuthHelper's text and passes it to
 * the inherited ApiService; refreshToken reduces the reply to its access token string.
 */
package com.midevio.worker.data.provider.network.salesforceapi;

import com.midevio.worker.data.model.OAuthToken;
import com.midevio.worker.utils.OAuthHelper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SalesforceApiProvider extends BaseNetworkProvider {

    @Inject
    public SalesforceApiProvider() {}

    public final Observable<String> refreshToken(String refreshToken) {
        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain"), OAuthHelper.Companion.refreshTokenBodyRequest(refreshToken));
        // Nothing is sent until the Observable is subscribed; the AccessTokenResponse is then
        // reduced to its access token alone.
        return getApiService().refreshToken(body).map(response -> response.getAccessToken());
    }

    public final Completable revokeToken(OAuthToken oAuth) {
        RequestBody body = RequestBody.create(
                MediaType.parse("text/plain"), OAuthHelper.Companion.revokeTokenBodyRequest(oAuth.getAccessToken()));
        return getApiService().revokeToken(body);
    }

}
