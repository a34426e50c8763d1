package com.midevio.worker.module.jobsearchdetail.map;

import com.midevio.worker.data.model.Location;
import com.midevio.worker.module.common.base.BaseView;

public interface JobSearchDetailMapView extends BaseView {

    /**
     * The location's name is the offer's address; its coordinates place the marker.
     */
    void initMap(String jobTitle, Location agencyLocation);
}
