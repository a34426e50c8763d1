/*
 * Supplies AssignmentsProvider instances to Dagger. The factory itself is a lazily created
 * singleton, but get builds a new provider on every call.
 */
package com.midevio.worker.assignments.network;

import dagger.internal.Factory;

public final class AssignmentsProviderFactory implements Factory<AssignmentsProvider> {

    /**
     * The holder class is loaded only when getInstance first runs, so the singleton is created
     * lazily and without locking.
     */
    private static final class InstanceHolder {
        private static final AssignmentsProviderFactory INSTANCE = new AssignmentsProviderFactory();
    }

    public static AssignmentsProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AssignmentsProvider create() {
        return new AssignmentsProvider();
    }

    @Override
    public AssignmentsProvider get() {
        return create();
    }
}
