/*
 * Dagger factory for RightsState with no dependencies: getInstance hands out one shared factory,
 * and each get builds a new RightsState through newInstance.
 */
package com.midevio.worker.profile;

import dagger.internal.Factory;

public final class RightsStateFactory implements Factory<RightsState> {

    /**
     * The class loader creates INSTANCE lazily, on the first getInstance call, and only once.
     */
    private static final class InstanceHolder {
        private static final RightsStateFactory INSTANCE = new RightsStateFactory();
    }

    public static RightsStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RightsState newInstance() {
        return new RightsState();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public RightsState get() {
        return newInstance();
    }
}
