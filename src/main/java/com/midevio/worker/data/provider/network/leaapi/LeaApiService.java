/*
 * Retrofit declaration of the associate profile endpoints, resolved against the base URL the
 * service is created with; reads are GETs, and updateProfile is the one PUT.
 */
package com.midevio.worker.data.provider.network.leaapi;

import com.midevio.worker.data.provider.network.common.dto.BodyCandidate;
import com.midevio.worker.data.provider.network.common.dto.PaymentMethodRequest;
import com.midevio.worker.data.provider.network.common.dto.PaymentMethodResponse;
import com.midevio.worker.data.provider.network.common.dto.PerksResponse;
import com.midevio.worker.data.provider.network.common.dto.ProfileAndRightsResponse;
import com.midevio.worker.data.provider.network.common.dto.UpdateCandidateDataResponse;
import com.midevio.worker.data.provider.network.common.dto.WorkedHoursDto;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The associate's profile API: profile and rights, their update, payment method, worked hours,
 * perks and account deactivation.
 */
public interface LeaApiService {

    @GET("profile")
    Observable<ProfileAndRightsResponse> getProfile();

    /**
     * Both subscription and unavailability updates in LeaApiProvider go through this single PUT,
     * differing only in the BodyCandidate they send.
     */
    @PUT("profile")
    Observable<UpdateCandidateDataResponse> updateProfile(@Body BodyCandidate body);

    @GET("paymentMethod")
    Observable<PaymentMethodResponse> getPaymentMethod();

    /**
     * Completable, like deactivateAccount: the reply body is not decoded, and a non-success HTTP
     * status fails the stream.
     */
    @POST("paymentMethod")
    Completable savePaymentMethod(@Body PaymentMethodRequest body);

    @GET("workedHours")
    Observable<WorkedHoursDto> getWorkedHours();

    @GET("perks")
    Observable<PerksResponse> getPerks();

    @POST("deactivate")
    Completable deactivateAccount();
}
