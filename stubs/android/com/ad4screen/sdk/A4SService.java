// Stand-in for the Accengage (A4S) SDK service and its context, because the SDK is not served by the
// registry. Only the members the SDK's job services (com.ad4screen.sdk.jobs) call.
package com.ad4screen.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ad4screen.sdk.location.LocationTracker;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;
import com.ad4screen.sdk.service.modules.inapp.GeofenceDistance;
import com.ad4screen.sdk.service.modules.push.PushProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class A4SService {
    /** How many geofences are watched around the device. */
    static final int NEAREST_GEOFENCES = 10;

    private static A4SContext a4sContext;

    private A4SService() {}

    static synchronized void start(Context context) {
        if (a4sContext == null) {
            a4sContext = new A4SContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized A4SContext getA4SContext() {
        return a4sContext;
    }

    public static final class A4SContext {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PushProvider pushProvider;
        private final GeofenceManager geofenceManager = new GeofenceManager();
        private final LocationHandler locationHandler = new LocationHandler();
        private final GeofenceNotifier geofenceNotifier = new GeofenceNotifier();

        A4SContext(Context context) {
            this.context = context;
            this.pushProvider = new PushProvider(this);
        }

        public Context getContext() {
            return context;
        }

        public PushProvider getPushProvider() {
            return pushProvider;
        }

        public void post(Runnable runnable) {
            handler.post(runnable);
        }

        public GeofenceManager getGeofenceManager() {
            return geofenceManager;
        }

        public LocationHandler getLocationHandler() {
            return locationHandler;
        }

        public GeofenceNotifier getGeofenceNotifier() {
            return geofenceNotifier;
        }

        /** Keeps the geofences nearest to the last known device location. */
        public final class GeofenceManager {
            private List<Geofence> nearest = Collections.emptyList();

            public void updateNearestGeofences(boolean force, boolean fromLocationChange) {
                final Location location = LocationTracker.getInstance(context).getLocation();
                List<Geofence> all = new ArrayList<>(new A4SGeofenceResolver(context).getGeofences());
                if (location != null) {
                    Collections.sort(all, (a, b) -> Double.compare(GeofenceDistance.computeDistance(location, a),
                            GeofenceDistance.computeDistance(location, b)));
                }
                nearest = all.subList(0, Math.min(NEAREST_GEOFENCES, all.size()));
                Log.debug("GeofenceManager|updateNearestGeofences " + nearest.size());
            }

        }

        /** Forwards location changes to the tracker. */
        public final class LocationHandler {
            public void onLocationChanged(Location location) {
                LocationTracker.getInstance(context).updateLocation(location);
            }
        }

        /** Records the last geofence transition it was told of. */
        public final class GeofenceNotifier {
            private Bundle lastNotification;

            public void notifyGeofences(Bundle extras) {
                lastNotification = extras;
                Log.debug("GeofenceNotifier|notifyGeofences " + extras);
            }

        }
    }
}
