/*
 * Keeps a Google map and the agency markers placed on it, and turns map events into calls to
 * listeners set from outside. The constructor asks for the map asynchronously, and the map field
 * stays null until onMapReady runs, so the camera and marker methods can only be used after that
 * callback. onMapReady also installs the camera-idle and marker-click handlers, then calls the
 * ready listener last. zoomToClosestThree sorts the current marker positions by distance from the
 * camera target and fits the camera to the nearest three, kept symmetric around that target.
 */
package com.midevio.worker.module.agencies;

import com.midevio.worker.R;
import com.midevio.worker.coordinates.CoordinatesFactory;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.util.LocationUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps a Google map: manages agency markers, camera movements and the listeners
 * notified about map readiness, camera moves and marker clicks.
 */
public final class MapHelper implements OnMapReadyCallback {
    /**
     * Markers added through addMarkerFor; clearMarkers removes them from both the map and this
     * list.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Fixed at three slots and refilled on each zoom; when there are fewer than three markers, the
     * unused slots are null.
     */
    private final LatLng[] closestAgencies = new LatLng[3];
    private Function1<? super Coordinates, Unit> onCenterMovedListener;
    private Function2<? super Double, ? super Double, Unit> onMarkerClickedListener;
    private Function0<Unit> onMapReadyListener;
    private GoogleMap googleMap;
    private BitmapDescriptor markerIcon;

    /**
     * The map arrives later through onMapReady on this object.
     */
    public MapHelper(SupportMapFragment supportMapFragment) {
        supportMapFragment.getMapAsync(this);
    }

    private void prepareClosestAgencies() {

        // 0. Create simple list of positions
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : markers) {
            positions.add(marker.getPosition());
        }

        // 1. Find 3 POIs with the smallest distance from a central point
        final LatLng center = getCenter();
        // Ascending by distance, so the nearest marker ends up first; for example, distances 5, 2
        // and 9 give the order 2, 5, 9.
        Collections.sort(positions, new Comparator<LatLng>() {
            @Override
            public int compare(LatLng position1, LatLng position2) {
                return compareByDistanceToCenter(position1, position2, center);
            }
        });

        // force overwritting results instead of createing new collection
        Arrays.fill(closestAgencies, null);
        // With two markers the size is 2, so the third slot keeps the null set by the fill above.
        int size = Math.min(3, positions.size());
        for (int i = 0; i < size; i++) {
            closestAgencies[i] = positions.get(i);
        }
    }

    public void centerOn(Coordinates coordinates) {
        // The zoom is always 12, whatever the current zoom is.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()), 12.0f));
    }

    public int getNumberOfVisibleMarkers() {
        List<Marker> visibleMarkers = new ArrayList<>();
        for (Marker marker : markers) {
            // Counts a marker only when its position lies inside the bounds of the part of the map
            // now on screen.
            Projection projection = googleMap.getProjection();
            if (projection.getVisibleRegion().latLngBounds.contains(marker.getPosition())) {
                visibleMarkers.add(marker);
            }
        }
        return visibleMarkers.size();
    }

    public Function1<Coordinates, Unit> getOnCenterMovedListener() {
        return (Function1<Coordinates, Unit>) onCenterMovedListener;
    }

    public Function2<Double, Double, Unit> getOnMarkerClickedListener() {
        return (Function2<Double, Double, Unit>) onMarkerClickedListener;
    }

    public void zoomToClosestThree() {
        // At least one marker must exist here, because the bounds below are built only from marker
        // positions.
        prepareClosestAgencies();

        // 2. Include each of the closest positions and its mirror image across the map center
        // in a single bounds, so that the center stays in the middle
        LatLngBounds.Builder bestBoundsBuilder = new LatLngBounds.Builder();

        final LatLng center = googleMap.getCameraPosition().target;
        List<LatLngBounds.Builder> boundsBuilders = new ArrayList<>(closestAgencies.length);
        for (LatLng position : closestAgencies) {
            if (position == null) {
                continue;
            }
            bestBoundsBuilder.include(position);
            // The mirror point is 2 × center − position; with center (10, 20) and position (11,
            // 22) it is (9, 18), so the bounds stay centered on the camera target.
            bestBoundsBuilder.include(getOppositeFor(position, center));
            boundsBuilders.add(bestBoundsBuilder);
        }

        // 3. Move the camera so the bounds are visible with some padding
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bestBoundsBuilder.build(), 50);
        // The 50-pixel padding keeps the outer markers away from the map edge, and the camera
        // jumps without animation.
        googleMap.moveCamera(cameraUpdate);
    }

    public void setOnCenterMovedListener(Function1<? super Coordinates, Unit> onCenterMovedListener) {
        this.onCenterMovedListener = onCenterMovedListener;
    }

    public LatLng getCenter() {
        return googleMap.getCameraPosition().target;
    }

    public void setOnMarkerClickedListener(Function2<? super Double, ? super Double, Unit> onMarkerClickedListener) {
        this.onMarkerClickedListener = onMarkerClickedListener;
    }

    public void setOnMapReadyListener(Function0<Unit> onMapReadyListener) {
        this.onMapReadyListener = onMapReadyListener;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The icon is loaded before any marker can be added, because addMarkerFor reads it.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.midevio_pin);
        this.googleMap = googleMap;

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // This runs after any camera move, including the ones made by centerOn and
                // zoomToClosestThree, so the listener receives the new center each time.
                LatLng target = googleMap.getCameraPosition().target;

                Function1<Coordinates, Unit> listener = getOnCenterMovedListener();
                if (listener != null) {
                    listener.invoke(CoordinatesFactory.INSTANCE.create(target.latitude, target.longitude));
                }
            }
        });

        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng position = marker.getPosition();
                Function2<Double, Double, Unit> listener = getOnMarkerClickedListener();
                if (listener != null) {
                    listener.invoke(position.latitude, position.longitude);
                }
                // Returning true consumes the click, so the map's default handling of a marker
                // click does not run.
                return true;
            }
        });

        // The ready listener is called last, after the map and both handlers are in place; a
        // listener set after this point is never called.
        Function0<Unit> listener = onMapReadyListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public void clearMarkers() {
        for (Marker m : markers) {
            // Each marker is removed from the map before the list is cleared; otherwise it would
            // stay visible with no reference left to remove it.
            m.remove();
        }
        markers.clear();
    }

    public void addMarkerFor(Coordinates coordinates) {
        final LatLng position = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
        final GoogleMap map = googleMap;
        // Uses the map and icon set in onMapReady, so this call only works after the map is ready.
        Marker marker = map.addMarker(new MarkerOptions().position(position).icon(markerIcon));
        markers.add(marker);
    }

    private int compareByDistanceToCenter(LatLng position1, LatLng position2, LatLng center) {
        // Negative, zero or positive depending on whether position1 is nearer to the center than
        // position2, as distanceBetween measures it.
        return Float.compare(
                LocationUtils.distanceBetween(position1, center),
                LocationUtils.distanceBetween(position2, center)
        );
    }

    private LatLng getOppositeFor(LatLng position, LatLng center) {
        return new LatLng(
                2 * center.latitude - position.latitude,
                2 * center.longitude - position.longitude
        );
    }
}
