/*
 * Dagger factory for LocationProvider: it keeps the Geocoder provider given to create and passes
 * that same provider to every LocationProvider it builds.
 */
package com.midevio.worker.provider.location;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {

    private final Provider<Geocoder> geocoderProvider;

    public LocationProviderFactory(Provider<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    public static LocationProviderFactory create(Provider<Geocoder> geocoderProvider) {
        return new LocationProviderFactory(geocoderProvider);
    }

    /**
     * Builds a LocationProvider directly, for callers that already hold a Geocoder provider.
     */
    public static LocationProvider newInstance(Provider<Geocoder> geocoderProvider) {
        return new LocationProvider(geocoderProvider);
    }

    /**
     * Returns a new provider on every call, sharing the Geocoder provider.
     */
    @Override
    public LocationProvider get() {
        return newInstance(geocoderProvider);
    }
}
