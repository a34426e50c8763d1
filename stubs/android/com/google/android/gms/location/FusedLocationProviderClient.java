// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location), because fused location and the location settings
// only talk to Google Play services on the device, which no host here has. Only the members the
// app calls. Positions come from the device LocationManager: the host sets them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers location calls from the device LocationManager, not Google Play services, keeping one
 * listener per callback so a repeat request or removal unregisters the old one.
 */
public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(DeviceLocation.lastKnown(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Answers the device's last known position first, when it has one, then every new fix of its
     * network and GPS providers.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final Looper callbackLooper = looper != null ? looper : Looper.getMainLooper();
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            LocationManager manager = DeviceLocation.manager(context);
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Unlike the real client, priority and interval are ignored; only the fastest
                    // interval sets the minimum time, and providers off at request time never
                    // register.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, callbackLooper);
                }
            }
            listeners.put(callback, listener);
            final Location last = DeviceLocation.lastKnown(context);
            if (last != null) {
                new Handler(callbackLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listeners.containsKey(callback)) {
                            callback.onLocationResult(LocationResult.create(Collections.singletonList(last)));
                        }
                    }
                });
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            DeviceLocation.manager(context).removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
