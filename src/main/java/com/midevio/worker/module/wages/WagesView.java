package com.midevio.worker.module.wages;

import android.util.Pair;

import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BaseView;

/**
 * Contract of the wages pager (advance payments, salaries, CET), driven by WagesPresenter.
 */
public interface WagesView extends BaseView {

    void toggleLoading(boolean show);

    /**
     * Shows the tab named by the screen's "selectedTab" extra.
     */
    void setSelectedTab();

    /**
     * first: whether the user may have a CET; second: the state of the CET file.
     */
    void setCetStatus(Pair<Boolean, FileStatus> isEligibleCetStatusPair);

    void setPagerAdapter(boolean salariesAllowed, boolean canGoToSalaries);

    void openAdvancedPayments();

    void openWages();

    void openCet();
}
