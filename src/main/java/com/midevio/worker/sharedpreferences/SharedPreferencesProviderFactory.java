/*
 * Dagger factory that builds a SharedPreferencesProvider from an injected Provider of
 * SharedPreferences.
 */
package com.midevio.worker.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesProviderFactory implements Factory<SharedPreferencesProvider> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SharedPreferencesProviderFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static SharedPreferencesProviderFactory create(Provider<SharedPreferences> provider) {
        return new SharedPreferencesProviderFactory(provider);
    }

    /**
     * Builds directly from a given store, bypassing the Provider.
     */
    public static SharedPreferencesProvider newInstance(SharedPreferences sharedPreferences) {
        return new SharedPreferencesProvider(sharedPreferences);
    }

    @Override
    public SharedPreferencesProvider get() {
        // Pulls the SharedPreferences from the Provider on every call and wraps it in a new
        // SharedPreferencesProvider, so no instance is cached here.
        return newInstance(this.preferencesProvider.get());
    }
}
