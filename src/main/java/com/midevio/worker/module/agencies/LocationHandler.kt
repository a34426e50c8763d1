/*
 * Checks the device location settings through Google Play services and, once they are met, streams
 * network-provider fixes to a callback as Coordinates. startLocationRequests sends an asynchronous
 * settings check whose result arrives in onRequestResult. On success, that method registers this
 * object as a LocationListener, so onLocationChanged forwards each fix until onDestroy unregisters
 * it. When the settings need the user, a resolution dialog is started on the activity with request
 * code 1000, and gpsListener is called when no resolution can be shown. lastLocation reads one
 * cached fix, separate from the update stream.
 */
package com.midevio.worker.module.agencies

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.coordinates.CoordinatesFactory
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import timber.log.Timber

class LocationHandler(
    private val activity: Activity,
    private val onLocationFoundListener: ((coordinates: Coordinates) -> Unit)? = null,
    private val mGoogleApiClient: GoogleApiClient,
    private val gpsListener: (() -> Unit)? = null
) : LocationListener {
    /**
     * Assigned only after a successful settings check, so calling onDestroy before that does
     * nothing.
     */
    private var locationManager: LocationManager? = null

    private fun onRequestResult(result: LocationSettingsResult) {
        try {
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Clears any registration from an earlier successful check before registering
                    // again, so repeated checks keep one registration for this listener.
                    locationManager?.removeUpdates(this)
                    // Zero minimum time and distance ask for every network-provider update,
                    // whatever interval the settings request described.
                    locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, this)
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        status.startResolutionForResult(activity, 1000) //resolve in order to show dialog to enable GPS
                    } catch (e: IntentSender.SendIntentException) {
                        // The resolution intent could not be sent.
                        gpsListener?.invoke()
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                    gpsListener?.invoke()
                }
            }
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }

    fun onDestroy() {
        locationManager?.removeUpdates(this)
    }

    fun startLocationRequests() {
        // The request only describes the needs to the settings check; the actual updates are
        // registered separately in onRequestResult.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER)
        mLocationRequest.setInterval(10000L)
        mLocationRequest.setFastestInterval(1000L)

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        builder.setAlwaysShow(true)

        val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
            override fun onResult(result: LocationSettingsResult) {
                onRequestResult(result)
            }
        })
    }

    override fun onLocationChanged(location: Location) {
        onLocationFoundListener?.invoke(CoordinatesFactory.create(location.latitude, location.longitude))
    }

    @Suppress("TooGenericExceptionCaught", "MissingPermission")
    val lastLocation: Location?
        get() {
            // Prefers the fused provider's cached fix and falls back to the GPS provider's last
            // known location, giving null when neither has one or permission is missing.
            return try {
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) ?:
                (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: SecurityException) {
                Timber.e(e)
                null
            }
        }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

}
