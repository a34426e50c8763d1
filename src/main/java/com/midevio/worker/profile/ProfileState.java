package com.midevio.worker.profile;

import com.midevio.worker.data.model.FeaturesConfiguration;

import javax.inject.Inject;

/**
 * Holds the feature flags and messages of the digital configuration, as last loaded.
 */
public final class ProfileState {

    private FeaturesConfiguration featuresConfiguration;

    @Inject
    public ProfileState() {
    }

    public final FeaturesConfiguration getFeaturesConfiguration() {
        return featuresConfiguration;
    }

    public final void setFeaturesConfiguration(FeaturesConfiguration featuresConfiguration) {
        this.featuresConfiguration = featuresConfiguration;
    }
}
