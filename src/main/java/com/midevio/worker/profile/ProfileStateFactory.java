/*
 * Dagger-style factory for ProfileState. Each get, through newInstance, makes a new state whose
 * features configuration starts as a default FeaturesConfiguration.
 */
package com.midevio.worker.profile;

import dagger.internal.Factory;

public final class ProfileStateFactory implements Factory<ProfileState> {

    /**
     * Class initialization creates the shared factory lazily and only once.
     */
    private static final class InstanceHolder {
        private static final ProfileStateFactory INSTANCE = new ProfileStateFactory();
    }

    public static ProfileStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProfileState newInstance() {
        return new ProfileState();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public ProfileState get() {
        return newInstance();
    }
}
