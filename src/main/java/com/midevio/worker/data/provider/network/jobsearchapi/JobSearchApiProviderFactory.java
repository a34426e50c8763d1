/*
 * Dagger factory for JobSearchApiProvider, with one shared factory created lazily through a holder
 * class. Each provider built by get() runs the BaseNetworkProvider field initializer, so each
 * construction calls ApiServices.create once more.
 */
package com.midevio.worker.data.provider.network.jobsearchapi;

import dagger.internal.Factory;

public final class JobSearchApiProviderFactory implements Factory<JobSearchApiProvider> {

    private static final class InstanceHolder {
        private static final JobSearchApiProviderFactory INSTANCE = new JobSearchApiProviderFactory();
    }

    public static JobSearchApiProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static JobSearchApiProvider newInstance() {
        return new JobSearchApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public JobSearchApiProvider get() {
        return newInstance();
    }
}
