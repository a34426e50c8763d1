package com.midevio.worker.module.profilepager;

import com.midevio.worker.module.common.base.BaseView;

/**
 * Screen callbacks driven by ProfilePagerPresenter. The three tab methods follow the ProfileType
 * order.
 */
public interface ProfilePagerView extends BaseView {

    void showLoading();

    void hideLoading();

    void setDisableAccountVisible(boolean visible);

    void setAnnualInterviewsVisible(boolean visible);

    void navigateToChangePassword();

    void navigateToLogin();

    void refreshTabs();

    void showPageContent();

    void showProfileTab();

    void showAnnualInterviewTab();

    void showDocumentsTab();

    void showTabs();
}
