/*
 * Lists the screen operations for the profile pager: switching loading, success and error states,
 * showing dialogs, building pages from the annual-interview flag, and tagging or selecting tabs.
 */
package com.midevio.worker.module.profilepager;

import com.midevio.worker.module.common.base.BaseView;

public interface ProfilePagerView extends BaseView {

    void showLoadingViewState();

    void showSuccessViewState();

    void showDeactivateAccountDialog(boolean hasAcceptedElecSign);

    void fillViewPager(boolean canGoToAnnualInterviews);

    void showChangePasswordSecurityDialog();

    void showErrorViewState();

    void handleBundleActions();

    void showDisableAccountSuccess();

    void tagProfileTab();

    void tagAnnualInterviewTab();

    void tagDocumentsTab();

    void initSelectTab();

    void setSelectedTab();
}
