/*
 * Dagger factory for CandidateApiProvider; here the shared instance is reached through create.
 * Each get builds a new provider, and with it a new candidate API client.
 */
package com.midevio.worker.candidateapi;

import dagger.internal.Factory;

public final class CandidateApiProviderFactory implements Factory<CandidateApiProvider> {

    private static final class InstanceHolder {
        private static final CandidateApiProviderFactory INSTANCE = new CandidateApiProviderFactory();
    }

    public static CandidateApiProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CandidateApiProvider newInstance() {
        return new CandidateApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public CandidateApiProvider get() {
        return newInstance();
    }
}
