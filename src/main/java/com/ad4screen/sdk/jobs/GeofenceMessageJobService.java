/*
 * Job service that processes a geofence transition delivered in the job's transient extras.
 * onStartJob rebuilds a Location from the JSON string under triggeringLocation in the
 * GEOFENCE_PAYLOAD bundle and feeds it to LocationTracker. It then records the transition on each
 * known geofence through handleGeofences and passes the location to the location handler and the
 * geofence notifier. The a4sContext field is set in onStartJob and read by handleGeofences, so
 * handleGeofences needs onStartJob to have run first.
 */
package com.ad4screen.sdk.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.os.Bundle;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.location.LocationTracker;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;
import com.ad4screen.sdk.service.modules.inapp.GeofenceDistance;
import com.ad4screen.sdk.time.TimeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(26)
public class GeofenceMessageJobService extends JobService
{
    private static final String TAG = GeofenceMessageJobService.class.getSimpleName();
    private A4SService.A4SContext a4sContext;
    /**
     * Whole transient-extras bundle; the geofence ids and transition are read from it, not from
     * the nested payload bundle.
     */
    private Bundle transientExtras;

    /**
     * Updates the stored geofences named in the ids array with this detection and the location;
     * ids not yet in the database are skipped rather than created. Example: ids {"a","LIMIT"} with
     * an exit transition stores only a, with its detected count raised by one, and then asks for
     * the nearest geofences to be recomputed.
     */
    private void handleGeofences(Bundle bundle, Location location)
    {
        String[] ids = bundle.getStringArray("ids");
        // Bundle.getInt gives 0 when the key is absent.
        int transition = bundle.getInt("transition");

        if (ids != null)
        {
            // Taken once, so every geofence in this batch gets the same detected time.
            Date date = TimeProvider.getInstance().getCurrentDate();

            List<Geofence> geofences = new ArrayList<Geofence>(ids.length);

            A4SGeofenceResolver geofenceResolver = new A4SGeofenceResolver(a4sContext.getContext());
            List<String> geoIds = Arrays.asList(ids);
            for (String id : geoIds)
            {
                // LIMIT is a marker id, not a stored geofence; it only matters for the
                // recalculation below.
                if (id.equals("LIMIT"))
                {
                    continue;
                }
                Log.debug(TAG + "|handleGeofences id=" + id);
                final Geofence geofence = geofenceResolver.getGeofenceByClientId(id);

                if (geofence == null)
                {
                    Log.info(TAG + "|handleGeofences geofence(" + id + ") is not yet in DB, ignore it");
                    continue;
                }

                final double distance = GeofenceDistance.computeDistance(location, geofence);

                Log.debug(TAG + "|handleGeofences geofence(" + id + ") distance: " + String.format("%.02f", distance) + ", lat: " + location.getLatitude() + ", long: " + location.getLongitude());

                geofence.setDetectedCount(geofence.getDetectedCount() + 1);
                geofence.setDeviceLatitude(location.getLatitude());
                geofence.setDeviceLongitude(location.getLongitude());
                geofence.setDistance(distance);
                geofence.setDetectedTime(date);
                // Other transition values leave the last transition as it was.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER)
                {
                    geofence.setLastTransition("enter");
                }
                else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT)
                {
                    geofence.setLastTransition("exit");
                }

                geofences.add(geofence);
            }

            // Update the geofence table
            geofenceResolver.updateGeofences(geofences);
            Log.debug(TAG + "|handleGeofences updated geofences: " + geofences.size());

            // If the nearest geofence exit and the LIMIT was reached, find new nearest geofences
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT && geoIds.contains("LIMIT"))
            {
                Log.info(TAG + "|LIMIT geofence has been reached, recalculate nearest geofences");
                a4sContext.getGeofenceManager().updateNearestGeofences(true, false);
            }
        }
    }

    @Override
    public boolean onStartJob(JobParameters params)
    {
        Log.debug(TAG + "|started");
        a4sContext = A4SService.getA4SContext();

        if (a4sContext == null)
        {
            Log.warn(TAG + "|A4SContext is null. Cancelling job");
            jobFinished(params, false);
            return false;
        }

        transientExtras = params.getTransientExtras();
        Bundle geofenceExtras = transientExtras.getBundle("com.ad4screen.sdk.extra.GEOFENCE_PAYLOAD");
        // With no payload bundle the job is finished here; both branches below need the bundle, so
        // nothing else runs, though true is still returned.
        if (geofenceExtras == null)
        {
            Log.warn(TAG + "|Geofence bundle is null. Cannot process geofence message");

            Log.debug(TAG + "|finishing");
            jobFinished(params, false);
        }

        // Each location field is copied only when present and not JSON null, so absent fields keep
        // Location's defaults, and the provider stays fused unless one is given.
        if (geofenceExtras != null && geofenceExtras.containsKey("triggeringLocation"))
        {
            try
            {
                JSONObject location = new JSONObject(geofenceExtras.getString("triggeringLocation"));
                Location locationWrapper = new Location("fused");

                if (!location.isNull("provider"))
                {
                    locationWrapper.setProvider(location.getString("provider"));
                }
                if (!location.isNull("latitude"))
                {
                    locationWrapper.setLatitude(location.getDouble("latitude"));
                }
                if (!location.isNull("longitude"))
                {
                    locationWrapper.setLongitude(location.getDouble("longitude"));
                }
                if (!location.isNull("altitude"))
                {
                    locationWrapper.setAltitude(location.getDouble("altitude"));
                }
                if (!location.isNull("accuracy"))
                {
                    // Accuracy, bearing and speed are read as doubles and narrowed to float for
                    // the Location setters.
                    locationWrapper.setAccuracy((float) location.getDouble("accuracy"));
                }
                if (!location.isNull("bearing"))
                {
                    locationWrapper.setBearing((float) location.getDouble("bearing"));
                }
                if (!location.isNull("speed"))
                {
                    locationWrapper.setSpeed((float) location.getDouble("speed"));
                }
                if (!location.isNull("time"))
                {
                    locationWrapper.setTime(location.getLong("time"));
                }

                // The tracker gets the location before the geofences are updated and before the
                // location handler and notifier see it.
                LocationTracker.getInstance(a4sContext.getContext()).updateLocation(locationWrapper);

                handleGeofences(transientExtras, locationWrapper);
                a4sContext.getLocationHandler().onLocationChanged(locationWrapper);
                a4sContext.getGeofenceNotifier().notifyGeofences(transientExtras);

                Log.debug(TAG + "|finishing");
                jobFinished(params, false);
            }
            catch (JSONException e)
            {
                Log.error(TAG + "|Error while parsing triggeringLocation information, aborting...");
            }
        }
        else if (geofenceExtras != null)
        {
            // A payload without triggeringLocation is dropped and the job ends.
            Log.warn(TAG + "|triggeringLocation is missing. Cannot process geofence message");

            Log.debug(TAG + "|finishing");
            jobFinished(params, false);
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {
        Log.debug(TAG + "|stopped");
        // True asks the scheduler to reschedule the job if the system stops it.
        return true;
    }
}
