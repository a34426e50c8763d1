package com.midevio.worker.auth.network;

import javax.inject.Inject;

/**
 * The authentication API. Signing in runs in the sign-in web pages and the token is read from
 * their redirect, refreshed and revoked by SalesforceApiProvider, so the repository calls nothing
 * on it yet.
 */
public final class AuthApiProvider {

    @Inject
    public AuthApiProvider() {
    }
}
