package com.midevio.worker.profile;

import com.midevio.worker.data.model.Rights;
import com.midevio.worker.data.model.UserStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the rights of the signed-in user, as read with the profile. The repository reads the
 * user's status (candidate, temp worker, CDI) from here.
 */
@Singleton
public final class RightsState {
    private Rights rights;

    @Inject
    public RightsState() {
    }

    public final void setRights(Rights rights) {
        this.rights = rights;
    }

    /**
     * The rights of the current session, or null before the profile is read.
     */
    public final Rights getRights() {
        return rights;
    }

    public final UserStatus getUserStatus() {
        return rights != null && rights.getUserStatus() != null ? rights.getUserStatus() : UserStatus.UNKNOWN;
    }

    public final boolean isTempWorker() {
        return getUserStatus() == UserStatus.TEMP_WORKER || getUserStatus() == UserStatus.CDI;
    }

    public final boolean isCDI() {
        return getUserStatus() == UserStatus.CDI;
    }

    public final void clear() {
        rights = null;
    }
}
