/*
 * Turns a postal address into coordinates through the platform Geocoder. The lookup is wrapped in
 * an Observable, so it runs only when subscribed, and on the subscribing thread.
 */
package com.midevio.worker.provider.location;

import android.location.Address;
import android.location.Geocoder;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.misc.exception.NotFoundException;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Geocoding: the position of a postal address.
 */
public final class LocationProvider {

    private final Provider<Geocoder> geocoderProvider;

    @Inject
    public LocationProvider(Provider<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * The position of the first match for the address; NotFoundException when there is none.
     */
    public final Observable<Coordinates> getCoordinates(String address) {
        // fromCallable delays the lookup until subscription and passes the Geocoder's IOException
        // or the NotFoundException to onError. A fresh Geocoder is taken from the provider each
        // time.
        return Observable.fromCallable(() -> {
            // At most one match is asked for, so only the first result is read.
            List<Address> addresses = geocoderProvider.get().getFromLocationName(address, 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new NotFoundException();
            }
            // Longitude is passed before latitude.
            return new Coordinates(addresses.get(0).getLongitude(), addresses.get(0).getLatitude());
        });
    }
}
