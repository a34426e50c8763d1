/*
 * Wraps AppModule.provideContext as a Dagger Factory; get calls the static provideContext each
 * time, which throws if the module returns null. DaggerAppComponent uses both the factory, for its
 * provider chains, and the static method, for getContext.
 */
package com.midevio.worker.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(AppModule module) {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
