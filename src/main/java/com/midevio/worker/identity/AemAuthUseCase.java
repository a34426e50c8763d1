/*
 * Sends the change-password and authorize requests through the service from getApiService, each
 * with query parameters built by OAuthHelper.
 */
package com.midevio.worker.identity;

import com.midevio.worker.utils.OAuthHelper;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

public final class AemAuthUseCase extends BaseNetworkProvider {

    @Inject
    public AemAuthUseCase() {
    }

    public Completable createClient() {
        return getApiService()
                .changePassword(OAuthHelper.Companion.getChangePasswordParams());
    }

    public Completable authorize() {
        return getApiService()
                .authorize(OAuthHelper.Companion.getAuthorizeParams());
    }
}
