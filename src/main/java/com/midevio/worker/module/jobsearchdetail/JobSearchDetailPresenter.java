/*
 * Drives the job offer detail screen. handleExtra records the offer id and an optional numeric
 * source, then fetches the offer with its coordinates. On success the view is filled section by
 * section, and when the offer has an agency code the agency details load separately into the
 * agency field. The stored offer feeds the share, take-job and apply actions, and the retry action
 * uses isFullOfferError to choose between reloading the offer and repeating take-job. Async calls
 * go through autoDispose, and the offer is put in SessionCache before the application screen
 * opens, a cache that onResume clears.
 */
package com.midevio.worker.module.jobsearchdetail;

import android.util.Pair;

import com.midevio.worker.data.model.AgencyDetails;
import com.midevio.worker.data.model.AppStatus;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.ContractTimeType;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.Location;
import com.midevio.worker.data.model.SessionData;
import com.midevio.worker.data.model.VersionsCheck;
import com.midevio.worker.data.model.WorkerUrlsKt;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.util.Utils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public final class JobSearchDetailPresenter extends BasePresenter {

    private final JobSearchDetailView view;

    /**
     * Null until a fetch returns a non-null offer; share and take-job do nothing while it is null,
     * and apply stops after its session step.
     */
    private FullOffer fullOffer;
    /**
     * Set only by a successful agency details load, which the phone and address clicks read.
     */
    private AgencyDetails agency;
    /**
     * Kept from handleExtra so the retry action can fetch the same offer again.
     */
    private String fullOfferId;

    /*
    * Whether the retry action reloads the offer instead of taking the job
    * */
    private boolean isFullOfferError;

    /*
    * Whether an application to the offer is in progress
    * */
    private boolean isApplyForOfferLoading;

    public JobSearchDetailPresenter(JobSearchDetailView view) {
        this.view = view;
    }

    public void onMapClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_GO_TO_JOB_OFFER_MAP_DETAIL);
        getNavigator().goToJobOfferMapDetail();
    }

    public void onQuickMatchClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_DETAIL_OPEN_QUICKMATCH);
        getNavigator().openQuickMatch();
    }

    /**
     * Both loading paths show the error state through setLoadingState(false, true), and the flag
     * records which one failed: an offer fetch failure sets it true, a session data failure sets
     * it false. It starts false, so retry runs take-job until an offer fetch has failed.
     */
    public void onRetryClick() {
        if (isFullOfferError) {
            getFullOffer(fullOfferId);
        } else {
            onTakeJobClick();
        }
    }

    /**
     * The event is logged even when there is no offer or reference id to share.
     */
    public void onShareClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_SHARE_JOB_OFFER);
        if (fullOffer != null) {
            String jobReferenceId = fullOffer.getJobReferenceId();
            if (jobReferenceId != null) {
                getNavigator().shareJobOffer(jobReferenceId);
            }
        }
    }

    /**
     * A non-null quickmatch post URL wins over the request type. Only WEB_API stays in the app: it
     * shows loading and fetches session data, whose result picks maintenance, update or the
     * application screen. The other handled types open an external URL, and an empty string is
     * passed when the URL helper returns null.
     */
    public void onTakeJobClick() {
        FullOffer offer = fullOffer;
        if (offer == null) {
            return;
        }

        String quickmatchPostUrl = offer.getQuickmatchPostUrl();
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_GET_JOB_OFFER, offer.getId());

        if (quickmatchPostUrl != null) {
            getNavigator().openUrl(quickmatchPostUrl);
            return;
        }

        switch (offer.getRequestType()) {
            case WEB_API:
                view.setLoadingState(true, false);
                getJobSearchDetailData();
                break;

            case N_CORE: {
                String ncoreUrl = WorkerUrlsKt.retrieveNcoreUrl(offer);
                getNavigator().openUrl(ncoreUrl == null ? "" : ncoreUrl);
                break;
            }

            case AMAZON:
                // Opens a fixed URL that does not depend on the offer.
                getNavigator().openUrl("https://jobs.example/partner/fr-fr/locations/");
                break;

            case RECRUITER_CONNECT: {
                String recruiterConnectUrl = WorkerUrlsKt.retrieveRecruiterConnectUrl(offer);
                getNavigator().openUrl(recruiterConnectUrl == null ? "" : recruiterConnectUrl);
                break;
            }


            // Any other request type does nothing beyond the analytics event.
            default:
                break;
        }
    }

    /**
     * The session is set before the id check runs. A missing or empty id stops here; otherwise the
     * apply loading flag stays raised until the request succeeds, which opens the confirmation, or
     * fails, which shows an error.
     */
    public void onApplyToOfferClick() {
        SessionCache.INSTANCE.setSession(fullOffer);

        FullOffer offer = fullOffer;
        String fullOfferId = offer != null ? offer.getId() : null;
        if (fullOfferId == null || fullOfferId.isEmpty()) {
            return;
        }
        toggleApplyForOfferLoading(true);

        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_GO_TO_CONNECTED_APPLICATION, fullOfferId);
        this.autoDispose(
                getDataManagerAccessor().applyToOffer(fullOfferId)
                , this::handleApplyToOfferSuccess,
                throwable -> {
                    handleApplyToOfferError(throwable);
                }
        );
    }

    /**
     * While an application request is in flight the button is left as it is.
     */
    public void onBackPressed() {
        if (!isApplyForOfferLoading) {
            view.hideApplyButton();
        }
    }

    /**
     * Stores the id for retry, passes a non-null source on, then starts the offer fetch.
     */
    public void handleExtra(String fullOfferId, String offerSource) {
        this.fullOfferId = fullOfferId;
        if (offerSource != null) {
            setOfferSource(offerSource);
        }
        getFullOffer(fullOfferId);
    }

    /**
     * Shows the page loading state; the result lands in handleFullOfferSuccess or
     * handleFullOfferError.
     */
    private void getFullOffer(String fullOfferId) {
        view.setLoadingState(true, false);
        this.autoDispose(
                getDataManagerAccessor().getFullOffer(fullOfferId),
                this::handleFullOfferSuccess,
                this::handleFullOfferError
        );
    }

    /**
     * Maps open only when the formatted address has at least one character.
     */
    public void onAgencyAddressClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_GO_TO_MAP_AGENCY);
        String address = Utils.INSTANCE.formatAddressWithComma(agency != null ? agency.getAddress() : null);

        if (address.length() > 0) {
            getNavigator().openMaps(address);
        }
    }

    /**
     * Empty text is skipped; text that is not an integer, such as "abc", is logged and no source
     * is set.
     */
    private void setOfferSource(String source) {
        if (source.length() > 0) {
            try {
                getDataManagerAccessor().setOfferSource(Integer.parseInt(source));
            } catch (NumberFormatException nfe) {
                Timber.e("Cannot parseInt from : \"" + source + "\"");
            }
        }
    }

    /**
     * Setting the flag makes the next retry fetch the offer again instead of taking the job.
     */
    private void handleFullOfferError(Throwable throwable) {
        isFullOfferError = true;
        view.setLoadingState(false, true);
        Timber.e(throwable);
    }

    /**
     * Calls only when agency details have loaded with a non-empty phone.
     */
    public void onAgencyPhoneClick() {
        Analytics.logEvent(AnalyticsEvent.JOB_SEARCH_CALL_AGENCY);
        String agencyPhone = agency != null ? agency.getPhone() : null;
        if (agencyPhone != null && !agencyPhone.isEmpty()) {
            getNavigator().callPhone(agencyPhone);
        }
    }

    /**
     * Loading is cleared first, so a null offer in the pair leaves a screen with neither loading
     * nor error. Salary, end date and shift each call either their show or their show-no method,
     * while contract type, location, skills, tools, software and languages are skipped when null
     * or empty.
     */
    private void handleFullOfferSuccess(Pair<FullOffer, Coordinates> fullOfferPair) {
        view.setLoadingState(false, false);

        fullOffer = fullOfferPair.first;

        if (fullOffer == null) {
            return;
        }

        if (fullOffer.getAgencyCode() != null) {
            getAgencyDetails(fullOffer.isAgencyAvailable(), fullOffer.getAgencyCode());
        }

        view.showFullOffer(fullOffer);

        prepareEndDate();
        prepareSalary();
        prepareShift();

        ContractTimeType contractTimeType = fullOffer.getContractTimeType();
        if (contractTimeType != null) {
            view.showContractTimeType(contractTimeType);
        }

        // The location is shown only when the pair's coordinates are non-null; an address alone is
        // not enough.
        Location location = new Location();
        location.setName(fullOffer.getAddress());
        location.setCoordinates(fullOfferPair.second);

        if (location.getCoordinates() != null) {
            view.showLocation(location);
        }

        List<String> skills = fullOffer.getSkills();
        if (skills != null && !skills.isEmpty()) {
            view.showSkills(skills);
        }

        List<String> tools = fullOffer.getTools();
        if (tools != null && !tools.isEmpty()) {
            view.showTools(tools);
        }

        List<String> software = fullOffer.getSoftwares();
        if (software != null && !software.isEmpty()) {
            view.showSoftwares(software);
        }

        List<String> languages = fullOffer.getLanguages();
        if (languages != null && !languages.isEmpty()) {
            view.showLanguages(languages);
        }
    }

    private void prepareSalary() {
        String salary = null;
        if (fullOffer != null) {
            salary = fullOffer.getSalary();
        }
        // Null and empty both count as no salary; shift uses the same rule.
        boolean isSalaryEmpty = salary == null || salary.isEmpty();
        if (isSalaryEmpty) {
            view.showNoSalary();
        } else {
            view.showSalary(salary);
        }
    }

    private void prepareEndDate() {

        if (fullOffer != null) {
            Calendar calendar = fullOffer.getEndDate();
            if (calendar != null) {
                view.showEndDate(Utils.getDateWithFormat(calendar, Utils.FormatDate.DATE_5));
                return;
            }
        }
        view.showNoEndDate();
    }

    private void prepareShift() {
        String shift = null;
        if (fullOffer != null) {
            shift = fullOffer.getShift();
        }
        boolean shiftIsEmpty = shift == null || shift.isEmpty();
        if (shiftIsEmpty) {
            view.showNoShift();
        } else {
            view.showShift(shift);
        }
    }

    /**
     * An unavailable agency turns the agency indicator off without making a request.
     */
    private void getAgencyDetails(boolean isAgencyAvailable, String agencyCode) {
        if (isAgencyAvailable) {
            loadAgencyDetails(agencyCode);
        } else {
            view.setAgencyLoading(false);
        }
    }

    private void loadAgencyDetails(String agencyCode) {
        view.setAgencyLoading(true);
        this.autoDispose(
                getDataManagerAccessor().getAgencyDetails(agencyCode),
                this::handleAgencyDetailsSuccess,
                this::handleAgencyDetailsError
        );
    }

    /**
     * Storing the details is what lets the address and phone clicks act.
     */
    private void handleAgencyDetailsSuccess(AgencyDetails agencyDetails) {
        view.setAgencyLoading(false);
        this.agency = agencyDetails;
        view.showAgencyDetails(agencyDetails);
    }

    /**
     * The agency field is not updated here.
     */
    private void handleAgencyDetailsError(Throwable t) {
        view.setAgencyLoading(false);
        Timber.e(t);
    }

    private void handleApplyToOfferError(Throwable throwable) {
        toggleApplyForOfferLoading(false);
        Timber.e(throwable);
        view.showApplyToOfferError();
    }

    private void handleApplyToOfferSuccess() {
        toggleApplyForOfferLoading(false);
        getNavigator().openApplicationConfirmation();
    }

    /**
     * The cached offer is cleared on every resume; the confirmation shows only when the feature is
     * enabled and one is pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        SessionCache.INSTANCE.clear();
        if (getDataManagerAccessor().isApplicationConfirmationEnabled()
                && getDataManagerAccessor().hasPendingApplicationConfirmation()) {
            view.showApplicationConfirmation();
        }
    }

    /**
     * Keeps the view's indicator and the flag read by onBackPressed in step.
     */
    private void toggleApplyForOfferLoading(boolean show) {
        view.setApplyForOfferLoading(show);
        isApplyForOfferLoading = show;
    }

    /**
     * Reached only from the WEB_API take-job path, after the caller has shown loading.
     */
    private void getJobSearchDetailData() {
        autoDispose(
                getDataManagerAccessor().getSessionData(),
                session -> JobSearchDetailPresenter.this.handleJobSearchDetailDataSuccess(session),
                throwable -> JobSearchDetailPresenter.this.handleJobSearchDetailDataError(throwable)
        );
    }

    /**
     * Checks run in order: an unsupported app version shows the update prompt with the store URL;
     * otherwise a maintenance status opens the maintenance screen with the server message, or an
     * empty string when it is null; otherwise the offer is cached and the application screen
     * opens.
     */
    private void handleJobSearchDetailDataSuccess(SessionData session) {
        view.setLoadingState(false, false);

        if (getDataManagerAccessor().isAppVersionSupported()) {
            VersionsCheck versionsCheck = session.getVersionsCheck();
            if (versionsCheck != null && AppStatus.MAINTENANCE == versionsCheck.getAppStatus()) {
                String serverMessage = versionsCheck.getServerMessage();
                view.goToMaintenance(serverMessage == null ? "" : serverMessage);
            } else {
                // Signed in or not, the application screen takes the offer (it asks who is applying).
                SessionCache.INSTANCE.setSession(fullOffer);
                getNavigator().goToApplication();
            }

        } else {
            view.showUpdateRequired(getDataManagerAccessor().getStoreUrl());
        }
    }

    /**
     * Clearing the flag makes retry repeat take-job, which fetches session data again.
     */
    private void handleJobSearchDetailDataError(Throwable t) {
        view.setLoadingState(false, true);
        isFullOfferError = false;
        Timber.e(t);
    }
}
