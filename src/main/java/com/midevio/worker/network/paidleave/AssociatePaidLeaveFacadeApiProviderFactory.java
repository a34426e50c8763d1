/*
 * Dagger factory for AssociatePaidLeaveFacadeApiProvider: create() hands out one shared factory,
 * and every get() builds a new provider through newInstance(), so the factory never caches a
 * provider.
 */
package com.midevio.worker.network.paidleave;

import dagger.internal.Factory;

public final class AssociatePaidLeaveFacadeApiProviderFactory implements Factory<AssociatePaidLeaveFacadeApiProvider> {
    private static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed, which the JVM does exactly once.
         */
        private static final AssociatePaidLeaveFacadeApiProviderFactory INSTANCE = new AssociatePaidLeaveFacadeApiProviderFactory();
    }

    public static AssociatePaidLeaveFacadeApiProviderFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static AssociatePaidLeaveFacadeApiProvider newInstance() {
        return new AssociatePaidLeaveFacadeApiProvider();
    }

    @Override
    public AssociatePaidLeaveFacadeApiProvider get() {
        return newInstance();
    }
}
