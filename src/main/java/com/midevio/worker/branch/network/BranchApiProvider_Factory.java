/*
 * Dagger factory for BranchApiProvider. The holder class creates one factory lazily, and every get
 * makes a new provider, each with its own branch-locator client built by its base class.
 */
package com.midevio.worker.branch.network;

import dagger.internal.Factory;

public final class BranchApiProvider_Factory implements Factory<BranchApiProvider> {

    private static final class InstanceHolder {
        private static final BranchApiProvider_Factory INSTANCE = new BranchApiProvider_Factory();
    }

    public static BranchApiProvider_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BranchApiProvider newInstance() {
        return new BranchApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public BranchApiProvider get() {
        return newInstance();
    }
}
