/*
 * Dagger factory for MySoftSkillsApiProvider, shared as one lazily built instance; each provider
 * from get() runs the mysoftskills BaseNetworkProvider field initializer, so each construction
 * calls ApiServices.create again.
 */
package com.midevio.worker.data.provider.network.mysoftskills;

import dagger.internal.Factory;

public final class MySoftSkillsApiProviderFactory implements Factory<MySoftSkillsApiProvider> {

    private static final class InstanceHolder {
        private static final MySoftSkillsApiProviderFactory INSTANCE = new MySoftSkillsApiProviderFactory();
    }

    public static MySoftSkillsApiProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MySoftSkillsApiProvider newInstance() {
        return new MySoftSkillsApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public MySoftSkillsApiProvider get() {
        return newInstance();
    }
}
