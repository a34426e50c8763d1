/*
 * Dagger-style factory for CandidateJobsRepository: the factory itself is shared, while each get
 * builds a new repository and, through its base class, a new HTTP client.
 */
package com.midevio.worker.network.candidatejobs;

import dagger.internal.Factory;

public final class CandidateJobsRepositoryFactory implements Factory<CandidateJobsRepository> {

    /**
     * The JVM initializes this holder only when getInstance first reads it, and only once, even
     * across threads.
     */
    private static final class InstanceHolder {
        private static final CandidateJobsRepositoryFactory INSTANCE = new CandidateJobsRepositoryFactory();
    }

    public static CandidateJobsRepositoryFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CandidateJobsRepository newInstance() {
        return new CandidateJobsRepository();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public CandidateJobsRepository get() {
        return newInstance();
    }
}
