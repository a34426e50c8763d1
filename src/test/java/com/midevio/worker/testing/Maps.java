package com.midevio.worker.testing;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The device's position and the worker's answer to the location request, and the markers a map shows. */
public final class Maps {
    private Maps() {
    }

    /** The device's network provider, on, has a fix at the position. */
    public static void locateDevice(double latitude, double longitude) {
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(device).simulateLocation(here);
    }

    /** Waits for the screen to ask for permissions and allows them, as the worker would in the system dialog. */
    public static void allowAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        Screen.await(() -> (asked[0] = shadowOf(activity).getLastRequestedPermission()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[0].requestedPermissions);
        int[] granted = new int[asked[0].requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions, granted);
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
