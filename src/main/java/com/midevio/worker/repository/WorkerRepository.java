/*
 * Gives the rest of the app one facade over worker data. The constructor null-checks 32 injected
 * API, cache, preference, file and state providers, passes each to a setter, and then calls
 * initialize and updateUserStatus. Apart from clearSubscriptions, each public method calls exactly
 * one helper, named for example load, fetch, request, check, read, store or resolve, and passes
 * its arguments on. Results that arrive later are wrapped by AsyncUtils into an Observable,
 * Completable or Single. Flags, strings, files and the void store or clear calls return on the
 * caller's thread. Non-null parameters are checked before the helper runs, so a null throws at
 * call time and never reaches a stream.
 */
package com.midevio.worker.repository;

import android.net.Uri;
import android.util.Pair;

import com.midevio.worker.data.model.Agency;
import com.midevio.worker.data.model.AgencyDetails;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.data.model.Leave;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.UserStatus;
import com.midevio.worker.data.model.ProfileData;
import com.midevio.worker.data.model.VersionsCheck;
import com.midevio.worker.data.model.Notification;
import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.data.model.RequestPaymentInfo;
import com.midevio.worker.data.model.AssignmentStatus;
import com.midevio.worker.data.model.DocumentCategory;
import com.midevio.worker.data.model.DocumentFamily;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.DocumentFamilyType;
import com.midevio.worker.data.model.SessionData;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.DocumentType;
import com.midevio.worker.data.model.PaidLeaveBoundaries;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.data.model.PaidLeaveCounters;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.data.model.City;
import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.LoginError;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.DataModel;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.UnavailabilityType;
import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.HomeData;
import com.midevio.worker.data.model.PerkCategory;
import com.midevio.worker.data.provider.file.FileProvider;
import com.midevio.worker.misc.calendarview.model.Day;
import com.midevio.worker.provider.ApplicationProvider;
import com.midevio.worker.provider.network.agencydetailsapi.AgencyDetailsApiProvider;
import com.midevio.worker.assignments.network.AssignmentsProvider;
import com.midevio.worker.auth.network.AuthApiProvider;
import com.midevio.worker.branch.network.BranchApiProvider;
import com.midevio.worker.candidateapi.CandidateApiProvider;
import com.midevio.worker.network.candidatejobs.CandidateJobsRepository;
import com.midevio.worker.cet.api.CetApiProvider;
import com.midevio.worker.network.declic.DeclicApi;
import com.midevio.worker.network.digitalconfig.DigitalConfigApiProvider;
import com.midevio.worker.data.provider.network.edocapi.EDocApiProvider;
import com.midevio.worker.data.provider.network.jobsearchapi.JobSearchApiProvider;
import com.midevio.worker.data.provider.network.leaapi.LeaApiProvider;
import com.midevio.worker.data.provider.network.mockapi.MockApiProvider;
import com.midevio.worker.network.paidleave.AssociatePaidLeaveFacadeApiProvider;
import com.midevio.worker.network.planbition.PlanbitionProvider;
import com.midevio.worker.network.preferences.PreferencesApi;
import com.midevio.worker.data.provider.network.salesforceapi.SalesforceApiProvider;
import com.midevio.worker.network.api.ServicesApiProvider;
import com.midevio.worker.data.provider.network.mysoftskills.MySoftSkillsApiProvider;
import com.midevio.worker.data.provider.talent.TalentApiProvider;
import com.midevio.worker.data.provider.network.tessiapi.TessiApi;
import com.midevio.worker.data.provider.network.tessiapi.TessiLeaApi;
import com.midevio.worker.associatetimesheet.api.TimeRecordProvider;
import com.midevio.worker.identity.AemAuthUseCase;
import com.midevio.worker.memorycache.MemoryCacheProvider;
import com.midevio.worker.provider.location.LocationProvider;
import com.midevio.worker.locations.ResourceProvider;
import com.midevio.worker.sharedpreferences.SharedPreferencesProvider;
import com.midevio.worker.profile.ProfileState;
import com.midevio.worker.profile.RightsState;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.utils.AsyncUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

/**
 * Singleton scope means the injector gives every consumer in its component the same instance, so
 * anything kept through the setters and helpers is shared by all of them.
 */
@Singleton
public final class WorkerRepository extends BaseRepository {
    /**
     * The injector calls this constructor and supplies all 32 parameters from its graph. Adding a
     * dependency means adding a parameter, a checkNotNullParameter line and a setter below, and the graph must be
     * able to provide the new type.
     */
    @Inject
    public WorkerRepository(LeaApiProvider leaApiProvider, DeclicApi declicApiProvider,
                            EDocApiProvider eDocApiProvider, TessiApi tessiApiProvider,
                            TessiLeaApi tessiLeaApiProvider, AuthApiProvider authApiProvider,
                            MemoryCacheProvider cacheProvider, SharedPreferencesProvider sharedPreferencesProvider,
                            ApplicationProvider applicationProvider, LocationProvider locationProvider,
                            BranchApiProvider branchApiProvider, ResourceProvider resourceProvider,
                            ServicesApiProvider servicesApiProvider, FileProvider fileProvider,
                            CetApiProvider cetApiProvider, PlanbitionProvider planbitionProvider,
                            DigitalConfigApiProvider digitalConfigApiProvider,
                            TimeRecordProvider associateTimesheetFacadeApiProvider,
                            TalentApiProvider talentApiProvider, JobSearchApiProvider jobSearchApiProvider,
                            CandidateApiProvider candidateApiProvider, CandidateJobsRepository candidateJobsApiProvider,
                            AssociatePaidLeaveFacadeApiProvider associatePaidLeaveFacadeApiProvider,
                            AgencyDetailsApiProvider agencyDetailsApiProvider, PreferencesApi preferencesApiProvider,
                            MySoftSkillsApiProvider mySoftSkillsApiProvider, MockApiProvider mockApiProvider,
                            AssignmentsProvider assignmentsApiProvider, SalesforceApiProvider salesforceApiProvider,
                            AemAuthUseCase webViewApiProvider, RightsState rightsHelper,
                            ProfileState featuresConfigurationHelper) {
        // The parent's no-argument constructor runs before any provider has been set, so nothing
        // it does can reach the providers passed to this constructor.
        super();
        // Each argument goes to checkNotNullParameter with a label that repeats the parameter name. When renaming a
        // parameter, change its label string as well. All 32 checkNotNullParameter calls run before the first
        // setter.
        Intrinsics.checkNotNullParameter(leaApiProvider, "leaApiProvider");
        Intrinsics.checkNotNullParameter(declicApiProvider, "declicApiProvider");
        Intrinsics.checkNotNullParameter(eDocApiProvider, "eDocApiProvider");
        Intrinsics.checkNotNullParameter(tessiApiProvider, "tessiApiProvider");
        Intrinsics.checkNotNullParameter(tessiLeaApiProvider, "tessiLeaApiProvider");
        Intrinsics.checkNotNullParameter(authApiProvider, "authApiProvider");
        Intrinsics.checkNotNullParameter(cacheProvider, "cacheProvider");
        Intrinsics.checkNotNullParameter(sharedPreferencesProvider, "sharedPreferencesProvider");
        Intrinsics.checkNotNullParameter(applicationProvider, "applicationProvider");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(branchApiProvider, "branchApiProvider");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(servicesApiProvider, "servicesApiProvider");
        Intrinsics.checkNotNullParameter(fileProvider, "fileProvider");
        Intrinsics.checkNotNullParameter(cetApiProvider, "cetApiProvider");
        Intrinsics.checkNotNullParameter(planbitionProvider, "planbitionProvider");
        Intrinsics.checkNotNullParameter(digitalConfigApiProvider, "digitalConfigApiProvider");
        Intrinsics.checkNotNullParameter(associateTimesheetFacadeApiProvider, "associateTimesheetFacadeApiProvider");
        Intrinsics.checkNotNullParameter(talentApiProvider, "talentApiProvider");
        Intrinsics.checkNotNullParameter(jobSearchApiProvider, "jobSearchApiProvider");
        Intrinsics.checkNotNullParameter(candidateApiProvider, "candidateApiProvider");
        Intrinsics.checkNotNullParameter(candidateJobsApiProvider, "candidateJobsApiProvider");
        Intrinsics.checkNotNullParameter(associatePaidLeaveFacadeApiProvider, "associatePaidLeaveFacadeApiProvider");
        Intrinsics.checkNotNullParameter(agencyDetailsApiProvider, "agencyDetailsApiProvider");
        Intrinsics.checkNotNullParameter(preferencesApiProvider, "preferencesApiProvider");
        Intrinsics.checkNotNullParameter(mySoftSkillsApiProvider, "mySoftSkillsApiProvider");
        Intrinsics.checkNotNullParameter(mockApiProvider, "mockApiProvider");
        Intrinsics.checkNotNullParameter(assignmentsApiProvider, "assignmentsApiProvider");
        Intrinsics.checkNotNullParameter(salesforceApiProvider, "salesforceApiProvider");
        Intrinsics.checkNotNullParameter(webViewApiProvider, "webViewApiProvider");
        Intrinsics.checkNotNullParameter(rightsHelper, "rightsHelper");
        Intrinsics.checkNotNullParameter(featuresConfigurationHelper, "featuresConfigurationHelper");
        // Each setter stores one provider. The null checks above all throw before this point, so
        // construction never stops with only some providers set.
        setBranchApiProvider(branchApiProvider);
        setServicesApiProvider(servicesApiProvider);
        setLocationProvider(locationProvider);
        setAuthApiProvider(authApiProvider);
        setLeaApiProvider(leaApiProvider);
        setCandidateJobsApiProvider(candidateJobsApiProvider);
        setCandidateApiProvider(candidateApiProvider);
        setDeclicApiProvider(declicApiProvider);
        setEDocApiProvider(eDocApiProvider);
        setTessiApiProvider(tessiApiProvider);
        setTessiLeaApiProvider(tessiLeaApiProvider);
        setCacheProvider(cacheProvider);
        setSharedPreferencesProvider(sharedPreferencesProvider);
        setApplicationProvider(applicationProvider);
        setResourceProvider(resourceProvider);
        setFileProvider(fileProvider);
        setCetApiProvider(cetApiProvider);
        setDigitalConfigApiProvider(digitalConfigApiProvider);
        setAssociateTimesheetFacadeApiProvider(associateTimesheetFacadeApiProvider);
        setPlanbitionProvider(planbitionProvider);
        setTalentApiProvider(talentApiProvider);
        setJobSearchApiProvider(jobSearchApiProvider);
        setAssociatePaidLeaveFacadeApiProvider(associatePaidLeaveFacadeApiProvider);
        setAgencyDetailsApiProvider(agencyDetailsApiProvider);
        setPreferencesApiProvider(preferencesApiProvider);
        setMySoftSkillsApiProvider(mySoftSkillsApiProvider);
        setMockApiProvider(mockApiProvider);
        setAssignmentsApiProvider(assignmentsApiProvider);
        setSalesforceApiProvider(salesforceApiProvider);
        setWebViewApiProvider(webViewApiProvider);
        setRightsHelper(rightsHelper);
        setFeaturesConfigurationHelper(featuresConfigurationHelper);

        // initialize and updateUserStatus run after the last setter, so every provider they reach
        // through those setters is already set.
        initialize();
        // The casts give each null a static type, String and UserStatus, for overload resolution.
        // Every new repository makes this call with both arguments null.
        updateUserStatus((String) null, (UserStatus) null);
    }

    /**
     * This is the pattern for the Observable getters. checkNotNullParameter throws a
     * NullPointerException at once for a null id. Otherwise fetchLeaveById is called right away,
     * and only its return value is handed to AsyncUtils.asyncObservable.
     */
    public final Observable<Leave> getLeaveById(String leaveId) {
        Intrinsics.checkNotNullParameter(leaveId, "leaveId");
        return AsyncUtils.asyncObservable(fetchLeaveById(leaveId));
    }

    /**
     * loadTimeRecords is called again on every invocation, and this method keeps nothing between
     * calls. The emitted list holds Filter values, as the return type states.
     */
    public final Observable<List<Filter>> getTimeRecords() {
        return AsyncUtils.asyncObservable(loadTimeRecords());
    }

    /**
     * Emits a Boolean through the asynchronous wrapper. isFirstAskPermissionA4S uses a separate
     * helper, and isFirstLaunch answers the same kind of question synchronously.
     */
    public final Observable<Boolean> isFirstTimeAskPermission() {
        return AsyncUtils.asyncObservable(checkFirstTimeAskPermission());
    }

    /**
     * checkNotNullParameter tests only for null, so an empty or blank address passes and is
     * forwarded to fetchAddressDetails as is.
     */
    public final Observable<Coordinates> getCoordinates(String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        return AsyncUtils.asyncObservable(fetchAddressDetails(address));
    }

    public final Observable<HomeData> getHomeData() {
        return AsyncUtils.asyncObservable(loadHomeData());
    }

    /**
     * This is synchronous: checkAppVersionSupported runs on the calling thread and its answer is
     * returned directly. The related checkVersionsAndMaintenance returns an Observable instead.
     */
    public final boolean isAppVersionSupported() {
        return checkAppVersionSupported();
    }

    /**
     * url is checked for null only. It is not parsed here, and the Completable reports just
     * completion or an error, with no value.
     */
    public final Completable authenticate(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return AsyncUtils.asyncCompletable(requestAuthenticate(url));
    }

    public final String getVersionName() {
        return readVersionName();
    }

    public final boolean isFirstLaunch() {
        return checkFirstLaunch();
    }

    /**
     * The emitted android.util.Pair carries the FullTimeRecord in first and the Profile in second,
     * both for the one timeRecordId given.
     */
    public final Observable<Pair<FullTimeRecord, Profile>> getFullTimeRecordWithProfile(String timeRecordId) {
        Intrinsics.checkNotNullParameter(timeRecordId, "timeRecordId");
        return AsyncUtils.asyncObservable(fetchFullTimeRecordWithProfile(timeRecordId));
    }

    /**
     * The session data is available only through this Observable. The matching Completable setup
     * step is prepareSession.
     */
    public final Observable<SessionData> getSessionData() {
        return AsyncUtils.asyncObservable(loadSessionData());
    }

    public final boolean isTempWorker() {
        return checkTempWorker();
    }

    /**
     * Emits the document list from loadDocuments. clearDocuments below is the Completable that
     * empties it by way of requestClearDocuments.
     */
    public final Observable<List<Document>> getDocuments() {
        return AsyncUtils.asyncObservable(loadDocuments());
    }

    public final Completable clearDocuments() {
        return AsyncUtils.asyncCompletable(requestClearDocuments());
    }

    /**
     * prepareSession and prepareLogin are separate Completables, each with its own helper. Neither
     * calls the other here, so a caller needing both must subscribe to each.
     */
    public final Completable prepareSession() {
        return AsyncUtils.asyncCompletable(requestPrepareSession());
    }

    /**
     * The paid-leave flags, read-only, request-allowed, enabled and cancellation-enabled, are four
     * independent synchronous checks. None of them consults another in this class.
     */
    public final boolean isPaidLeaveReadOnly() {
        return checkPaidLeaveReadOnly();
    }

    public final Observable<Coordinates> getLocation() {
        return AsyncUtils.asyncObservable(loadLocation());
    }

    public final boolean isPaidLeaveRequestAllowed() {
        return checkPaidLeaveRequestAllowed();
    }

    /**
     * The session token arrives through an Observable, while getAccessToken and getRefreshToken
     * below return their strings synchronously.
     */
    public final Observable<String> getSessionToken() {
        return AsyncUtils.asyncObservable(loadSessionToken());
    }

    public final boolean isApplicationConfirmationEnabled() {
        return checkApplicationConfirmationEnabled();
    }

    public final boolean isQuickMatchJobSearchEnabled() {
        return checkQuickMatchJobSearchEnabled();
    }

    /**
     * This boolean and getCiamOnBoardingMessage are separate reads, so a caller that shows the
     * message should check the flag itself.
     */
    public final boolean isCiamInterstitialEnabled() {
        return checkCiamInterstitialEnabled();
    }

    public final String getCiamOnBoardingMessage() {
        return readCiamOnBoardingMessage();
    }

    /**
     * The map holds one Boolean per NotificationType. updateNotification emits a map of the same
     * type after a change.
     */
    public final Observable<HashMap<NotificationType, Boolean>> getNotifications() {
        return AsyncUtils.asyncObservable(loadNotifications());
    }

    public final boolean isPaidLeaveEnabled() {
        return checkPaidLeaveEnabled();
    }

    /**
     * logout, unregisterDevice and disableAccount are three separate Completables. None triggers
     * another here, so a caller that needs more than one must chain them.
     */
    public final Completable logout() {
        return AsyncUtils.asyncCompletable(requestLogout());
    }

    /**
     * This is the parameterless overload. getAssignments(AssignmentStatus) further down uses
     * loadAssignmentsForStatus instead of loadAssignments.
     */
    public final Observable<List<Assignment>> getAssignments() {
        return AsyncUtils.asyncObservable(loadAssignments());
    }

    public final Completable prepareLogin() {
        return AsyncUtils.asyncCompletable(requestPrepareLogin());
    }

    public final boolean isUserLoggedIn() {
        return checkUserLoggedIn();
    }

    public final Observable<PaidLeaveCounters> getPaidLeaveCounters() {
        return AsyncUtils.asyncObservable(loadPaidLeaveCounters());
    }

    /**
     * Only the Disposable returned by getPendingRequestDisposable is disposed, and only when it is
     * not null. The reference is not cleared, so a second call disposes the same object again,
     * which RxJava treats as a no-op.
     */
    public final void clearSubscriptions() {
        Disposable disposable = getPendingRequestDisposable();
        if (disposable != null) disposable.dispose();
    }

    public final Observable<Boolean> isFirstAskPermissionA4S() {
        return AsyncUtils.asyncObservable(checkFirstAskPermissionA4S());
    }

    /**
     * Emits the RequestPaymentInfo produced by loadEmploymentStatus. The type matches
     * requestAdvance, which takes a separate RequestStatus.
     */
    public final Observable<RequestPaymentInfo> getEmploymentStatus() {
        return AsyncUtils.asyncObservable(loadEmploymentStatus());
    }

    public final Completable disableAccount() {
        return AsyncUtils.asyncCompletable(requestDisableAccount());
    }

    public final boolean isPaidLeaveCancellationEnabled() {
        return checkPaidLeaveCancellationEnabled();
    }

    public final String getDeviceId() {
        return readDeviceId();
    }

    /**
     * refreshAssignments only signals completion. To get the lists, a caller must subscribe to one
     * of the getAssignments overloads.
     */
    public final Completable refreshAssignments() {
        return AsyncUtils.asyncCompletable(requestRefreshAssignments());
    }

    public final Completable uploadFirstTime() {
        return AsyncUtils.asyncCompletable(requestUploadFirstTime());
    }

    public final Observable<PerksData> getPerksData() {
        return AsyncUtils.asyncObservable(loadPerksData());
    }

    /**
     * This is a synchronous read of the stored filter. saveFilter writes it, resetFilters clears
     * it, and getDefaultFilter reads a separate default.
     */
    public final Filter getFilter() {
        return readFilter();
    }

    /**
     * This cancels through requestCancelCetUnblocks, and requestCetUnblock further down asks for
     * one with a number of hours. Both are Completables.
     */
    public final Completable cancelCetUnblocks() {
        return AsyncUtils.asyncCompletable(requestCancelCetUnblocks());
    }

    /**
     * Eligibility here arrives as an Observable<Boolean>, whereas isEligible further down is a
     * synchronous check with its own helper.
     */
    public final Observable<Boolean> isPlanbitionEligible() {
        return AsyncUtils.asyncObservable(checkPlanbitionEligible());
    }

    public final Completable cancelSubmission() {
        return AsyncUtils.asyncCompletable(requestCancelSubmission());
    }

    /**
     * Emits a VersionsCheck, the same type as checkVersionsAndMaintenance, but it comes from
     * loadPayslip.
     */
    public final Observable<VersionsCheck> getPayslip() {
        return AsyncUtils.asyncObservable(loadPayslip());
    }

    /**
     * The previous, current and new to-submit lists each come from their own helper. The three are
     * never merged or compared in this class.
     */
    public final Observable<List<TimeRecord>> getPreviousToSubmitTimeRecords() {
        return AsyncUtils.asyncObservable(loadPreviousToSubmitTimeRecords());
    }

    /**
     * markNotificationsRead returns a Completable the caller can wait on, unlike the void
     * refreshNotifications and clearNotifications.
     */
    public final Completable markNotificationsRead() {
        return AsyncUtils.asyncCompletable(requestMarkNotificationsRead());
    }

    /**
     * This call is void and unwrapped. reloadNotifications runs on the caller's thread, and the
     * caller gets no result, only an exception the helper might throw synchronously.
     * clearNotifications, refreshProfile, stopTracking, clearSession, startSync, resetFilters and
     * clearCookies follow the same pattern.
     */
    public final void refreshNotifications() {
        reloadNotifications();
    }

    public final Observable<List<Profession>> getEvents() {
        return AsyncUtils.asyncObservable(loadEvents());
    }

    public final void clearNotifications() {
        removeNotifications();
    }

    public final void refreshProfile() {
        reloadProfile();
    }

    /**
     * The pair holds the Profile in first and the PaymentMethod in second. savePaymentMethod
     * writes a PaymentMethod back through a Completable.
     */
    public final Observable<Pair<Profile, PaymentMethod>> fetchProfileAndPaymentMethod() {
        return AsyncUtils.asyncObservable(loadProfileAndPaymentMethod());
    }

    /**
     * This is the only Observable getter returned without AsyncUtils:
     * observeBrightnessDialogShown's Observable goes straight to the caller. The writer,
     * setBrightnessDialogShown, is wrapped.
     */
    public final Observable<Boolean> isBrightnessDialogShown() {
        return observeBrightnessDialogShown();
    }

    public final void stopTracking() {
        haltTracking();
    }

    /**
     * getProfile, fetchProfile and observeProfile all emit Profile but use three different
     * helpers: loadProfile, requestProfile and loadCachedThenFreshProfile. Choose between them by
     * the helper's behaviour.
     */
    public final Observable<Profile> getProfile() {
        return AsyncUtils.asyncObservable(loadProfile());
    }

    public final void clearSession() {
        resetSession();
    }

    public final void startSync() {
        launchSync();
    }

    /**
     * The bank details are emitted as a ProfileData value produced by loadBankDetails.
     */
    public final Observable<ProfileData> getBankDetails() {
        return AsyncUtils.asyncObservable(loadBankDetails());
    }

    public final boolean hasPendingApplicationConfirmation() {
        return checkPendingApplicationConfirmation();
    }

    public final void resetFilters() {
        clearFilters();
    }

    /**
     * This is a synchronous read on the calling thread. getRefreshToken works the same way, while
     * getSessionToken above is asynchronous.
     */
    public final String getAccessToken() {
        return readAccessToken();
    }

    public final Completable unregisterDevice() {
        return AsyncUtils.asyncCompletable(requestUnregisterDevice());
    }

    public final String getRefreshToken() {
        return readRefreshToken();
    }

    /**
     * The File getters here and below return whatever the resolve helper gives. This class neither
     * creates nor checks the file on disk.
     */
    public final File getExportFile() {
        return resolveExportFile();
    }

    /**
     * getStoredLeaves and getTimeRecord are wrapped with asyncSingle, so each yields exactly one value
     * or one error. They never emit a stream like the Observable-returning methods.
     */
    public final Single<List<Leave>> getStoredLeaves() {
        return AsyncUtils.asyncSingle(loadStoredLeaves());
    }

    public final File getTempFile() {
        return resolveTempFile();
    }

    /**
     * Returns the last sync date as a Calendar straight from readLastSyncDate, on the calling
     * thread.
     */
    public final Calendar getLastSyncDate() {
        return readLastSyncDate();
    }

    public final Completable clearLocalCache() {
        return AsyncUtils.asyncCompletable(requestClearLocalCache());
    }

    /**
     * The company name comes through an Observable, unlike the synchronous String readers around
     * it.
     */
    public final Observable<String> getCompanyName() {
        return AsyncUtils.asyncObservable(loadCompanyName());
    }

    public final void clearCookies() {
        removeCookies();
    }

    /**
     * getSelectedMonth pairs with saveSelectedMonth further down. selectDate writes through a
     * different helper, storeSelectedDate, so it does not change what this returns.
     */
    public final SimpleDate getSelectedMonth() {
        return readSelectedMonth();
    }

    /**
     * loadDocumentsForCategory receives startDate, a literal null as its second argument, and the
     * fixed category ANNUAL_INTERVIEW. Only startDate needs a check, since the null is supplied
     * here. Loading any other category needs a different call.
     */
    public final Observable<List<Document>> getInterviewsForDate(Calendar startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        return AsyncUtils.asyncObservable(loadDocumentsForCategory(startDate, null, DocumentCategory.ANNUAL_INTERVIEW));
    }

    /**
     * getLocale, getLanguage and getCountryCode are separate synchronous reads. None derives its
     * value from the others in this class.
     */
    public final String getLocale() {
        return readLocale();
    }

    /**
     * The stored history comes as a list of strings. searchKeywords further down looks up
     * suggestions for one keyword instead.
     */
    public final Observable<List<String>> getSearchHistory() {
        return AsyncUtils.asyncObservable(loadSearchHistory());
    }

    /**
     * The PaymentMethod is null-checked and handed on as is. Success or failure arrives only
     * through the Completable.
     */
    public final Completable savePaymentMethod(PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return AsyncUtils.asyncCompletable(requestSavePaymentMethod(paymentMethod));
    }

    /**
     * com.midevio.worker.data.model.Branch is written out in full here and in requestAdvance,
     * because that type is not among this file's imports.
     */
    public final Observable<List<com.midevio.worker.data.model.Branch>> getBranches() {
        return AsyncUtils.asyncObservable(loadBranches());
    }

    public final Observable<TalentSummarySheet> getTalentSummarySheet() {
        return AsyncUtils.asyncObservable(loadTalentSummarySheet());
    }

    /**
     * saveTimeRecord returns nothing and is not wrapped by AsyncUtils, so the caller gets no
     * completion or error signal. Removal in removeTimeRecord returns a Completable instead.
     */
    public final void saveTimeRecord(FullTimeRecord fullTimeRecord) {
        Intrinsics.checkNotNullParameter(fullTimeRecord, "fullTimeRecord");
        storeTimeRecord(fullTimeRecord);
    }

    /**
     * This message and the isDigitalConfig flag further down are separate reads, so the caller
     * decides when the message applies.
     */
    public final String getDigitalConfigMessage() {
        return readDigitalConfigMessage();
    }

    public final File getSignatureFile() {
        return resolveSignatureFile();
    }

    /**
     * A single Observable covers the whole list, and each emission pairs a Contract with its
     * okhttp3 ResponseBody. OkHttp requires each body to be closed after reading, so the
     * subscriber owns closing them. An empty list passes the null check.
     */
    public final Observable<List<Pair<Contract, ResponseBody>>> downloadContracts(List<Contract> contractList) {
        Intrinsics.checkNotNullParameter(contractList, "contractList");
        return AsyncUtils.asyncObservable(fetchContractFiles(contractList));
    }

    /**
     * getCancelLeaveId, getRequestedLeaveId and getSelectedLeaveId each read their own stored id.
     * resetLeaveIds further down calls clearLeaveIds.
     */
    public final String getCancelLeaveId() {
        return readCancelLeaveId();
    }

    /**
     * The restriction message and isCertificatesPeriodRestricted are separate reads.
     * canRequestCertificates is a third, independent check.
     */
    public final String getCertificatesRestrictionMessage() {
        return readCertificatesRestrictionMessage();
    }

    /**
     * page is forwarded unchanged. No range or sign check is made in this class, so a negative or
     * out-of-range page reaches loadPassedAssignments as is. The same applies to setOfferSource.
     */
    public final Observable<List<Assignment>> getPassedAssignments(int page) {
        return AsyncUtils.asyncObservable(loadPassedAssignments(page));
    }

    public final Observable<List<DocumentFamilyType>> getDocumentFamilyTypes() {
        return AsyncUtils.asyncObservable(loadDocumentFamilyTypes());
    }

    /**
     * Emits the id of the time record to highlight as a String. getRemovedTimeRecordId reads a
     * different stored id synchronously.
     */
    public final Observable<String> getHighlightedTimeRecordId() {
        return AsyncUtils.asyncObservable(loadHighlightedTimeRecordId());
    }

    /**
     * Only the list reference is checked, so null or empty ids inside it are forwarded to
     * requestUploadDocuments unchanged.
     */
    public final Observable<String> uploadDocuments(List<String> documentListId) {
        Intrinsics.checkNotNullParameter(documentListId, "documentListId");
        return AsyncUtils.asyncObservable(requestUploadDocuments(documentListId));
    }

    public final String getLanguage() {
        return readLanguage();
    }

    public final Observable<List<TimeRecord>> getValidatedTimeRecords() {
        return AsyncUtils.asyncObservable(loadValidatedTimeRecords());
    }

    /**
     * type is a primitive int passed on without a range check, and getPerkCategory treats its id
     * the same way.
     */
    public final Observable<List<Document>> getDocumentsByType(int type) {
        return AsyncUtils.asyncObservable(loadDocumentsByType(type));
    }

    /**
     * getCetRecord, getLatestCet and getCet each emit a Cet from a different helper. This class
     * does not relate their results to one another.
     */
    public final Observable<Cet> getCetRecord() {
        return AsyncUtils.asyncObservable(loadCetRecord());
    }

    public final Observable<List<TimeRecord>> getExpenses() {
        return AsyncUtils.asyncObservable(loadExpenses());
    }

    /**
     * submitCet, openCet, cancelCet and updateCet each check cet for null and return a Completable
     * from their own request helper, with no ordering enforced between them here.
     */
    public final Completable submitCet(Cet cet) {
        Intrinsics.checkNotNullParameter(cet, "cet");
        return AsyncUtils.asyncCompletable(requestSubmitCet(cet));
    }

    public final Observable<Cet> getLatestCet() {
        return AsyncUtils.asyncObservable(loadLatestCet());
    }

    /**
     * Connectivity arrives through an Observable, whereas isWifiConnected further down answers
     * synchronously on the calling thread.
     */
    public final Observable<Boolean> isOnline() {
        return AsyncUtils.asyncObservable(checkOnline());
    }

    /**
     * The pair holds the eligibility Boolean in first and the FileStatus in second.
     */
    public final Observable<Pair<Boolean, FileStatus>> fetchIsEligibleCetStatus() {
        return AsyncUtils.asyncObservable(loadEligibleCetStatus());
    }

    public final boolean isWifiConnected() {
        return checkWifiConnected();
    }

    public final String getCountryCode() {
        return readCountryCode();
    }

    public final Observable<Boolean> isNotificationsAllowed() {
        return AsyncUtils.asyncObservable(checkNotificationsAllowed());
    }

    public final String getLocationName() {
        return readLocationName();
    }

    /**
     * The auto-sync flag is read synchronously here, but written through the Completable returned
     * by setAutoSync.
     */
    public final boolean isAutoSyncEnabled() {
        return checkAutoSyncEnabled();
    }

    public final String getStoreUrl() {
        return readStoreUrl();
    }

    public final boolean isTimeEditionEnabled() {
        return checkTimeEditionEnabled();
    }

    /**
     * The map's values are typed Object, so consumers must cast each one according to its
     * ProfileKey.
     */
    public final Observable<HashMap<ProfileKey, Object>> getDeviceInformation() {
        return AsyncUtils.asyncObservable(loadDeviceInformation());
    }

    public final boolean isCertificatesPeriodRestricted() {
        return checkCertificatesPeriodRestricted();
    }

    /**
     * The emitted pair holds two separate lists of DataModel, in first and second.
     */
    public final Observable<Pair<List<DataModel>, List<DataModel>>> getSchedules() {
        return AsyncUtils.asyncObservable(loadSchedules());
    }

    public final boolean isCDI() {
        return checkCDI();
    }

    /**
     * Returns a List<Country> from readPolicies synchronously.
     */
    public final List<Country> getPolicies() {
        return readPolicies();
    }

    public final boolean isPinSet() {
        return checkPinSet();
    }

    /**
     * This takes only an offer id. applyToOfferWithAccount further down also takes the account
     * request and an attachment.
     */
    public final Completable applyToOffer(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        return AsyncUtils.asyncCompletable(requestApplyToOffer(offerId));
    }

    public final Filter getDefaultFilter() {
        return readDefaultFilter();
    }

    public final boolean canRequestCertificates() {
        return checkCanRequestCertificates();
    }

    /**
     * key is passed on without a checkNotNullParameter call, unlike most other String parameters in this class, so a
     * null key reaches readStoredValue.
     */
    public final LoginError getStoredValue(String key) {
        return readStoredValue(key);
    }

    /**
     * getTimeRecord takes no id. It emits the one FullTimeRecord that loadTimeRecord resolves,
     * while getFullTimeRecordWithProfile takes an explicit id.
     */
    public final Single<FullTimeRecord> getTimeRecord() {
        return AsyncUtils.asyncSingle(loadTimeRecord());
    }

    /**
     * This flag and getNoRightsMessage are separate reads, so showing the message when hasRights
     * is false is left to the caller.
     */
    public final boolean hasRights() {
        return checkHasRights();
    }

    public final File getCachedFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return resolveCachedFile(fileName);
    }

    public final Observable<List<TimeRecord>> getCurrentToSubmitTimeRecords() {
        return AsyncUtils.asyncObservable(loadCurrentToSubmitTimeRecords());
    }

    public final boolean isDigitalConfig() {
        return checkDigitalConfig();
    }

    /**
     * agencyCode is checked for null only, and an empty code is forwarded unchanged.
     */
    public final Observable<AgencyDetails> getAgencyDetails(String agencyCode) {
        Intrinsics.checkNotNullParameter(agencyCode, "agencyCode");
        return AsyncUtils.asyncObservable(loadAgencyDetails(agencyCode));
    }

    public final Observable<List<TimeRecord>> getNewToSubmitTimeRecords() {
        return AsyncUtils.asyncObservable(loadNewToSubmitTimeRecords());
    }

    /**
     * canGoToAnnualInterviews is asynchronous, while canGoToSalaries further down is a synchronous
     * boolean.
     */
    public final Observable<Boolean> canGoToAnnualInterviews() {
        return AsyncUtils.asyncObservable(checkCanGoToAnnualInterviews());
    }

    /**
     * The pair's first is a String and its second the Assignment, the same shape
     * getFirstAssignment emits.
     */
    public final Observable<Pair<String, Assignment>> getAssignmentDetails(String idAssignment) {
        Intrinsics.checkNotNullParameter(idAssignment, "idAssignment");
        return AsyncUtils.asyncObservable(loadAssignmentDetails(idAssignment));
    }

    public final Observable<List<Document>> getPendingDocuments() {
        return AsyncUtils.asyncObservable(loadPendingDocuments());
    }

    public final Observable<Boolean> getVersionNews() {
        return AsyncUtils.asyncObservable(loadVersionNews());
    }

    /**
     * zipCode is forwarded as given. Its format and length are not checked here.
     */
    public final Observable<List<City>> getCitiesByZip(String zipCode) {
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        return AsyncUtils.asyncObservable(loadCitiesByZip(zipCode));
    }

    public final String getNoRightsMessage() {
        return readNoRightsMessage();
    }

    public final boolean isTimeRecordServiceAvailable() {
        return checkTimeRecordServiceAvailable();
    }

    /**
     * fileName is null-checked only. No path characters are stripped before resolveDownloadFile,
     * and getCachedFile behaves the same way.
     */
    public final File getDownloadFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return resolveDownloadFile(fileName);
    }

    /**
     * This reads the stored id of a removed time record. clearRemovedTimeRecordId at the end of
     * the class clears it.
     */
    public final String getRemovedTimeRecordId() {
        return readRemovedTimeRecordId();
    }

    public final boolean isEmailVerified() {
        return checkEmailVerified();
    }

    /**
     * The pair carries the FullOffer and its Coordinates. getPrimaryRecord returns the same pair
     * type, but synchronously and from readPrimaryRecord.
     */
    public final Observable<Pair<FullOffer, Coordinates>> getFullOffer(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return AsyncUtils.asyncObservable(loadFullOffer(id));
    }

    public final Observable<List<DocumentFamily>> getDocumentFamilies() {
        return AsyncUtils.asyncObservable(loadDocumentFamilies());
    }

    /**
     * isEligible, isRequired, isCompleted and isActive are independent synchronous checks, each
     * through its own helper.
     */
    public final boolean isEligible() {
        return checkEligible();
    }

    /**
     * template is not passed to checkNotNullParameter before loading, so a null value is forwarded to loadAssignmentIdByContractCode.
     */
    public final Observable<String> getAssignmentIdByContractCode(String template) {
        return AsyncUtils.asyncObservable(loadAssignmentIdByContractCode(template));
    }

    /**
     * The maintenance message arrives asynchronously, while setMaintenance stores the flag
     * synchronously.
     */
    public final Observable<String> getMaintenanceMessage() {
        return AsyncUtils.asyncObservable(loadMaintenanceMessage());
    }

    public final boolean isRequired() {
        return checkRequired();
    }

    /**
     * Unlike the Observable search methods, this returns its List<JobLocation> directly on the
     * calling thread.
     */
    public final List<JobLocation> getNearbyPlaces(String location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return findNearbyPlaces(location);
    }

    public final Observable<Pair<String, Assignment>> getFirstAssignment() {
        return AsyncUtils.asyncObservable(loadFirstAssignment());
    }

    public final boolean isCompleted() {
        return checkCompleted();
    }

    /**
     * keyword is checked for null only. An empty string is forwarded to findKeywords.
     */
    public final Observable<List<String>> searchKeywords(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        return AsyncUtils.asyncObservable(findKeywords(keyword));
    }

    public final Pair<FullOffer, Coordinates> getPrimaryRecord() {
        return readPrimaryRecord();
    }

    public final boolean isActive() {
        return checkActive();
    }

    /**
     * Both dates are checked for null only. Their format and order are not validated, and the
     * result is a TreeMap sorted by Day.
     */
    public final Observable<TreeMap<Day, UnavailabilityType>> getUnavailabilities(String dateFrom, String dateTo) {
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        return AsyncUtils.asyncObservable(loadUnavailabilities(dateFrom, dateTo));
    }

    /**
     * The emitted pair holds, per FilterType, the available FilterValues, together with an Integer
     * computed by loadFilterValues for the same filter.
     */
    public final Observable<Pair<HashMap<FilterType, List<FilterValue>>, Integer>> getFilterValues(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        return AsyncUtils.asyncObservable(loadFilterValues(filter));
    }

    /**
     * getNearbyOffices emits Agency values, while getAgencies further down takes the same
     * Coordinates but emits a List<Coordinates> from a different helper.
     */
    public final Observable<List<Agency>> getNearbyOffices(Coordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadNearbyOffices(coordinates));
    }

    /**
     * Only the list reference is checked, and an empty list is forwarded unchanged.
     */
    public final Completable sendDocumentsByMail(List<Document> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        return AsyncUtils.asyncCompletable(requestSendDocumentsByMail(documents));
    }

    public final Observable<PerkCategory> getPerkCategory(int id) {
        return AsyncUtils.asyncObservable(loadPerkCategory(id));
    }

    public final Completable openCet(Cet cet) {
        Intrinsics.checkNotNullParameter(cet, "cet");
        return AsyncUtils.asyncCompletable(requestOpenCet(cet));
    }

    public final void setOfferSource(int page) {
        storeOfferSource(page);
    }

    /**
     * Both maps are TreeMaps keyed by Day, so their keys are kept sorted. The comparison itself
     * happens in requestUpdateUnavailabilities, and neither map is copied in this class.
     */
    public final Observable<Boolean> updateUnavailabilities(TreeMap<Day, UnavailabilityType> wsEvents,
                                                         TreeMap<Day, UnavailabilityType> events) {
        Intrinsics.checkNotNullParameter(wsEvents, "wsEvents");
        Intrinsics.checkNotNullParameter(events, "events");
        return AsyncUtils.asyncObservable(requestUpdateUnavailabilities(wsEvents, events));
    }

    /**
     * The same four strings, in the same order, are taken by submitLeaveRequest. Values used to
     * compute the hours here can therefore be passed to it unchanged.
     */
    public final Observable<Double> calculateHours(String startDate, String startDateType, String endDate, String endDateType) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(startDateType, "startDateType");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(endDateType, "endDateType");
        return AsyncUtils.asyncObservable(computeHours(startDate, startDateType, endDate, endDateType));
    }

    /**
     * Removal returns a Completable, so unlike saveTimeRecord the caller can observe when it
     * finishes or fails.
     */
    public final Completable removeTimeRecord(FullTimeRecord fullTimeRecord) {
        Intrinsics.checkNotNullParameter(fullTimeRecord, "fullTimeRecord");
        return AsyncUtils.asyncCompletable(requestRemoveTimeRecord(fullTimeRecord));
    }

    public final Observable<List<Coordinates>> getAgencies(Coordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadAgencies(coordinates));
    }

    public final Completable cancelCet(Cet cet) {
        Intrinsics.checkNotNullParameter(cet, "cet");
        return AsyncUtils.asyncCompletable(requestCancelCet(cet));
    }

    public final Completable updateCet(Cet cet) {
        Intrinsics.checkNotNullParameter(cet, "cet");
        return AsyncUtils.asyncCompletable(requestUpdateCet(cet));
    }

    /**
     * date is not passed to checkNotNullParameter, so a null SimpleDate reaches loadLeavesSummary. getLeaves
     * below does the same.
     */
    public final Observable<Pair<List<Leave>, PaidLeaveBoundaries>> getLeavesSummary(SimpleDate date) {
        return AsyncUtils.asyncObservable(loadLeavesSummary(date));
    }

    public final Observable<List<Leave>> getLeaves(SimpleDate date) {
        return AsyncUtils.asyncObservable(loadLeavesForDate(date));
    }

    /**
     * This stores through storeSelectedDate, which is separate from storeSelectedMonth used by
     * saveSelectedMonth.
     */
    public final void selectDate(SimpleDate simpleDate) {
        Intrinsics.checkNotNullParameter(simpleDate, "simpleDate");
        storeSelectedDate(simpleDate);
    }

    /**
     * setAutoSync and setBrightnessDialogShown return a Completable and go through AsyncUtils.
     * setMaintenance below stores its flag synchronously and returns nothing.
     */
    public final Completable setAutoSync(boolean enabled) {
        return AsyncUtils.asyncCompletable(requestAutoSync(enabled));
    }

    public final Completable setBrightnessDialogShown(boolean enabled) {
        return AsyncUtils.asyncCompletable(requestBrightnessDialogShown(enabled));
    }

    public final void setMaintenance(boolean enabled) {
        storeMaintenance(enabled);
    }

    /**
     * The pair's first is a String and its second the list of OfferCard, the same shape
     * getFilteredSlots emits.
     */
    public final Observable<Pair<String, List<OfferCard>>> getSlotsForLocation(Coordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadSlotsForLocation(coordinates));
    }

    /**
     * This stores the filter synchronously, and getFilter reads it back afterwards.
     */
    public final void saveFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        storeFilter(filter);
    }

    /**
     * count and maxCount are forwarded without comparison, so a count greater than maxCount is not
     * rejected here.
     */
    public final Completable requestCertificate(int count, int maxCount) {
        return AsyncUtils.asyncCompletable(requestCertificateDocument(count, maxCount));
    }

    /**
     * All four strings are checked for null, and their content is not validated before
     * requestLeave.
     */
    public final Completable submitLeaveRequest(String startDate, String startDateType, String endDate, String endDateType) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(startDateType, "startDateType");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(endDateType, "endDateType");
        return AsyncUtils.asyncCompletable(requestLeave(startDate, startDateType, endDate, endDateType));
    }

    /**
     * year and month are boxed Integers and are not passed to checkNotNullParameter, so either may be null when it
     * reaches loadTimeSheetFiltered. pending and approved are primitives and always carry a value.
     */
    public final Observable<Profile> getTimeSheetFiltered(Integer year, Integer month, boolean pending,
                                                          boolean approved) {
        return AsyncUtils.asyncObservable(loadTimeSheetFiltered(year, month, pending, approved));
    }

    /**
     * Account creation without an attachment emits a Boolean, whereas createAccountWithAttachment
     * only completes or errors.
     */
    public final Observable<Boolean> createAccount(CreateAccountRequest createNewAccount) {
        Intrinsics.checkNotNullParameter(createNewAccount, "createNewAccount");
        return AsyncUtils.asyncObservable(requestCreateAccount(createNewAccount));
    }

    /**
     * Both arguments go through checkNotNullParameter here, whereas applyToOfferWithAccount forwards its request and
     * attachment without that call.
     */
    public final Completable createAccountWithAttachment(CreateAccountRequest createNewAccount,
                                                         Attachment attachment) {
        Intrinsics.checkNotNullParameter(createNewAccount, "createNewAccount");
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        return AsyncUtils.asyncCompletable(requestCreateAccountWithAttachment(createNewAccount, attachment));
    }

    /**
     * uploadDocument takes a DocumentType and uploadAttachment takes an Attachment, each through
     * its own request helper.
     */
    public final Completable uploadDocument(DocumentType documentType) {
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        return AsyncUtils.asyncCompletable(requestUploadDocument(documentType));
    }

    public final Completable uploadAttachment(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        return AsyncUtils.asyncCompletable(requestUploadAttachment(attachment));
    }

    /**
     * Builds the Attachment synchronously from the Uri, and the result can then be passed to
     * uploadAttachment.
     */
    public final Attachment createAttachment(Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        return buildAttachment(fileUri);
    }

    /**
     * Returns the Uri from resolveUriForFile on the calling thread. Whether the file exists is not
     * checked here.
     */
    public final Uri getUriForFile(File tempPhoto) {
        Intrinsics.checkNotNullParameter(tempPhoto, "tempPhoto");
        return resolveUriForFile(tempPhoto);
    }

    /**
     * This is synchronous and void: copyFileContents runs on the calling thread, and only an
     * exception it throws reaches the caller.
     */
    public final void copyFile(File sourceFile, File destFile) {
        Intrinsics.checkNotNullParameter(sourceFile, "sourceFile");
        Intrinsics.checkNotNullParameter(destFile, "destFile");
        copyFileContents(sourceFile, destFile);
    }

    /**
     * hours is a primitive double forwarded without any check, so zero, negative values and NaN
     * all reach requestCetUnblockHours.
     */
    public final Completable requestCetUnblock(double hours) {
        return AsyncUtils.asyncCompletable(requestCetUnblockHours(hours));
    }

    /**
     * count is forwarded without a range check. The emitted pair holds a String in first and the
     * OfferCard list in second.
     */
    public final Observable<Pair<String, List<OfferCard>>> getFilteredSlots(Filter filter, int count) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        return AsyncUtils.asyncObservable(loadFilteredSlots(filter, count));
    }

    /**
     * Only jobOfferId goes through checkNotNullParameter. candidate and attachment are forwarded as given, including
     * when null.
     */
    public final Completable applyToOfferWithAccount(String jobOfferId, CreateAccountRequest candidate,
                                             Attachment attachment) {
        Intrinsics.checkNotNullParameter(jobOfferId, "jobOfferId");
        return AsyncUtils.asyncCompletable(requestApplyToOfferWithAccount(jobOfferId, candidate, attachment));
    }

    /**
     * This reads the options for one FilterType synchronously. getFilterValues is the asynchronous
     * counterpart that covers all types at once.
     */
    public final List<FilterValue> getFilterOptions(FilterType filterType) {
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        return readFilterOptions(filterType);
    }

    /**
     * The Leave is null-checked and passed on whole. isPaidLeaveCancellationEnabled is not
     * consulted in this class.
     */
    public final Completable cancelPaidLeave(Leave leave) {
        Intrinsics.checkNotNullParameter(leave, "leave");
        return AsyncUtils.asyncCompletable(requestCancelPaidLeave(leave));
    }

    public final Observable<HashMap<NotificationType, Boolean>> updateNotification(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        return AsyncUtils.asyncObservable(requestUpdateNotification(notification));
    }

    /**
     * Emits a Document built by loadDocument from the one passed in. This class does not say
     * whether it is the same instance.
     */
    public final Observable<Document> downloadDocument(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        return AsyncUtils.asyncObservable(loadDocument(document));
    }

    public final Observable<List<Assignment>> getAssignments(AssignmentStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return AsyncUtils.asyncObservable(loadAssignmentsForStatus(status));
    }

    /**
     * branch and requestAdvanceStatus go through checkNotNullParameter. value is a primitive int and is forwarded
     * without any range check.
     */
    public final Completable requestAdvance(com.midevio.worker.data.model.Branch branch, int value,
                                          RequestStatus requestAdvanceStatus) {
        Intrinsics.checkNotNullParameter(branch, "branch");
        Intrinsics.checkNotNullParameter(requestAdvanceStatus, "requestAdvanceStatus");
        return AsyncUtils.asyncCompletable(requestAdvancePayment(branch, value, requestAdvanceStatus));
    }

    /**
     * The result type matches getPayslip, but the value comes from loadVersionsAndMaintenance.
     */
    public final Observable<VersionsCheck> checkVersionsAndMaintenance() {
        return AsyncUtils.asyncObservable(loadVersionsAndMaintenance());
    }

    public final Completable refreshDateTimeFromServer() {
        return AsyncUtils.asyncCompletable(requestDateTimeFromServer());
    }

    public final Observable<Profile> fetchProfile() {
        return AsyncUtils.asyncObservable(requestProfile());
    }

    public final Observable<Profile> observeProfile() {
        return AsyncUtils.asyncObservable(loadCachedThenFreshProfile());
    }

    /**
     * email is not checked for null before resolveProfileImageFile, unlike fileName in
     * getCachedFile.
     */
    public final File getProfileImageFile(String email) {
        return resolveProfileImageFile(email);
    }

    /**
     * isContestEnabled, isSalaryAllowed, canGoToSalaries and isCetUpdateEnabled are separate
     * synchronous checks, each with its own helper.
     */
    public final boolean isContestEnabled() {
        return checkContestEnabled();
    }

    public final boolean isSalaryAllowed() {
        return checkSalaryAllowed();
    }

    public final boolean canGoToSalaries() {
        return checkCanGoToSalaries();
    }

    public final boolean isCetUpdateEnabled() {
        return checkCetUpdateEnabled();
    }

    /**
     * This message and isCetUpdateEnabled are independent reads, so the caller decides when to
     * show it.
     */
    public final String getCetUpdateDisabledMessage() {
        return readCetUpdateDisabledMessage();
    }

    public final Observable<Cet> getCet() {
        return AsyncUtils.asyncObservable(loadCet());
    }

    public final String getRequestedLeaveId() {
        return readRequestedLeaveId();
    }

    public final String getSelectedLeaveId() {
        return readSelectedLeaveId();
    }

    public final void resetLeaveIds() {
        clearLeaveIds();
    }

    public final void saveSelectedMonth(SimpleDate simpleDate) {
        Intrinsics.checkNotNullParameter(simpleDate, "simpleDate");
        storeSelectedMonth(simpleDate);
    }

    /**
     * Only startDate is checked for null, so endDate may reach loadSalaries as null.
     */
    public final Observable<List<Document>> getSalaries(Calendar startDate, Calendar endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        return AsyncUtils.asyncObservable(loadSalaries(startDate, endDate));
    }

    public final String getSalariesViewMessage() {
        return readSalariesViewMessage();
    }

    /**
     * This flag is a separate check, and getUnavailabilities and updateUnavailabilities do not
     * consult it in this class.
     */
    public final boolean isUnavailabilityEnabled() {
        return checkUnavailabilityEnabled();
    }

    public final void clearRemovedTimeRecordId() {
        removeRemovedTimeRecordId();
    }

}
