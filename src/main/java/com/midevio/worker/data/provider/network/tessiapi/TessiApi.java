/*
 * Wraps the e-contracts service, turning its responses into contract summaries or URL strings; the
 * calls for one contract key on Contract.getId().
 */
package com.midevio.worker.data.provider.network.tessiapi;

import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.SearchContractsData;
import com.midevio.worker.network.mapper.ContractsMapper;
import com.midevio.worker.network.mapper.ContractsUrlMapper;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Provider of the e-contracts API.
 */
public final class TessiApi extends BaseNetworkProvider {

    @Inject
    public TessiApi() {
    }

    /**
     * The contracts of one tab (method: the ContractTab value), with the count of unsigned ones.
     */
    public final Observable<SearchContractsData> searchContracts(String method) {
        // The same method string is sent as the query parameter and handed to buildSummary along
        // with the response.
        return getApiService().searchContracts(method).map(response -> ContractsMapper.companion.buildSummary(method, response));
    }

    public final Observable<ResponseBody> downloadContract(Contract contract) {
        // The raw OkHttp body is passed through unmapped, so the subscriber reads the PDF bytes
        // and must close the body.
        return getApiService().downloadContract(contract.getId());
    }

    public final Observable<String> getSignUrl(Contract contract) {
        return getApiService().getSignUrl(contract.getId()).map(response -> response.getSignFrame());
    }

    public final Observable<String> getLoginUrl() {
        return getApiService().getLoginUrl().map(response -> ContractsUrlMapper.companion.toUrl(response));
    }
}
