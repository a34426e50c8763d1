/*
 * Shows a map with one marker at the agency's coordinates, titled with the job title, with the
 * agency name as its snippet. The presenter is built with this view and drives initMap. The map
 * loads asynchronously. When the location has no coordinates, no marker is added and the camera is
 * not moved. Each resume logs the screen to Analytics.
 */
package com.midevio.worker.module.jobsearchdetail.map

import com.midevio.worker.R
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.data.model.Location
import com.midevio.worker.module.common.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class JobSearchDetailMapActivity : BaseActivity(R.layout.activity_job_search_detail_map,
        false, true, R.string.job_search_detail_title, true),
        JobSearchDetailMapView {

    private val presenter = JobSearchDetailMapPresenter(this)
    override fun getPresenter(): JobSearchDetailMapPresenter = presenter

    override fun initMap(jobTitle: String, agencyLocation: Location) {
        val fragment = supportFragmentManager.findFragmentById(R.id.job_search_detail_map)
        (fragment as SupportMapFragment).getMapAsync { gmap ->
            val infoWindowAdapter = MapInfoWindowAdapter(this)

            // Everything below depends on coordinates, so a location without them leaves an empty
            // map at its default camera.
            agencyLocation.coordinates?.let {
                val agencyCoordinates = LatLng(it.latitude, it.longitude)

                val markerOptions = MarkerOptions()
                markerOptions.position(agencyCoordinates)
                markerOptions.title(jobTitle)
                markerOptions.snippet(agencyLocation.name)

                val mark = gmap.addMarker(markerOptions)
                // The adapter is set before showInfoWindow so the opened window uses the custom
                // layout.
                gmap.setInfoWindowAdapter(infoWindowAdapter)
                // Centres on the marker at zoom level 12.
                gmap.moveCamera(CameraUpdateFactory.newLatLngZoom(agencyCoordinates, 12f))
                mark.showInfoWindow()
            }
        }
    }

    override fun setTitle(title: String) {
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, ScreenName.JOB_SEARCH_DETAIL_MAP)
    }
}
