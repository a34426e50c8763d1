/*
 * Bridges AppModule.provideSharedPreferences into a Dagger Factory without caching: each get asks
 * the module, which reopens the same named preferences file, and null results are rejected. It
 * shares its simple name with the wrapper class in the sharedpreferences package, so
 * DaggerAppComponent refers to that one by its full name.
 */
package com.midevio.worker.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
    private final AppModule module;

    public SharedPreferencesProvider(AppModule module) {
        this.module = module;
    }

    public static SharedPreferencesProvider create(AppModule module) {
        return new SharedPreferencesProvider(module);
    }

    public static SharedPreferences provideSharedPreferences(AppModule module) {
        return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module);
    }
}
