/*
 * Drives the pre-application screen. On each resume it reads the login state from the data
 * manager, tells the view which variant to show, and reloads the offer from SessionCache. The
 * login button either sends the user to authentication or starts an apply request. A logged-in
 * user applies with the offer id alone, while a user with only a cached profile applies with that
 * profile and the cached assignment. The isApplyForOfferLoading flag blocks both back paths while
 * a request runs. The success and error callbacks clear the flag, then open a confirmation screen
 * or show a dialog.
 */
package com.midevio.worker.module.jobsearchapply;

import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.OfferContractType;
import com.midevio.worker.misc.exception.StatusCodeException;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class JobSearchApplyPresenter extends BasePresenter {

    private final JobSearchApplyView view;

    /**
     * True from the start of an apply request until its success or error handler runs; both back
     * handlers read it.
     */
    private boolean isApplyForOfferLoading;

    /**
     * Refreshed on every onResume, as is fullOffer, so returning from another screen picks up a
     * new session or offer.
     */
    private boolean isLoggedIn;
    private FullOffer fullOffer;
    /**
     * Profile captured when the apply request starts; the success handler later reads the email
     * from this same object.
     */
    private CreateAccountRequest createNewAccount;

    public JobSearchApplyPresenter(JobSearchApplyView view) {
        this.view = view;
    }

    /**
     * Example: an offer whose address is null results in setOfferInfo(title, contract key, "");
     * with no cached offer, all three arguments are empty strings.
     */
    private void fillOfferInfo() {
        fullOffer = SessionCache.INSTANCE.getSession();

        String title = fullOffer != null ? fullOffer.getTitle() : null;
        OfferContractType contractType = fullOffer != null ? fullOffer.getOfferContractType() : null;
        String contract = contractType != null ? contractType.getKey() : null;
        String address = fullOffer != null ? fullOffer.getAddress() : null;

        view.setOfferInfo(title != null ? title : new String(),
                contract != null ? contract : new String(),
                address != null ? address : new String());
    }

    /**
     * If the cached profile or its email is null on the logged-out path, no navigation happens and
     * the screen stays open with the loader hidden.
     */
    private void handleApplyToOfferSuccess() {
        toggleApplyForOfferLoading(false);
        if (isLoggedIn) {
            getNavigator().openApplicationConfirmation();
        } else {
            if (createNewAccount != null) {
                String email = createNewAccount.getEmail();
                if (email != null) {
                    getNavigator().openEmailConfirmation(email);
                }
            }
        }
    }

    private void onApplyToOfferClick() {
        FullOffer offer = this.fullOffer;
        toggleApplyForOfferLoading(true);
        view.toggleApplyForOfferLoading(true);
        // Logged-in path: without an offer, nothing is sent and the loader is cleared at once.
        if (this.isLoggedIn) {
            if (offer != null) {
                BasePresenter.autoDispose(this, getDataManagerAccessor().applyToOffer(offer.getId()), new Action() {
                    @Override
                    public final void run() {
                        JobSearchApplyPresenter.forwardApplySuccess(JobSearchApplyPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        JobSearchApplyPresenter presenter = JobSearchApplyPresenter.this;
                        JobSearchApplyPresenter.forwardApplyError(presenter, throwable);
                    }
                }, null, 4, null);
            } else {
                toggleApplyForOfferLoading(false);
            }
            return;
        }
        this.createNewAccount = SessionCache.INSTANCE.getProfile();
        if (offer != null) {
            String id = offer.getId();
            if (id != null) {
                BasePresenter.autoDispose(this, getDataManagerAccessor().applyToOfferWithAccount(id, this.createNewAccount, SessionCache.INSTANCE.getAssignment()), new Action() {
                    @Override
                    public final void run() {
                        JobSearchApplyPresenter.forwardApplySuccess(JobSearchApplyPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        JobSearchApplyPresenter presenter = JobSearchApplyPresenter.this;
                        JobSearchApplyPresenter.forwardApplyError(presenter, it);
                    }
                }, null, 4, null);
                return;
            }
        }
        toggleApplyForOfferLoading(false);
    }

    private void handleApplyToOfferError(Throwable e) {
        Timber.e(e);
        toggleApplyForOfferLoading(false);

        // An expired offer gets the dialog whose OK closes the expired offer; any other failure
        // gets the generic error dialog.
        if (e instanceof StatusCodeException.ExpiredOfferException) {
            view.showUnavailableOfferError();
        } else {
            view.showError();
        }
    }

    private void onIsLoggedInSuccess() {
        // A cached profile counts as logged in for display only. Example: with no session but a
        // saved profile, the view shows the apply text, yet isLoggedIn stays false, so the click
        // applies with the account data.
        view.setLoggedIn(isLoggedIn || SessionCache.INSTANCE.getProfile() != null);
    }

    private void onIsLoggedInError() {
        view.setLoggedIn(isLoggedIn || SessionCache.INSTANCE.getProfile() != null);
    }

    /**
     * Toolbar back goes through the navigator, while the back key below uses the activity's
     * default behaviour; both do nothing while loading.
     */
    public void handleBackClick() {
        if (!isApplyForOfferLoading) {
            getNavigator().goBack();
        }
    }

    public void onBackPressed() {
        if (!isApplyForOfferLoading) {
            view.applyOnBackPressed();
        }
    }

    public void onExpiredOfferPopupClosed() {
        getNavigator().closeExpiredOffer();
    }

    /**
     * Analytics is logged only when an offer is loaded, and only the logged-in event includes the
     * job reference id. Authentication is opened only when there is neither a session nor a cached
     * profile.
     */
    public void onLoginClick() {
        FullOffer offer = this.fullOffer;

        if (offer != null) {
            if (isLoggedIn) {
                Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_GO_TO_CONFIRMATION, offer.getJobReferenceId());
            } else {
                Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_LOGIN_ON_APPLICATION);
            }
        }

        if (!isLoggedIn && SessionCache.INSTANCE.getProfile() == null) {
            getNavigator().goToAuthentication();
        } else {
            onApplyToOfferClick();
        }
    }

    public void onRegisterClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_SUBSCRIBE_ON_APPLICATION);
        getNavigator().openAccountCreation();
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoggedIn = getDataManagerAccessor().isUserLoggedIn();

        if (isLoggedIn) {
            onIsLoggedInSuccess();
        } else {
            onIsLoggedInError();
        }

        fillOfferInfo();

    }

    /**
     * Updates the view's loader and the flag together, so the back handlers match what the user
     * sees.
     */
    private void toggleApplyForOfferLoading(boolean show) {
        view.toggleApplyForOfferLoading(show);
        isApplyForOfferLoading = show;
    }

    /**
     * Static bridges that let the anonymous Rx callbacks reach the private success and error
     * handlers.
     */
    public static final void forwardApplySuccess(JobSearchApplyPresenter presenter) {
        presenter.handleApplyToOfferSuccess();
    }

    public static final void forwardApplyError(JobSearchApplyPresenter presenter, Throwable throwable) {
        presenter.handleApplyToOfferError(throwable);
    }
}
