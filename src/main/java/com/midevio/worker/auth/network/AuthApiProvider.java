package com.midevio.worker.auth.network;

import javax.inject.Inject;

/**
 * Injected into the repository beside the other providers. Sign-in goes through the web page,
 * whose redirect carries the token (parsed by OAuthHelper), and the token is refreshed and revoked
 * by SalesforceApiProvider, so no call is left for this provider.
 */
public final class AuthApiProvider {

    @Inject
    public AuthApiProvider() {
    }
}
