package com.midevio.worker.module.welcome;

import com.midevio.worker.module.common.base.BasePresenter;

/**
 * Welcome: job search is open to anyone; sign in opens the login page, sign up the account
 * creation, the banner the introduction to the new sign-in.
 */
public final class WelcomePresenter extends BasePresenter {
    private final WelcomeView view;

    public WelcomePresenter(WelcomeView view) {
        super();
        this.view = view;
    }

    /**
     * While the served feature configuration opens the new sign-in, the banner shows its message.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDataManager().isCiamInterstitialEnabled()) {
            view.showCiamBanner(getDataManager().getCiamOnBoardingMessage());
        }
    }

    public final void onJobSearchClicked() {
        getNavigator().goToJobSearch();
    }

    /**
     * true for sign in, false for sign up.
     */
    public final void onAuthenticationClicked(boolean isSignIn) {
        if (isSignIn) {
            getNavigator().goToAuthentication();
        } else {
            getNavigator().openAccountCreation();
        }
    }

    public final void onBannerClicked() {
        getNavigator().openInterstitialIntro();
    }

    /**
     * Welcome opened to sign in again (the session ended): straight on to the login page.
     */
    public final void onAuthenticationExtra(boolean isSignIn) {
        onAuthenticationClicked(isSignIn);
    }
}
