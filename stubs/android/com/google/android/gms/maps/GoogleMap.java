// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), because the maps services only work against Google Play
// services on a device, which no host here has. Only the members the app calls.
// A map that draws no tiles: it keeps its camera (target and zoom, over a 1080 x 1920 px viewport),
// reports the camera idle after each move, shows each marker as a view in the map's frame (tagged
// with its Marker, described by its title) that a tap reports to the marker click listener, and
// builds the info window of a marker through the adapter when the marker shows it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.HashMap;
import java.util.Map;

public final class GoogleMap {
    private static final int VIEWPORT_WIDTH_PX = 1080;
    private static final int VIEWPORT_HEIGHT_PX = 1920;
    private static final float DEFAULT_ZOOM = 4f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup frame;
    private final Map<Marker, View> pins = new HashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(46.6, 2.4);
    private float zoom = DEFAULT_ZOOM;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private View infoWindow;

    GoogleMap(ViewGroup frame) {
        this.frame = frame;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        View pin = new View(frame.getContext());
        pin.setTag(marker);
        pin.setContentDescription(marker.getTitle());
        // As on a device: a listener that does not consume the tap leaves the info window shown.
        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
            }
        });
        frame.addView(pin);
        pins.put(marker, pin);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            double zoomForWidth = log2((VIEWPORT_WIDTH_PX - 2.0 * update.padding) * 360.0 / (256.0 * lngSpan));
            double zoomForHeight = log2((VIEWPORT_HEIGHT_PX - 2.0 * update.padding) * 180.0 / (256.0 * latSpan));
            zoom = (float) Math.max(0, Math.min(21, Math.min(zoomForWidth, zoomForHeight)));
        } else {
            target = update.target;
            if (update.zoom >= 0) {
                zoom = update.zoom;
            }
        }
        // The camera comes to rest after the move, as on a device.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        double lngSpan = VIEWPORT_WIDTH_PX * 360.0 / (256.0 * Math.pow(2, zoom));
        double latSpan = VIEWPORT_HEIGHT_PX * 180.0 / (256.0 * Math.pow(2, zoom));
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(target.latitude - latSpan / 2, target.longitude - lngSpan / 2),
                new LatLng(target.latitude + latSpan / 2, target.longitude + lngSpan / 2));
        return new Projection(new VisibleRegion(bounds));
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void removeMarker(Marker marker) {
        frame.removeView(pins.remove(marker));
    }

    public void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindow = view;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
