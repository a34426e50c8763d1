/*
 * Retrofit contract for the planning partner's eligibility check, whose answer PlanbitionProvider
 * reduces to a flag.
 */
package com.midevio.worker.network.planbition;

import com.midevio.worker.data.provider.network.common.dto.BodyRequestPlanbitionEligibility;
import com.midevio.worker.data.provider.network.common.dto.PlanbitionEligibilityResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The planning partner: whether the worker can use it.
 */
public interface PlanbitionApiService {

    /**
     * Each subscription sends one POST with the body RequestEligibilityMapper builds from codeLea.
     */
    @POST("eligibility")
    Observable<PlanbitionEligibilityResponse> checkEligibility(@Body BodyRequestPlanbitionEligibility body);
}
