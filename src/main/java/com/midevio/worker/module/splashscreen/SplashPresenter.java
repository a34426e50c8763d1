package com.midevio.worker.module.splashscreen;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.VersionsCheck;
import com.midevio.worker.module.common.base.BasePresenter;

import timber.log.Timber;

/**
 * The start of the app: the versions and maintenance check, then Home for a signed-in user and
 * Welcome for anyone else.
 */
public final class SplashPresenter extends BasePresenter {
    private final SplashView view;

    public SplashPresenter(SplashView view) {
        super();
        this.view = view;
    }

    /**
     * The check on resume is this screen's own job; the rights of a kept session are read here
     * before any screen that checks them is opened, so BasePresenter's resume checks don't run.
     */
    @Override
    public void onResume() {
        view.setLoadingVisible(true);
        autoDispose(getDataManagerAccessor().checkVersionsAndMaintenance(), this::onVersionsChecked, e -> {
            // Without the check the app goes on, as it does when no update is pending.
            Timber.e(e);
            view.setLoadingVisible(false);
            view.onStartupComplete();
        });
    }

    private void onVersionsChecked(VersionsCheck versionsCheck) {
        view.setLoadingVisible(false);
        switch (versionsCheck.getAppStatus()) {
            case MAINTENANCE:
                String message = versionsCheck.getServerMessage();
                view.goToMaintenance(message == null ? "" : message);
                break;
            case BELOW_REQUIRED:
                view.showVersionRequired(versionsCheck.getAvailable());
                break;
            case BELOW_AVAILABLE:
                view.showAppStatus(versionsCheck.getAvailable());
                break;
            default:
                view.onStartupComplete();
                break;
        }
    }

    public final void onScreenShown(android.app.Activity activity) {
        Analytics.logScreen(activity, ScreenName.SPLASH);
    }

    public final void onUpdateClicked() {
        getNavigator().openUrl(getDataManagerAccessor().getStoreUrl());
    }

    /**
     * Home when the session and its rights are known; a kept token gets its profile (and rights)
     * read first; Welcome otherwise.
     */
    public final void onStartupComplete() {
        if (getDataManagerAccessor().isUserLoggedIn()) {
            getNavigator().goToHome();
        } else if (getDataManagerAccessor().isEmailVerified()) {
            view.setLoadingVisible(true);
            autoDispose(getDataManagerAccessor().fetchProfile(), profile -> getNavigator().goToHome(), e -> {
                Timber.e(e);
                getNavigator().goToWelcome();
            });
        } else {
            getNavigator().goToWelcome();
        }
    }
}
