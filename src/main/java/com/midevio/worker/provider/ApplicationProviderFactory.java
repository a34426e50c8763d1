/*
 * Dagger factory for ApplicationProvider: create hands out one shared factory, and each get builds
 * a fresh ApplicationProvider, which needs no dependencies.
 */
package com.midevio.worker.provider;

import dagger.internal.Factory;

public final class ApplicationProviderFactory implements Factory<ApplicationProvider> {

    /**
     * Initialised lazily and only once, by the class loader.
     */
    private static final class InstanceHolder {
        private static final ApplicationProviderFactory INSTANCE = new ApplicationProviderFactory();
    }

    public static ApplicationProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ApplicationProvider newInstance() {
        return new ApplicationProvider();
    }

    @Override
    public ApplicationProvider get() {
        return newInstance();
    }
}
