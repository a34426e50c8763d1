/*
 * Drives the home screen by answering lifecycle callbacks and taps with navigator calls and
 * HomeView updates, and by subscribing to data-manager streams through autoDispose. onCreate shows
 * every section, reads the temp-worker flag, applies it to the section rights, handles any pending
 * deep link, then loads device information and checks the first-time permission. onResume reloads
 * the first assignment, version news, home data and the A4S swipe flag on every resume. The
 * assignment and profile name loaded there feed the absence and lateness screens, and isTempWorker
 * gates both the section rights and deep-link routing. Location requests pass through
 * requestForLastLocation, onLocationCallback and handleLastLocationSuccess in that order.
 */
package com.midevio.worker.module.home;

import android.location.Location;
import android.util.Pair;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.HomeData;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.deeplink.QueryKey;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.module.common.base.BasePresenter;
import com.google.android.gms.location.LocationResult;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;

import timber.log.Timber;

public final class HomePresenter extends BasePresenter {
    /**
     * Armed by requestForLastLocation and reset by onLocationCallback, so only the first location
     * result after a request reaches the view.
     */
    private boolean shouldSetGeolocationAfterLocationUpdate;
    /**
     * True from requestForLastLocation until removeLocationUpdates runs; while it is true, a new
     * request only hides the empty state.
     */
    private boolean requestingLocationUpdates;
    /**
     * Starts true; shouldShowQuickmatchInterstitial reads and clears it in one atomic step and
     * onStop sets it again, so it answers true once per start.
     */
    private final AtomicBoolean isAskOneTimeLocation = new AtomicBoolean(true);
    /**
     * First read from the data manager in initRights, then overwritten by every home-data result;
     * it gates deep-link targets and the section rights.
     */
    private boolean isTempWorker;
    /**
     * Null until the first assignment loads; the absence and lateness handlers do nothing while it
     * is null.
     */
    private Assignment assignment;
    private final HomeView view;
    private String profileName;
    /**
     * Set only from deep-link query parameters in the ASSIGNMENTS case and never reset, so later
     * assignment taps still use the same assignment id.
     */
    private HashMap<String, String> parameters;
    /**
     * Shared deep-link state; cases that call clear() consume the target, while the others leave
     * it for later checks such as handleHomeDataSuccess.
     */
    private final DeepLinkHandler deepLinksManager = DeepLinkHandler.INSTANCE;

    public HomePresenter(HomeView view) {
        super();
        this.view = view;
    }

    /**
     * The analytics event is logged even when no assignment is loaded; null fields become empty
     * strings, so the view always gets five non-null values.
     */
    public final void handleAbsentClick() {
        Analytics.logEvent(AnalyticsEvent.HOME_SEND_ABSENCE);
        Assignment assignment = this.assignment;
        if (assignment != null) {
            String customerName = assignment.getCustomerName();
            String qualification = assignment.getQualification();
            String assignmentId = assignment.getAssignmentId();
            String branchEmail = assignment.getBranchEmail();
            this.view.showContactInfo(profileName == null ? new String() : profileName,
                    customerName == null ? new String() : customerName,
                    qualification == null ? new String() : qualification,
                    assignmentId == null ? new String() : assignmentId,
                    branchEmail == null ? new String() : branchEmail);
        }
    }

    /**
     * Same flow as the absence handler, but it passes the person to ask instead of the customer
     * name and calls showProfileInfo.
     */
    public final void handleRetardClick() {
        Analytics.logEvent(AnalyticsEvent.HOME_SEND_LATE);
        Assignment assignment = this.assignment;
        if (assignment != null) {
            String personToAsk = assignment.getPersonToAsk();
            String qualification = assignment.getQualification();
            String assignmentId = assignment.getAssignmentId();
            String branchEmail = assignment.getBranchEmail();
            this.view.showProfileInfo(profileName == null ? new String() : profileName,
                    personToAsk == null ? new String() : personToAsk,
                    qualification == null ? new String() : qualification,
                    assignmentId == null ? new String() : assignmentId,
                    branchEmail == null ? new String() : branchEmail);
        }
    }

    /**
     * A deep-linked assignment id opens that assignment's details; with no parameters or no id the
     * full assignment list opens.
     */
    public final void onAssignmentsClick() {
        String assignmentId;
        HashMap<String, String> hashMap = this.parameters;
        if (hashMap != null && (assignmentId = hashMap.get(QueryKey.ASSIGNMENT_ID_KEY.getKey())) != null) {
            getNavigator().goToAssignmentDetails(assignmentId);
        } else {
            getNavigator().goToAssignments();
        }
    }

    public final void onCertificatesClick() {
        getNavigator().goToCertificates();
    }

    public final void onContractsClick() {
        getNavigator().goToContracts();
    }

    public final void onFindOffersClick() {
        Analytics.logEvent(AnalyticsEvent.HOME_GOTO_FIND_OFFERS);
        getNavigator().goToJobSearch();
    }

    public final void onHomeItemDisabledClick() {
        view.showEmptyState();
    }

    public final void onPerksClick() {
        getNavigator().goToPerks();
    }

    public final void onPlanningClick() {
        getNavigator().goToPlanning();
    }

    public final void onProfileClick() {
        getNavigator().goToProfile();
    }

    public final void onTimeRecordsClick() {
        getNavigator().goToTimeRecords();
    }

    public final void onWagesClick() {
        getNavigator().goToWages();
    }

    @Override
    public void onCreate() {
        // initRights has to run before any deep link is handled, because handleDeepLinking reads
        // the isTempWorker value that initRights stores.
        super.onCreate();
        initHomeItems();
        initRights();
        loadAssignmentsAndPrepareDeviceInformation();
        uploadFirstTimeAskPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstAssignment();
        getVersionNews();
        getHomeData();
        isFirstAskPermissionA4S();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms the one-time interstitial check so that it answers true again after the screen
        // comes back.
        isAskOneTimeLocation.set(true);
    }

    public final void requestForLastLocation() {
        // On the first call both flags are armed and the sections are cleared; while that request
        // is still pending, further calls only hide the empty state.
        if (!requestingLocationUpdates) {
            shouldSetGeolocationAfterLocationUpdate = true;
            requestingLocationUpdates = true;
            view.clearSections();
        } else {
            view.hideEmptyState();
        }
    }

    public final boolean shouldShowQuickmatchInterstitial() {
        // Example: the first call after creation returns true, the second returns false, and after
        // onStop the next call returns true again.
        return isAskOneTimeLocation.getAndSet(false);
    }

    public final void uploadFirstTime() {
        // Completion only logs "Saved" at debug level, and errors are only logged.
        autoDispose(getDataManagerAccessor().uploadFirstTime(), LogSavedAction.INSTANCE,
                UploadFirstTimeErrorConsumer.INSTANCE);
    }

    /**
     * Handle errors on data fetch
     *
     * @param throwable The Thrown item
     */
    private final void handleHomeDataError(Throwable throwable) {
        Timber.e(throwable);
        // The loaders are switched off and the notification badge is reset to 0 so that no stale
        // count remains next to the error view.
        view.toggleFullScreenLoading(false);
        view.setNotificationCount(0);
        view.hideLoading();
        view.showError();
    }

    /**
     * This method is responsible for managing the result of the service call
     *
     * @param homeData The [HomeData] object
     */
    private final void handleHomeDataSuccess(HomeData homeData) {
        Number toSubmitTimeRecordsCount;
        Number toSignContractsCount;
        // The fresh flag from the server replaces the one read at creation before it is used for
        // the time-records deep link below.
        isTempWorker = homeData.isTempWorker();
        view.toggleFullScreenLoading(false);
        // Unlike handleDeepLinking, this certificates path navigates without checking
        // isTempWorker.
        if (deepLinksManager.getTarget() == NavigationTarget.CERTIFICATES) {
            getNavigator().goToCertificates();
            deepLinksManager.clear();
        }
        // Temp workers whose time-records target was left set by handleDeepLinking navigate here,
        // after the full-screen loader is turned off; the target is not cleared, so every later
        // home-data result checks it again.
        if (isTempWorker) handleTimeRecordsDeepLinking();
        // A null count leaves the badge unchanged, and intValue drops any fraction, so 3.7 becomes
        // 3.
        if ((toSubmitTimeRecordsCount = homeData.getToSubmitTimeRecordsCount()) != null) {
            int intValue = toSubmitTimeRecordsCount.intValue();
            view.setNotificationCount(intValue);
        }
        if ((toSignContractsCount = homeData.getToSignContractsCount()) != null) {
            int intValue2 = toSignContractsCount.intValue();
            // The number of contracts to sign is passed on as the message argument; a null count
            // shows nothing.
            view.showMessageRes(intValue2);
        }
        view.hideLoading();
    }

    /**
     * Log error
     *
     * @param throwable The error
     */
    private final void handleError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Loads the device information and hands it to the view
     */
    private final void loadAssignmentsAndPrepareDeviceInformation() {
        autoDispose(this.getDataManagerAccessor().getDeviceInformation(),
                new Consumer<HashMap<ProfileKey, Object>>() {
                    @Override
                    public final void accept(HashMap<ProfileKey, Object> it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.onPrepareDeviceInformationSuccess(it);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.handleError(it);
                    }
                });
    }

    /**
     * Errors are only logged, so the previous assignment and profile name stay in place.
     */
    private final void loadFirstAssignment() {
        autoDispose(getDataManagerAccessor().getFirstAssignment(),
                new Consumer<Pair<String, Assignment>>() {
                    @Override
                    public final void accept(Pair<String, Assignment> it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.onLoadFirstAssignmentSuccess(it);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.handleError(it);
                    }
                });
    }

    private final void removeLocationUpdates() {
        // Does nothing when no request is pending, so calling it twice is harmless.
        if (requestingLocationUpdates) {
            view.dismissDialog();
            requestingLocationUpdates = false;
        }
    }

    /**
     * Opens the notification authorization settings when the data manager asks for it
     */
    private final void uploadFirstTimeAskPermission() {
        // Opens the authorization settings only on true. Errors are only logged.
        autoDispose(getDataManagerAccessor().isFirstTimeAskPermission(), new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                if (it) {
                    getNavigator().openNotificationSettings();
                }
            }
        }, FirstTimePermissionErrorConsumer.INSTANCE);
    }

    /**
     * Start observing the subscription to get new data from dataManager to refresh home data
     */
    public final void getHomeData() {
        autoDispose(getDataManagerAccessor().getHomeData(),
                new Consumer<HomeData>() {
                    @Override
                    public final void accept(HomeData it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.handleHomeDataSuccess(it);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.handleHomeDataError(it);
                    }
                });
    }

    /**
     * Shows the version news when the data manager reports some
     */
    private final void getVersionNews() {
        autoDispose(getDataManagerAccessor().getVersionNews(),
                new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        HomePresenter presenter = HomePresenter.this;
                        // A true value sends the view to login; false does nothing.
                        presenter.onVersionsNewsSuccess(it.booleanValue());
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        HomePresenter presenter = HomePresenter.this;
                        presenter.handleError(it);
                    }
                });
    }

    /**
     * Handle the Deeplinking navigation.
     * A null deep link target is left untouched.
     */
    private final void handleDeepLinking() {
        NavigationTarget navigationTarget = this.deepLinksManager.getTarget();
        if (navigationTarget != null) {
            switch (navigationTarget) {
                // The job targets, and PAYMENT_METHOD and EDIT_PASSWORD below, navigate but leave
                // the target set.
                case JOB_SEARCH:
                case JOB_DETAIL:
                    getNavigator().goToJobSearch();
                    return;
                case PROFILE:
                    getNavigator().goToProfile();
                    this.deepLinksManager.clear();
                    return;
                case PAYMENT_METHOD:
                case EDIT_PASSWORD:
                    getNavigator().goToProfile();
                    return;
                case ASSIGNMENTS:
                    // Only temp workers are routed, through onAssignmentsClick using the deep
                    // link's query parameters; the target is cleared in either case.
                    if (this.isTempWorker) {
                        this.parameters = this.deepLinksManager.getQueryParams();
                        onAssignmentsClick();
                    }
                    this.deepLinksManager.clear();
                    return;
                case E_CONTRACTS:
                    getNavigator().goToContracts();
                    this.deepLinksManager.clear();
                    return;
                case PERKS:
                    getNavigator().goToPerks();
                    this.deepLinksManager.clear();
                    return;
                case WAGES_SALARIES:
                    // For this case and the temp-worker-gated ones below, a non-temp worker gets
                    // no navigation but the target is still cleared.
                    if (this.isTempWorker) {
                        getNavigator().navigateTo("1");
                    }
                    this.deepLinksManager.clear();
                    return;
                case WAGES_ADVANCE_PAYMENTS:
                    if (this.isTempWorker) {
                        getNavigator().goToWages();
                    }
                    this.deepLinksManager.clear();
                    return;
                case CET:
                    if (this.isTempWorker) {
                        getNavigator().navigateTo("2");
                    }
                    this.deepLinksManager.clear();
                    return;
                case CERTIFICATES:
                    if (this.isTempWorker) {
                        getNavigator().goToCertificates();
                    }
                    this.deepLinksManager.clear();
                    return;
                case TIME_RECORDS:
                case TIME_RECORDS_VALIDATED:
                    // For temp workers the target is kept and the full-screen loader is shown;
                    // once home data arrives, handleHomeDataSuccess turns the loader off and
                    // navigates.
                    if (this.isTempWorker) {
                        this.view.toggleFullScreenLoading(true);
                        return;
                    } else {
                        this.deepLinksManager.clear();
                        return;
                    }
                case PAID_LEAVE:
                    getNavigator().goToPlanning("1");
                    this.deepLinksManager.clear();
                    return;
                case UPLOAD_DOCUMENTS:
                    getNavigator().goToProfile("1");
                    this.deepLinksManager.clear();
                    return;
                case PREFERENCES:
                    getNavigator().goToPreferences();
                    this.deepLinksManager.clear();
                    return;
                // Any other target is left uncleared.
                default:
                    return;
            }
        }
    }

    private final void handleTimeRecordsDeepLinking() {
        // The target is read twice without clearing it, and only a matching value navigates;
        // TIME_RECORDS_VALIDATED passes the argument "1".
        if (this.deepLinksManager.getTarget() == NavigationTarget.TIME_RECORDS) {
            getNavigator().goToTimeRecords();
        }
        if (this.deepLinksManager.getTarget() == NavigationTarget.TIME_RECORDS_VALIDATED) {
            getNavigator().goToTimeRecords(String.valueOf(1));
        }
    }

    private final void initHomeItems() {
        // Shows every HomeSection value, in declaration order.
        view.showSections(ArraysKt.toList(HomeSection.values()));
    }

    private final void initRights() {
        // Section rights are applied only here, so later home-data updates to isTempWorker do not
        // change which sections are visible or enabled.
        isTempWorker = this.getDataManagerAccessor().isTempWorker();
        initRightsView();
        handleDeepLinking();
    }

    private final void initRightsView() {
        view.setWagesVisible(isTempWorker);
        view.setDocumentsEnabled(isTempWorker);
        view.setTimeRecordsEnabled(isTempWorker);
        view.setPerksEnabled(isTempWorker);
    }

    private final void isFirstAskPermissionA4S() {
        autoDispose(getDataManagerAccessor().isFirstAskPermissionA4S(), new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // Swipe stays enabled exactly as long as the stream reports true; errors are only
                // logged.
                view.setSwipeEnabled(it);
            }
        }, AskPermissionA4SErrorConsumer.INSTANCE);
    }

    public final void handleHomeMarginTopList(BehaviorSubject<Boolean> isAssignmentBehavior) {
        // A BehaviorSubject replays its latest value to a new subscriber, so the assignments
        // section is set at once if the subject already holds a value.
        autoDispose(isAssignmentBehavior, new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                HomeView homeView = HomePresenter.this.view;
                homeView.setAssignmentsEnabled(it.booleanValue());
            }
        }, LogErrorConsumer.INSTANCE);
    }

    public final void onAbsentClick(String objectMail, String bodyMail, String emailAgency) {
        getNavigator().sendEmail(objectMail, bodyMail, emailAgency);
    }

    public final void onRetardClick(String objectMail, String bodyMail, String emailAgency) {
        getNavigator().sendEmail(objectMail, bodyMail, emailAgency);
    }

    private final void onVersionsNewsSuccess(boolean showNews) {
        if (showNews) {
            view.navigateToLogin();
        }
    }

    private final void onLoadFirstAssignmentSuccess(Pair<String, Assignment> pair) {
        // The pair carries the profile name first and the assignment second, which may be null;
        // the chrono view is shown only when an assignment exists.
        assignment = pair.second;
        profileName = pair.first;
        view.toggleChronoView(assignment != null);
    }

    private final void onPrepareDeviceInformationSuccess(HashMap<ProfileKey, Object> hashMap) {
        view.showParams(hashMap);
    }

    public final void onLocationCallback(LocationResult locationResult) {
        // Only the first callback after a request is applied, and the flag is cleared after it so
        // later results are ignored.
        if (shouldSetGeolocationAfterLocationUpdate) {
            handleLastLocationSuccess(locationResult.getLastLocation());
            shouldSetGeolocationAfterLocationUpdate = false;
        }
    }

    public final void handleLastLocationSuccess(Location location) {
        // A null location skips the view update but still ends the pending request.
        if (location != null) view.updateGeolocation(location);
        removeLocationUpdates();
    }
}
