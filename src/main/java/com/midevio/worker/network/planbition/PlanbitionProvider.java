/*
 * Asks the planning partner whether the worker with the given codeLea is eligible, and reduces the
 * answer to a Boolean.
 */
package com.midevio.worker.network.planbition;

import com.midevio.worker.network.mapper.RequestEligibilityMapper;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the planning partner's eligibility check.
 */
public final class PlanbitionProvider extends BaseNetworkProvider {

    @Inject
    public PlanbitionProvider() {
    }

    /**
     * Only the eligibility flag survives the map. RxJava emits no null, so a null flag would end
     * the stream with a NullPointerException.
     */
    public final Observable<Boolean> isEligible(String codeLea) {
        return getApiService().checkEligibility(RequestEligibilityMapper.companion.buildEligibilityRequest(codeLea))
                .map(response -> response.getIsEligible());
    }
}
