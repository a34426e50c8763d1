package com.midevio.worker.module.preferences;

import com.midevio.worker.module.common.base.BaseView;
import com.midevio.worker.analytics.ProfileKey;

import java.util.HashMap;

public interface PreferencesView extends BaseView {
    void refreshPreferences();

    /**
     * Receives a map holding only the MARKETING_NOTIFICATIONS key.
     */
    void sendAccengageData(HashMap<ProfileKey, Object> profileData);

    void setAdvancedPaymentChecked(boolean checked);

    void setAssignmentsChecked(boolean checked);

    void setContractToSignChecked(boolean checked);

    void setLeaveRequestChecked(boolean checked);

    /**
     * Passing true for hasError means the settings could not be loaded.
     */
    void setLoadingState(boolean isLoading, boolean hasError);

    void setMarketingChecked(boolean checked);

    void setPayslipChecked(boolean checked);

    void setRefreshing(boolean refreshing);

    void showGenericError();
}
