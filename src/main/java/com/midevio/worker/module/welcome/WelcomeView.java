package com.midevio.worker.module.welcome;

import com.midevio.worker.module.common.base.BaseView;

/**
 * The first screen without a session: job search, sign in, sign up.
 */
public interface WelcomeView extends BaseView {

    void showCiamBanner(String message);

    /**
     * isSignIn picks the spinner of the sign-in button, else the one of the sign-up button.
     */
    void toggleLoading(boolean show, boolean isSignIn);
}
