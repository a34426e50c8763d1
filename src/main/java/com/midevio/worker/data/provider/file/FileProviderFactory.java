/*
 * Dagger factory that builds a FileProvider from the context its Provider supplies.
 */
package com.midevio.worker.data.provider.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileProviderFactory implements Factory<FileProvider> {

    private final Provider<Context> contextProvider;

    public FileProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileProvider get() {
        // Each call looks up the context again and returns a new FileProvider.
        return newInstance(contextProvider.get());
    }

    public static FileProviderFactory create(Provider<Context> contextProvider) {
        return new FileProviderFactory(contextProvider);
    }

    public static FileProvider newInstance(Context context) {
        return new FileProvider(context);
    }
}
