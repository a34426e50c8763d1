/*
 * Exposes AppModule.provideGeocoder as an unscoped Dagger Factory, so each get calls the module
 * again and yields a new Geocoder; a null result from the module is rejected by
 * Preconditions.checkNotNull.
 */
package com.midevio.worker.di.module;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeocoderProvider implements Factory<Geocoder> {
    private final AppModule module;

    public GeocoderProvider(AppModule module) {
        this.module = module;
    }

    public static GeocoderProvider create(AppModule module) {
        return new GeocoderProvider(module);
    }

    public static Geocoder provideGeocoder(AppModule module) {
        return Preconditions.checkNotNull(module.provideGeocoder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Geocoder get() {
        return provideGeocoder(this.module);
    }
}
