/*
 * Dagger factory for MockApiProvider; its one instance is built lazily by the holder class, and
 * since MockApiProvider has no fields or methods, each object get() returns carries no state.
 */
package com.midevio.worker.data.provider.network.mockapi;

import dagger.internal.Factory;

public final class MockApiProviderFactory implements Factory<MockApiProvider> {

    private static final class InstanceHolder {
        private static final MockApiProviderFactory INSTANCE = new MockApiProviderFactory();
    }

    public static MockApiProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MockApiProvider newInstance() {
        return new MockApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public MockApiProvider get() {
        return newInstance();
    }
}
