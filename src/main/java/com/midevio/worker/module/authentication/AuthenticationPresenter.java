package com.midevio.worker.module.authentication;

import android.os.Build;

import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.deeplink.Route;
import com.midevio.worker.deeplink.TypeOfTarget;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.misc.exception.StatusCodeException;
import com.midevio.worker.module.common.base.BasePresenter;

import timber.log.Timber;

/**
 * Presenter class of the [AuthenticationActivity]
 */
public final class AuthenticationPresenter extends BasePresenter {
    private final AuthenticationView view;
    private java.lang.String authenticateUrl;
    
    public AuthenticationPresenter(@org.jetbrains.annotations.NotNull()
    AuthenticationView view) {
        super();
        this.view = view;
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the authentication page reloads whenever the screen comes back.
        prepareLoginUrl();
    }
    
    /**
     * Callback function to handle the on Page started and load progress
     */
    public final void onPageStarted(@org.jetbrains.annotations.Nullable()
    java.lang.String url) {
        view.loaderVisible(true);
    }
    
    /**
     * Prepare the base url to be displayed
     */
    public final void prepareExtra(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        authenticateUrl = url;
    }
    
    /**
     * Callback function to handle the on Page finished
     */
    public final void onPageFinished(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        view.loaderVisible(false);
        // Only URLs with the in-app mobile prefix are treated as redirects; all other pages stay
        // in the web view.
        if (url.startsWith(TypeOfTarget.MOBILE.getPrefix())) {
            handleDeepLink(url);
        }
    }
    
    /**
     * Load the authentication url in the web view, preparing the session first on older devices
     */
    private final void prepareLoginUrl() {
        // Below API 21 the session is prepared first and the page loads only after that succeeds;
        // a failure shows the error popup.
        if (Build.VERSION.SDK_INT < 21) {
            BasePresenter.subscribe$default(this, getInteractor().prepareSession(),
                    () -> view.startWebView(authenticateUrl),
                    throwable -> onErrorReceived(), null, 4, null);
        } else {
            view.startWebView(authenticateUrl);
        }
    }
    
    /**
     * Enable push notifications and navigate to the next screen
     */
    private final void onSuccess() {
        view.enablePushNotification();
        // An offer kept in the session without an account request means the account is not created
        // yet. This check comes after enabling push, so push is enabled on every path.
        if (SessionCache.INSTANCE.getSession() != null && SessionCache.INSTANCE.getProfile() == null) {
            getRouter().openAccountCreation();
            return;
        }
        DeepLinkHandler deepLinkHandler = DeepLinkHandler.INSTANCE;
        if (deepLinkHandler.getTarget() == NavigationTarget.E_CONTRACTS) {
            getRouter().goToContracts();
            // The contracts target is cleared once used so later logins go to the dashboard; other
            // targets are left in place.
            deepLinkHandler.clear();
        } else {
            SessionCache.INSTANCE.clear();
            getRouter().goToHome();
        }
    }
    
    /**
     * Hide the loader and show the error popup
     */
    private final void onErrorReceived() {
        view.loaderVisible(false);
        view.showErrorPopup();
    }
    
    /**
     * Callback function to handle navigation events
     */
    private final void handleDeepLink(java.lang.String url) {
        // The web view is hidden and the loader shown before routing. Another mobile route matches
        // no branch and leaves both that way.
        view.loaderVisible(true);
        view.webViewVisible(false);
        if (url.startsWith(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.ON_BOARDING))) {
            getRouter().goBack();
        } else if (url.startsWith(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.DASHBOARD))) {
            BasePresenter.subscribe$default(this, getInteractor().authenticate(url),
                    () -> onSuccess(),
                    throwable -> onError(throwable), null, 4, null);
        } else if (url.startsWith(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.CGU))) {
            getRouter().goToLegalInformation();
        }
    }
    
    /**
     * Handle the error or partial content error cases
     */
    private final void onError(java.lang.Throwable throwable) {
        Timber.e(throwable);
        // Partial content shows the pending account creation dialog; every other failure shows the
        // generic error.
        if (throwable instanceof StatusCodeException.PartialContentException) {
            view.displayPartialContentError();
        } else {
            view.showErrorPopup();
        }
    }
    
    public final void back() {
        getRouter().goBack();
    }
}
