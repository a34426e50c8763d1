/*
 * Screen contract the preferences presenter drives: one setter per notification switch, loader and
 * error display, and output of profile tracking data.
 */
package com.midevio.worker.module.preferences;

import com.midevio.worker.module.common.base.BaseView;
import com.midevio.worker.analytics.ProfileKey;

import java.util.HashMap;

public interface PreferencesView extends BaseView {
    void checkNotificationStatus();

    void sendAccengageTrackingData(HashMap<ProfileKey, Object> profileData);

    void initAdvancePaymentSwitch(boolean checked);

    void initAssignmentSwitch(boolean checked);

    void initContractToSignSwitch(boolean checked);

    void initLeaveRequestSwitch(boolean checked);

    /**
     * The presenter passes hasError true only when the initial load fails.
     */
    void toggleLoader(boolean isLoading, boolean hasError);

    void initMarketingNewsSwitch(boolean checked);

    void initPayslipSwitch(boolean checked);

    void toggleNotificationsManager(boolean refreshing);

    void showError();
}
