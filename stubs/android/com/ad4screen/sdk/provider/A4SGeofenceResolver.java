// Stand-in for the Accengage (A4S) SDK geofence table, because the SDK is not served by the registry.
// The geofences live in memory, keyed by their client id.
package com.ad4screen.sdk.provider;

import android.content.Context;

import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class A4SGeofenceResolver {
    private static final Map<String, Geofence> GEOFENCES = new LinkedHashMap<>();

    public A4SGeofenceResolver(Context context) {}

    public Geofence getGeofenceByClientId(String clientId) {
        synchronized (GEOFENCES) {
            return GEOFENCES.get(clientId);
        }
    }

    public void updateGeofences(List<Geofence> geofences) {
        synchronized (GEOFENCES) {
            for (Geofence geofence : geofences) {
                GEOFENCES.put(geofence.getClientId(), geofence);
            }
        }
    }

    public List<Geofence> getGeofences() {
        synchronized (GEOFENCES) {
            return new ArrayList<>(GEOFENCES.values());
        }
    }
}
