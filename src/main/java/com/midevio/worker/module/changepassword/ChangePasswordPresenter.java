/*
 * Drives the change-password WebView. On each resume it loads the change-password URL. A page
 * starting to load shows the loader. A finished page whose URL starts with the mobile target
 * prefix is treated as a deep link: the WebView is hidden and the user is sent to profile or
 * password-set. Errors on other URLs hide the loader and show the error popup.
 */
package com.midevio.worker.module.changepassword;

import android.os.Build;

import com.midevio.worker.deeplink.Route;
import com.midevio.worker.deeplink.TypeOfTarget;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.utils.OAuthHelper;

public final class ChangePasswordPresenter extends BasePresenter {

    private final ChangePasswordView view;
    private final String changePasswordUrl;

    public ChangePasswordPresenter(ChangePasswordView view) {
        super();
        this.view = view;
        this.changePasswordUrl = OAuthHelper.Companion.getChangePasswordUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareLoginUrl();
    }

    private void prepareLoginUrl() {
        // Below Lollipop, a login-preparation call must finish before the page loads; if it fails,
        // the error popup is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            autoDispose(getDataManagerAccessor().prepareLogin(), () -> view.startWebView(changePasswordUrl),
                    e -> handleError());
        } else {
            view.startWebView(changePasswordUrl);
        }
    }

    private void handleError() {
        view.loaderVisible(false);
        view.showErrorPopup();
    }


    public void back() {
        getNavigator().goBack();
    }


    public void onErrorReceived(final String url) {
        // Errors on mobile-prefix URLs are ignored here, since onPageFinished handles those URLs
        // as deep links.
        if (!url.startsWith(TypeOfTarget.MOBILE.getTypeName())) {
            handleError();
        }
    }

    public void onPageStarted(String url) {
        view.loaderVisible(true);
    }

    public void onPageFinished(final String url) {
        view.loaderVisible(false);
        if (url.startsWith(TypeOfTarget.MOBILE.getTypeName())) {
            handleDeepLink(url);
        }
    }

    private void handleDeepLink(final String s) {
        view.loaderVisible(true);
        view.webViewVisible(false);
        if (s.startsWith(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.PROFILE))) {
            getNavigator().goToProfile();
        }
        else if (s.startsWith(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.PASSWORD_SET))) {
            getNavigator().goToPasswordSet();
        }
    }

}
