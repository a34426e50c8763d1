/*
 * Fetches one agency by its code from the agency API and maps the response to the AgencyDetails
 * model.
 */
package com.midevio.worker.provider.network.agencydetailsapi;

import com.midevio.worker.agencydetails.mapper.AgencyDetailsMapper;
import com.midevio.worker.data.model.AgencyDetails;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the agency API.
 */
public final class AgencyDetailsApiProvider extends BaseNetworkProvider {

    @Inject
    public AgencyDetailsApiProvider() {
    }

    public final Observable<AgencyDetails> getAgencyDetails(String agencyCode) {
        // A new mapper is built for each response; the HTTP request starts on subscription.
        return getApiService().getAgencyDetails(agencyCode).map(response -> new AgencyDetailsMapper().map(response));
    }
}
