package com.midevio.worker.candidateapi;

import com.midevio.worker.data.provider.network.common.dto.BodyCandidateUserProfile;
import com.midevio.worker.data.provider.network.common.dto.UpdateCandidateDataResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The candidate API: creation of a candidate account, with its CV.
 */
public interface CandidateApiService {

    @POST("candidates")
    Observable<UpdateCandidateDataResponse> createAccount(@Body BodyCandidateUserProfile body);
}
