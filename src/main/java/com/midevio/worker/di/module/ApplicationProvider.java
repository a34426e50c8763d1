/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface: create wraps a module, and
 * get forwards to the static provideApplication, which throws with the given message if the module
 * returns null. The static form lets callers reach the module without a factory instance.
 */
package com.midevio.worker.di.module;

import com.midevio.worker.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<MainApplication> {
    private final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static MainApplication provideApplication(AppModule module) {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainApplication get() {
        return provideApplication(this.module);
    }
}
