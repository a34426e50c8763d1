/*
 * Contract the home screen implements so its caller can drive it: full-screen and list loading,
 * empty state, the section list, profile and contact details, per-section enabling, badge and
 * notification counts, geolocation and the chrono view.
 */
package com.midevio.worker.module.home;

import android.location.Location;

import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.module.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface HomeView extends BaseView {
    void toggleFullScreenLoading(boolean show);

    void navigateToLogin();

    void hideEmptyState();

    void showEmptyState();

    void clearSections();

    /**
     * Each HomeSection passed in carries its own enabled flag and badge count.
     */
    void showSections(List<? extends HomeSection> homeSections);

    void setSwipeEnabled(boolean enabled);

    /**
     * All five arguments are Strings, so swapping two of them still compiles.
     */
    void showProfileInfo(String photoUrl, String username, String status, String statusUrl, String matricule);

    void showError();

    void showParams(HashMap<ProfileKey, Object> params);

    /**
     * All five arguments are Strings too, so their order must match the implementation.
     */
    void showContactInfo(String email, String phoneLine, String phoneLabel, String phoneCell, String proFrLine);

    void showMessageRes(int userAccount);

    void setDocumentsEnabled(boolean enabled);

    void setAssignmentsEnabled(boolean enabled);

    void dismissDialog();

    void setNotificationCount(int notificationCount);

    void hideLoading();

    void setPerksEnabled(boolean enabled);

    void setTimeRecordsEnabled(boolean enabled);

    void updateGeolocation(Location geolocation);

    void setWagesVisible(boolean visible);

    void toggleChronoView(boolean chronoVisible);

    void resetBadgesNumber();
}
