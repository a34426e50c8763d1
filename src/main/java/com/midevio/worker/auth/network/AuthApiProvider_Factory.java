/*
 * Dagger factory for AuthApiProvider. A single lazily created factory instance serves all callers,
 * and each get returns a fresh provider from the empty constructor, so instances are never shared.
 */
package com.midevio.worker.auth.network;

import dagger.internal.Factory;

public final class AuthApiProvider_Factory implements Factory<AuthApiProvider> {

    private static final class InstanceHolder {
        private static final AuthApiProvider_Factory INSTANCE = new AuthApiProvider_Factory();
    }

    public static AuthApiProvider_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthApiProvider newInstance() {
        return new AuthApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public AuthApiProvider get() {
        return newInstance();
    }
}
