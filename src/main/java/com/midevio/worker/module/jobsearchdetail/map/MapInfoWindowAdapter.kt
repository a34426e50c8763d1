/*
 * Builds the content of a marker's info window by inflating a layout and filling its title and
 * description from the marker's title and snippet.
 */
package com.midevio.worker.module.jobsearchdetail.map

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.midevio.worker.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter{

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the map's default window frame and makes the map call
        // getInfoContents for the inner view.
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        marker?.let {

            // The context has to be an Activity for this cast to succeed.
            val viewGroup = (context as Activity).layoutInflater.inflate(R.layout.job_search_detail_map_infowindow, null)

            val infoTitle = viewGroup.findViewById<TextView>(R.id.job_search_detail_map_infoview_title)
            val infoDescription = viewGroup.findViewById<TextView>(R.id.job_search_detail_map_infoview_description)

            infoTitle.text = it.title
            infoDescription.text = it.snippet

            return viewGroup
        }

        // With no marker, returning null leaves the default contents.
        return null
    }

}
