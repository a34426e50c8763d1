package com.midevio.worker.profile;

import com.midevio.worker.data.model.FeaturesConfiguration;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the features configuration last read from the digital config (which screens and actions
 * are open, and the message shown when one is closed).
 */
@Singleton
public final class ProfileState {
    private FeaturesConfiguration featuresConfiguration = new FeaturesConfiguration();

    @Inject
    public ProfileState() {
    }

    public final FeaturesConfiguration getFeaturesConfiguration() {
        return featuresConfiguration;
    }

    public final void setFeaturesConfiguration(FeaturesConfiguration featuresConfiguration) {
        if (featuresConfiguration != null) {
            this.featuresConfiguration = featuresConfiguration;
        }
    }
}
