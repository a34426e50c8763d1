package com.midevio.worker.network.candidatejobs;

import com.midevio.worker.data.provider.network.common.dto.BodyCandidateUserProfile;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Applications to job offers, by a signed-in worker or with a new account. A 410 answer means the
 * offer has expired (see StatusCodeInterceptor).
 */
public interface CandidateJobsApiService {

    @Headers("isCustomStatusCode: /candidateJobs/v1.0/jobs/apply")
    @POST("jobs/{offerId}/apply")
    Completable apply(@Path("offerId") String offerId);

    @Headers("isCustomStatusCode: /candidateJobs/v1.0/jobs/applyWithAccount")
    @POST("jobs/{offerId}/applyWithAccount")
    Completable applyWithAccount(@Path("offerId") String offerId, @Body BodyCandidateUserProfile body);
}
