package com.midevio.worker.provider.network.agencydetailsapi;

import com.midevio.worker.agencydetails.dto.AgencyDetailsResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The agency API: one agency (branch) by its code.
 */
public interface AgencyDetailsApiService {

    @GET("agencies/{code}")
    Observable<AgencyDetailsResponse> getAgencyDetails(@Path("code") String agencyCode);
}
