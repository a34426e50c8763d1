package com.midevio.worker.profile;

import com.midevio.worker.data.model.Rights;
import com.midevio.worker.data.model.UserStatus;

import javax.inject.Inject;

/**
 * Holds the rights of the signed-in worker, as the profile API last returned them.
 */
public final class RightsState {

    private Rights rights;

    @Inject
    public RightsState() {
    }

    public final Rights getRights() {
        return rights;
    }

    public final void setRights(Rights rights) {
        this.rights = rights;
    }

    /**
     * The worker's status (temp worker, permanent, candidate), or null before the profile is loaded.
     */
    public final UserStatus getUserStatus() {
        return rights != null ? rights.getUserStatus() : null;
    }
}
