/*
 * Routes drawer menu clicks to Navigator calls and gates four destinations (assignments, wages,
 * time records and certificates) on one rights check read from the data manager accessor.
 * refreshRights and each gated goTo method read that check again when called. As a result, the
 * enabled look of the menu and the outcome of a click match only while the temp-worker status
 * stays the same between the two calls. Logout goes through the base presenter's autoDispose, and
 * the contact dialog belongs to the activity; both end in navigator calls.
 */
package com.midevio.worker.module.common.menu;

import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.ui.style.Navigator;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Drawer menu: opens the screen of the item clicked. Assignments, wages, time records and
 * certificates are for temp workers only; others get the no-rights dialog.
 */
public final class MenuPresenter extends BasePresenter {
    /**
     * The contact dialog's first action opens this page and its second action opens the next one.
     */
    private static final String MESSENGER_URL = "https://portal.example/messenger";
    private static final String FAQ_URL = "https://portal.example/faq";

    private final MenuView view;
    private final BaseActivity activity;
    private final Navigator menuNavigator;

    public MenuPresenter(MenuView view, BaseActivity activity, Navigator menuNavigator) {
        super();
        this.view = view;
        this.activity = activity;
        this.menuNavigator = menuNavigator;
    }

    /**
     * Not cached, so a change in the worker's status shows on the next click or refresh.
     */
    private boolean canGo() {
        return getDataManagerAccessor().isTempWorker();
    }

    /**
     * Sets the same flag on all four gated items. No other code in this class updates them, so
     * call this again whenever the status may have changed.
     */
    public final void refreshRights() {
        boolean canGo = canGo();
        view.enableAssignments(canGo);
        view.enableWages(canGo);
        view.enableTimeRecords(canGo);
        view.enableCertificates(canGo);
    }

    public final void goToMaintenance(String serverMessage) {
        menuNavigator.goToMaintenance(serverMessage);
    }

    public final void goToHome() {
        menuNavigator.goToHome();
    }

    public final void goToJobSearch() {
        menuNavigator.goToJobSearch();
    }

    public final void goToProfile() {
        menuNavigator.goToProfile();
    }

    /**
     * Gated destinations check again on click instead of relying on the item looking disabled.
     * Without rights, the view's dialog shows and no navigation happens.
     */
    public final void goToAssignments() {
        if (canGo()) {
            menuNavigator.goToAssignments();
        } else {
            view.showDialogNoRightsToGo();
        }
    }

    public final void goToPlanning() {
        menuNavigator.goToPlanning();
    }

    public final void goToWages() {
        if (canGo()) {
            menuNavigator.goToWages();
        } else {
            view.showDialogNoRightsToGo();
        }
    }

    public final void goToTimeRecords() {
        if (canGo()) {
            menuNavigator.goToTimeRecords();
        } else {
            view.showDialogNoRightsToGo();
        }
    }

    /**
     * The Documents menu item leads to the contracts screen.
     */
    public final void goToDocuments() {
        menuNavigator.goToContracts();
    }

    public final void goToPerks() {
        menuNavigator.goToPerks();
    }

    public final void goToAgencies() {
        menuNavigator.goToAgencies();
    }

    public final void goToCertificates() {
        if (canGo()) {
            menuNavigator.goToCertificates();
        } else {
            view.showDialogNoRightsToGo();
        }
    }

    public final void goToPreferences() {
        menuNavigator.goToPreferences();
    }

    public final void goToLegalInformation() {
        menuNavigator.goToLegalInformation();
    }

    /**
     * Signs out on the server and locally, then back to Welcome; a failed revoke still signs out.
     */
    public final void logout() {
        // Both outcomes end on Welcome. The error branch also clears the cookies, so the device is
        // signed out locally even when the server call fails.
        autoDispose(getDataManagerAccessor().logout(), () -> menuNavigator.goToWelcome(), e -> {
            Timber.e(e);
            getDataManagerAccessor().clearCookies();
            menuNavigator.goToWelcome();
        });
    }

    public final void showContact() {
        // The four lambdas are the dialog's actions in order: the messenger page, the FAQ page,
        // help and support, and the store page whose URL comes from the data manager. Each one
        // returns Unit.INSTANCE because the dialog takes Kotlin functions that return Unit.
        activity.showDialogContact(() -> {
            menuNavigator.openUrl(MESSENGER_URL);
            return Unit.INSTANCE;
        }, () -> {
            menuNavigator.openUrl(FAQ_URL);
            return Unit.INSTANCE;
        }, () -> {
            menuNavigator.helpAndSupport();
            return Unit.INSTANCE;
        }, () -> {
            menuNavigator.openUrl(getDataManagerAccessor().getStoreUrl());
            return Unit.INSTANCE;
        });
    }
}
