package com.midevio.worker.data.provider.network.tessiapi;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the e-contracts single sign-on: the token that opens the contracts space.
 */
public final class TessiLeaApi extends BaseNetworkProvider {

    @Inject
    public TessiLeaApi() {
    }

    public final Observable<String> getToken() {
        return getApiService().getSsoToken().map(response -> response.getTessiToken());
    }
}
