/*
 * Calls the associate profile API and converts each response into an app model or a plain result.
 * Subscriptions and unavailabilities go to the same PUT profile endpoint, with bodies that
 * ECandidateUserProfileMapper builds from the full Profile, and both reduce the reply to a success
 * flag. Perks are computed from the perks response together with worked hours passed in by the
 * caller, so the caller must obtain those, for instance via getWorkedHours, before calling
 * getPerks.
 */
package com.midevio.worker.data.provider.network.leaapi;

import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.WorkedHour;
import com.midevio.worker.data.provider.network.common.dto.EUnAvailabilitiesAction;
import com.midevio.worker.data.provider.network.common.dto.PaymentMethodRequest;
import com.midevio.worker.network.mapper.ECandidateUserProfileMapper;
import com.midevio.worker.network.mapper.PaymentMethodMapper;
import com.midevio.worker.network.mapper.PerksMapper;
import com.midevio.worker.network.mapper.ProfileAndRightsMapper;
import com.midevio.worker.network.mapper.WorkedHoursMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Provider of the associate's profile API ("LEA").
 */
public final class LeaApiProvider extends BaseNetworkProvider {

    @Inject
    public LeaApiProvider() {
    }

    public final Observable<Profile> getProfile() {
        return getApiService().getProfile().map(response -> ProfileAndRightsMapper.Companion.toUserProfile(response));
    }

    /**
     * Sends the e-contract and payslip choices and the contact opt-ins; emits the success flag.
     */
    public final Observable<Boolean> updateSubscriptions(Profile profile, Integer eContractsStatusId, Integer payslipId, Boolean hasAcceptedByPhone, Boolean hasAcceptedByEmail) {
        // Boolean.TRUE.equals makes a null or false success field emit false instead of failing
        // the stream; only an explicit true emits true.
        return getApiService()
                .updateProfile(ECandidateUserProfileMapper.companion.toUpdateAvailabilityDto(profile, eContractsStatusId, payslipId, hasAcceptedByPhone, hasAcceptedByEmail))
                .map(response -> Boolean.TRUE.equals(response.getSuccess()));
    }

    /**
     * Sends the added and removed unavailability periods; emits the success flag.
     */
    public final Observable<Boolean> updateUnavailabilities(Profile profile, EUnAvailabilitiesAction actions) {
        return getApiService()
                .updateProfile(ECandidateUserProfileMapper.companion.toUpdateUnavailabilityDto(profile, actions))
                .map(response -> Boolean.TRUE.equals(response.getSuccess()));
    }

    public final Observable<PaymentMethod> getPaymentMethod() {
        return getApiService().getPaymentMethod().map(response -> PaymentMethodMapper.companion.toPaymentMethod(response));
    }

    /**
     * The worker agrees explicitly by sending the form, so explicitAgreement is always true.
     */
    public final Completable savePaymentMethod(PaymentMethod paymentMethod) {
        // A payment method without a name sends null as the name; otherwise the name's getValue()
        // is sent, with beneficiary and IBAN copied as they are.
        return getApiService().savePaymentMethod(new PaymentMethodRequest(paymentMethod.getName() != null ? paymentMethod.getName().getValue() : null,
                paymentMethod.getBeneficiary(), paymentMethod.getIban(), true));
    }

    public final Observable<List<WorkedHour>> getWorkedHours() {
        // Only the worked-hours list inside the response is handed to the mapper; the rest of the
        // wrapper is dropped.
        return getApiService().getWorkedHours().map(response -> WorkedHoursMapper.companion.fromDtoList(response.getWorkedHours()));
    }

    public final Observable<PerksData> getPerks(List<WorkedHour> workedHours, boolean isCDI) {
        // The workedHours and isCDI arguments are captured by the lambda and combined with the
        // perks response once it arrives.
        return getApiService().getPerks().map(response -> PerksMapper.companion.buildPerks(workedHours, response, isCDI));
    }

    public final Completable deactivateAccount() {
        return getApiService().deactivateAccount();
    }
}
