/*
 * Feeds the map screen from the offer pair stored by the data manager. On the first resume that
 * finds an offer, it passes the title and a location built from the offer's address and
 * coordinates to initMap.
 */
package com.midevio.worker.module.jobsearchdetail.map;

import android.util.Pair;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.Location;
import com.midevio.worker.module.common.base.BasePresenter;

/**
 * Shows the offer last loaded by the detail screen on the map.
 */
public final class JobSearchDetailMapPresenter extends BasePresenter {

    private final JobSearchDetailMapView view;
    private boolean isMapInitialized;

    public JobSearchDetailMapPresenter(JobSearchDetailMapView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip this step, so the map is set up once; if no offer was stored yet, the
        // flag stays false and the next resume tries again.
        if (isMapInitialized) {
            return;
        }
        Pair<FullOffer, Coordinates> offer = getDataManagerAccessor().getPrimaryRecord();
        if (offer != null && offer.first != null) {
            isMapInitialized = true;
            String title = offer.first.getTitle();
            // A missing title is passed as an empty string.
            view.initMap(title != null ? title : "", new Location(offer.first.getAddress(), offer.second));
        }
    }
}
