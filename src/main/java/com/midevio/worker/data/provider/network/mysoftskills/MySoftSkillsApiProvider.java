/*
 * Emits only the url string from the soft-skills response; under RxJava 3 a null url fails the
 * stream with NullPointerException instead of emitting.
 */
package com.midevio.worker.data.provider.network.mysoftskills;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the soft-skills partner's page address.
 */
public final class MySoftSkillsApiProvider extends BaseNetworkProvider {

    @Inject
    public MySoftSkillsApiProvider() {
    }

    public final Observable<String> getUrl() {
        return getApiService().getUrl().map(response -> response.getUrl());
    }
}
