package com.midevio.worker.testing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The device's position, allowed to the app, and the markers a map shows. */
public final class Maps {
    private Maps() {
    }

    /** The device's network provider, on, has a fix at the position, and the worker allowed the app to use it. */
    public static void locateDevice(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(device).simulateLocation(here);
    }

    /** The marker the map of the fragment shows at the position, once it shows one there. */
    public static View marker(Activity activity, int mapFragmentId, double latitude, double longitude) {
        ViewGroup map = (ViewGroup) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(mapFragmentId).getView();
        View[] found = new View[1];
        Screen.await(() -> {
            for (int i = 0; i < map.getChildCount(); i++) {
                LatLng position = ((Marker) map.getChildAt(i).getTag()).getPosition();
                if (position.latitude == latitude && position.longitude == longitude) {
                    found[0] = map.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
