/*
 * Dagger-style factory for DigitalConfigApiProvider: one lazily made factory, and a new provider
 * with its own HTTP client on each get.
 */
package com.midevio.worker.network.digitalconfig;

import dagger.internal.Factory;

public final class DigitalConfigProviderFactory implements Factory<DigitalConfigApiProvider> {

    /**
     * The JVM initializes this holder only when getInstance first reads it, and only once.
     */
    private static final class InstanceHolder {
        private static final DigitalConfigProviderFactory INSTANCE = new DigitalConfigProviderFactory();
    }

    public static DigitalConfigProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DigitalConfigApiProvider newInstance() {
        return new DigitalConfigApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public DigitalConfigApiProvider get() {
        return newInstance();
    }
}
