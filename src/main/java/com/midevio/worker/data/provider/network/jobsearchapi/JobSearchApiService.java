package com.midevio.worker.data.provider.network.jobsearchapi;

import com.midevio.worker.data.provider.network.jobsearchapi.dto.FilterDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FilterFacetDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FullOfferDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.SearchJobsDto;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The job-search API: offers matching a filter (a page of cards), the counts per facet for a
 * filter, and one offer in full.
 */
public interface JobSearchApiService {

    @POST("search")
    Observable<SearchJobsDto> searchOffers(@Body FilterDto filter);

    @POST("facets")
    Observable<FilterFacetDto> getFacets(@Body FilterDto filter);

    @GET("offers/{id}")
    Observable<FullOfferDto> getOffer(@Path("id") String id);
}
