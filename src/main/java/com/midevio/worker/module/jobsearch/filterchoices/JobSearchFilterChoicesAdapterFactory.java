/*
 * Singleton Function0 that returns a new JobSearchFilterChoicesAdapter on each invoke; the
 * activity's lazy delegate calls it only on first access.
 */
package com.midevio.worker.module.jobsearch.filterchoices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JobSearchFilterChoicesAdapterFactory extends Lambda<JobSearchFilterChoicesAdapter> implements Function0<JobSearchFilterChoicesAdapter> {

    public static final JobSearchFilterChoicesAdapterFactory instance = new JobSearchFilterChoicesAdapterFactory();

    JobSearchFilterChoicesAdapterFactory() {
        // Declares an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final JobSearchFilterChoicesAdapter invoke() {
        return new JobSearchFilterChoicesAdapter();
    }
}
