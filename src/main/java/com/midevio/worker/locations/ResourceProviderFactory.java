/*
 * Builds ResourceProvider objects for Dagger; get asks the Context provider for a context on every
 * call and creates a new ResourceProvider from it, while create and newInstance let generated code
 * wire it directly.
 */
package com.midevio.worker.locations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final Provider<Context> contextProvider;

    public ResourceProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(Provider<Context> contextProvider) {
        return new ResourceProviderFactory(contextProvider);
    }

    public static ResourceProvider newInstance(Context context) {
        return new ResourceProvider(context);
    }

    @Override
    public ResourceProvider get() {
        return newInstance(contextProvider.get());
    }
}
