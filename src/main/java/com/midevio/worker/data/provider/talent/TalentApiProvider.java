/*
 * Fetches the worker's summary sheet from the talent service and converts the decoded SummarySheet
 * into a TalentSummarySheet through TalentMapper; nothing is cached, so each subscription requests
 * it again.
 */
package com.midevio.worker.data.provider.talent;

import com.midevio.worker.data.mapper.talent.TalentMapper;
import com.midevio.worker.data.model.TalentSummarySheet;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the talent API.
 */
public final class TalentApiProvider extends BaseNetworkProvider {

    @Inject
    public TalentApiProvider() {
    }

    public final Observable<TalentSummarySheet> getTalentSummarySheet() {
        return getApiService().getSummarySheet().map(response -> TalentMapper.Companion.mapSummarySheet(response));
    }
}
