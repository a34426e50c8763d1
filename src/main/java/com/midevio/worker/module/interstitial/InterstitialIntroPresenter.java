package com.midevio.worker.module.interstitial;

import com.midevio.worker.module.common.base.BasePresenter;

/**
 * Introduces the new sign-in: with an account, the login page; without one, the account creation.
 */
public final class InterstitialIntroPresenter extends BasePresenter {

    public InterstitialIntroPresenter() {
        super();
    }

    /**
     * The new sign-in starts clean: what the sign-in pages kept of an earlier session is dropped.
     */
    public final void onIntroShown() {
        getDataManagerAccessor().clearCookies();
    }

    public final void onWithAccountClicked() {
        getNavigator().goToAuthentication();
    }

    public final void onWithoutAccountClicked() {
        getNavigator().openAccountCreation();
    }
}
