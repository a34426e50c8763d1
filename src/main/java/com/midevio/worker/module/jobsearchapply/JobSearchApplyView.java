/*
 * Contract the presenter uses to drive the screen: the offer text, the login-state variant, the
 * loader, two error dialogs, and a hook that runs the default back behaviour.
 */
package com.midevio.worker.module.jobsearchapply;

import com.midevio.worker.module.common.base.BaseView;

public interface JobSearchApplyView extends BaseView {

    void showUnavailableOfferError();
    void showError();
    void setOfferInfo(String job, String contract, String location);

    void toggleApplyForOfferLoading(boolean show);

    void setLoggedIn(boolean loggedIn);

    void applyOnBackPressed();
}
