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
import com.midevio.worker.repository.provider.api.tessi.TessiLeaApiProvider;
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

import kotlin.d0.d.j;

import okhttp3.ResponseBody;

@Singleton
public final class WorkerRepository extends BaseRepository {
    /**
     * The injector calls this constructor and supplies all 32 parameters from its graph. Adding a
     * dependency means adding a parameter, a j.b line and a setter below, and the graph must be
     * able to provide the new type.
     */
    @Inject
    public WorkerRepository(LeaApiProvider leaApiProvider, DeclicApi declicApiProvider,
                            EDocApiProvider eDocApiProvider, TessiApi tessiApiProvider,
                            TessiLeaApiProvider tessiLeaApiProvider, AuthApiProvider authApiProvider,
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
        // BaseRepository is built first. Every provider is handed to it afterwards through its
        // setters, not through its constructor.
        super();
        // Each argument goes to j.b with a label that repeats the parameter name. When renaming a
        // parameter, change its label string as well. All 32 j.b calls run before the first
        // setter.
        j.b(leaApiProvider, "leaApiProvider");
        j.b(declicApiProvider, "declicApiProvider");
        j.b(eDocApiProvider, "eDocApiProvider");
        j.b(tessiApiProvider, "tessiApiProvider");
        j.b(tessiLeaApiProvider, "tessiLeaApiProvider");
        j.b(authApiProvider, "authApiProvider");
        j.b(cacheProvider, "cacheProvider");
        j.b(sharedPreferencesProvider, "sharedPreferencesProvider");
        j.b(applicationProvider, "applicationProvider");
        j.b(locationProvider, "locationProvider");
        j.b(branchApiProvider, "branchApiProvider");
        j.b(resourceProvider, "resourceProvider");
        j.b(servicesApiProvider, "servicesApiProvider");
        j.b(fileProvider, "fileProvider");
        j.b(cetApiProvider, "cetApiProvider");
        j.b(planbitionProvider, "planbitionProvider");
        j.b(digitalConfigApiProvider, "digitalConfigApiProvider");
        j.b(associateTimesheetFacadeApiProvider, "associateTimesheetFacadeApiProvider");
        j.b(talentApiProvider, "talentApiProvider");
        j.b(jobSearchApiProvider, "jobSearchApiProvider");
        j.b(candidateApiProvider, "candidateApiProvider");
        j.b(candidateJobsApiProvider, "candidateJobsApiProvider");
        j.b(associatePaidLeaveFacadeApiProvider, "associatePaidLeaveFacadeApiProvider");
        j.b(agencyDetailsApiProvider, "agencyDetailsApiProvider");
        j.b(preferencesApiProvider, "preferencesApiProvider");
        j.b(mySoftSkillsApiProvider, "mySoftSkillsApiProvider");
        j.b(mockApiProvider, "mockApiProvider");
        j.b(assignmentsApiProvider, "assignmentsApiProvider");
        j.b(salesforceApiProvider, "salesforceApiProvider");
        j.b(webViewApiProvider, "webViewApiProvider");
        j.b(rightsHelper, "rightsHelper");
        j.b(featuresConfigurationHelper, "featuresConfigurationHelper");
        // There is one setter per constructor parameter, 32 in all, and each is called exactly
        // once. Most methods of this class are inherited from BaseRepository and forward to it, so
        // these setters are how those methods reach the providers.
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
        // The parameter is typed AemAuthUseCase but is passed to setWebViewApiProvider. The setter
        // name follows the parameter name, not the type.
        setWebViewApiProvider(webViewApiProvider);
        // rightsHelper is a RightsState and featuresConfigurationHelper is a ProfileState. The
        // parameter names and setter names differ from the type names, so match them by position
        // here, not by name.
        setRightsHelper(rightsHelper);
        setFeaturesConfigurationHelper(featuresConfigurationHelper);

        // initialize() comes after the last setter, so it runs with every provider already passed
        // to BaseRepository. Moving it above any setter would run it before that provider is set.
        initialize();
        // This runs last, after initialize(). The casts fix which updateUserStatus overload
        // receives the two nulls, so keep them if this call is edited.
        updateUserStatus((String) null, (UserStatus) null);
    }

    /**
     * From here on, most public methods take one of three shapes. A method returning Observable,
     * Single or Completable passes an inherited source through AsyncUtils. A method returning a
     * plain value or void calls the inherited method directly on the caller's thread.
     */
    public final Observable<Leave> getLeave(String leaveId) {
        j.b(leaveId, "leaveId");
        return AsyncUtils.asyncObservable(fetchLeave(leaveId));
    }

    public final Observable<List<Filter>> getTimeRecords() {
        return AsyncUtils.asyncObservable(loadTimeRecords());
    }

    public final Observable<Boolean> hasSyncPending() {
        return AsyncUtils.asyncObservable(checkSyncPending());
    }

    public final Observable<Coordinates> getAddressDetails(String address) {
        j.b(address, "address");
        return AsyncUtils.asyncObservable(fetchAddressDetails(address));
    }

    public final Observable<HomeData> getCoordinates() {
        return AsyncUtils.asyncObservable(loadCoordinates());
    }

    /**
     * This is not wrapped by AsyncUtils, so the check runs on the calling thread and the answer is
     * returned directly. The same holds for every boolean, String, File, Calendar, Filter and List
     * getter in this class.
     */
    public final boolean isUpdateAvailable() {
        return checkUpdateAvailable();
    }

    public final Completable downloadUrl(String url) {
        j.b(url, "url");
        return AsyncUtils.asyncCompletable(requestDownloadUrl(url));
    }

    public final String getVersionName() {
        return readVersionName();
    }

    public final boolean isFirstLaunch() {
        return checkFirstLaunch();
    }

    public final Observable<Pair<FullTimeRecord, Profile>> getTimeRecordWithStatus(String timeRecordId) {
        j.b(timeRecordId, "timeRecordId");
        return AsyncUtils.asyncObservable(fetchTimeRecordWithStatus(timeRecordId));
    }

    public final Observable<SessionData> getProfile() {
        return AsyncUtils.asyncObservable(loadProfile());
    }

    public final boolean isPlacementActive() {
        return checkPlacementActive();
    }

    public final Observable<List<Document>> getDocuments() {
        return AsyncUtils.asyncObservable(loadDocuments());
    }

    public final Completable clearDocuments() {
        return AsyncUtils.asyncCompletable(requestClearDocuments());
    }

    public final Completable syncOffline() {
        return AsyncUtils.asyncCompletable(requestSyncOffline());
    }

    public final boolean isOfflineMode() {
        return checkOfflineMode();
    }

    public final Observable<Coordinates> getLastKnownAddress() {
        return AsyncUtils.asyncObservable(loadLastKnownAddress());
    }

    public final boolean isNotificationEnabled() {
        return checkNotificationEnabled();
    }

    public final Observable<String> getSessionToken() {
        return AsyncUtils.asyncObservable(loadSessionToken());
    }

    public final boolean isBiometricEnabled() {
        return checkBiometricEnabled();
    }

    public final Observable<HashMap<NotificationType, Boolean>> getNotificationSettings() {
        return AsyncUtils.asyncObservable(loadNotificationSettings());
    }

    public final boolean isRememberMe() {
        return checkRememberMe();
    }

    public final Completable logout() {
        return AsyncUtils.asyncCompletable(requestLogout());
    }

    public final Observable<List<Assignment>> getAssignments() {
        return AsyncUtils.asyncObservable(loadAssignments());
    }

    public final Completable clearLocalData() {
        return AsyncUtils.asyncCompletable(requestClearLocalData());
    }

    public final boolean isLoggedIn() {
        return checkLoggedIn();
    }

    public final Observable<PaidLeaveCounters> getSalaryInfo() {
        return AsyncUtils.asyncObservable(loadSalaryInfo());
    }

    /**
     * getPendingRequestDisposable() may return null when nothing is pending, hence the check.
     * Under the RxJava Disposable contract, disposing an already disposed one has no further
     * effect, so repeated calls here are harmless.
     */
    public final void cancelPendingRequest() {
        Disposable disposable = getPendingRequestDisposable();
        if (disposable != null) disposable.dispose();
    }

    public final Observable<Boolean> isAgencyVerified() {
        return AsyncUtils.asyncObservable(checkAgencyVerified());
    }

    public final Observable<RequestPaymentInfo> getEmploymentStatus() {
        return AsyncUtils.asyncObservable(loadEmploymentStatus());
    }

    public final Completable deleteAccount() {
        return AsyncUtils.asyncCompletable(requestDeleteAccount());
    }

    public final boolean isTermsAccepted() {
        return checkTermsAccepted();
    }

    public final String getDeviceId() {
        return readDeviceId();
    }

    public final Completable sendFeedback() {
        return AsyncUtils.asyncCompletable(requestSendFeedback());
    }

    public final Completable acceptTerms() {
        return AsyncUtils.asyncCompletable(requestAcceptTerms());
    }

    public final Observable<PerksData> getAdvanceRequest() {
        return AsyncUtils.asyncObservable(loadAdvanceRequest());
    }

    public final Filter getCurrentFilter() {
        return readCurrentFilter();
    }

    public final Completable submitTimesheet() {
        return AsyncUtils.asyncCompletable(requestSubmitTimesheet());
    }

    public final Observable<Boolean> isPaymentPending() {
        return AsyncUtils.asyncObservable(checkPaymentPending());
    }

    public final Completable cancelSubmission() {
        return AsyncUtils.asyncCompletable(requestCancelSubmission());
    }

    public final Observable<VersionsCheck> getPayslip() {
        return AsyncUtils.asyncObservable(loadPayslip());
    }

    public final Observable<List<TimeRecord>> getContracts() {
        return AsyncUtils.asyncObservable(loadContracts());
    }

    public final Completable markNotificationsRead() {
        return AsyncUtils.asyncCompletable(requestMarkNotificationsRead());
    }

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

    public final Observable<Pair<Profile, PaymentMethod>> getWorkSummary() {
        return AsyncUtils.asyncObservable(loadWorkSummary());
    }

    public final Observable<Boolean> isLocationTracking() {
        return observeLocationTracking();
    }

    public final void stopTracking() {
        haltTracking();
    }

    public final Observable<Profile> getTimeSheet() {
        return AsyncUtils.asyncObservable(loadTimeSheet());
    }

    public final void clearSession() {
        resetSession();
    }

    public final void startSync() {
        launchSync();
    }

    public final Observable<ProfileData> getBankDetails() {
        return AsyncUtils.asyncObservable(loadBankDetails());
    }

    public final boolean isBiometricLocked() {
        return checkBiometricLocked();
    }

    public final void resetFilters() {
        clearFilters();
    }

    public final String getAccessToken() {
        return readAccessToken();
    }

    public final Completable unregisterDevice() {
        return AsyncUtils.asyncCompletable(requestUnregisterDevice());
    }

    public final String getRefreshToken() {
        return readRefreshToken();
    }

    public final File getExportFile() {
        return resolveExportFile();
    }

    /**
     * getLeaves and getTimeRecord are wrapped with asyncSingle, so each yields exactly one value
     * or one error. They never emit a stream like the Observable-returning methods.
     */
    public final Single<List<Leave>> getLeaves() {
        return AsyncUtils.asyncSingle(loadLeaves());
    }

    public final File getTempFile() {
        return resolveTempFile();
    }

    public final Calendar getLastSyncDate() {
        return readLastSyncDate();
    }

    public final Completable clearLocalCache() {
        return AsyncUtils.asyncCompletable(requestClearLocalCache());
    }

    public final Observable<String> getCompanyName() {
        return AsyncUtils.asyncObservable(loadCompanyName());
    }

    public final void clearCookies() {
        removeCookies();
    }

    public final SimpleDate getSelectedDate() {
        return readSelectedDate();
    }

    /**
     * Only documents of the ANNUAL_INTERVIEW category are requested. The second argument to
     * loadDocumentsForCategory is always null from this method. startDate is the only
     * caller-supplied value.
     */
    public final Observable<List<Document>> getInterviewsForDate(Calendar startDate) {
        j.b(startDate, "startDate");
        return AsyncUtils.asyncObservable(loadDocumentsForCategory(startDate, null, DocumentCategory.ANNUAL_INTERVIEW));
    }

    public final String getLocale() {
        return readLocale();
    }

    public final Observable<List<String>> getSearchHistory() {
        return AsyncUtils.asyncObservable(loadSearchHistory());
    }

    public final Completable savePaymentMethod(PaymentMethod paymentMethod) {
        j.b(paymentMethod, "paymentMethod");
        return AsyncUtils.asyncCompletable(requestSavePaymentMethod(paymentMethod));
    }

    public final Observable<List<com.midevio.worker.data.model.Branch>> getBranches() {
        return AsyncUtils.asyncObservable(loadBranches());
    }

    public final Observable<TalentSummarySheet> getTaxSummary() {
        return AsyncUtils.asyncObservable(loadTaxSummary());
    }

    /**
     * addTimeRecord returns nothing and is not wrapped by AsyncUtils, so the caller gets no
     * completion or error signal. Removal in removeTimeRecord returns a Completable instead.
     */
    public final void addTimeRecord(FullTimeRecord fullTimeRecord) {
        j.b(fullTimeRecord, "fullTimeRecord");
        storeTimeRecord(fullTimeRecord);
    }

    public final String getPhoneNumber() {
        return readPhoneNumber();
    }

    public final File getSignatureFile() {
        return resolveSignatureFile();
    }

    /**
     * Each emitted pair carries an OkHttp ResponseBody. A body can be read only once and must be
     * closed after reading, so whoever consumes this list owns every body in it.
     */
    public final Observable<List<Pair<Contract, ResponseBody>>> downloadContracts(List<Contract> contractList) {
        j.b(contractList, "contractList");
        return AsyncUtils.asyncObservable(fetchContractFiles(contractList));
    }

    public final String getEmail() {
        return readEmail();
    }

    public final String getFullName() {
        return readFullName();
    }

    /**
     * page is forwarded unchanged. No range or sign check is made in this class, so a negative or
     * out-of-range page reaches loadAssignmentsPage as is. The same applies to refreshAssignments.
     */
    public final Observable<List<Assignment>> getAssignmentsByPage(int page) {
        return AsyncUtils.asyncObservable(loadAssignmentsPage(page));
    }

    public final Observable<List<DocumentFamilyType>> getDocumentTypes() {
        return AsyncUtils.asyncObservable(loadDocumentTypes());
    }

    public final Observable<String> getDeepLink() {
        return AsyncUtils.asyncObservable(loadDeepLink());
    }

    public final Observable<String> uploadDocuments(List<String> documentListId) {
        j.b(documentListId, "documentListId");
        return AsyncUtils.asyncObservable(requestUploadDocuments(documentListId));
    }

    public final String getLanguage() {
        return readLanguage();
    }

    public final Observable<List<TimeRecord>> getPayrollItems() {
        return AsyncUtils.asyncObservable(loadPayrollItems());
    }

    /**
     * type is an int forwarded as is. Any mapping from number to document type lives in
     * loadDocumentsByType.
     */
    public final Observable<List<Document>> getDocumentsByType(int type) {
        return AsyncUtils.asyncObservable(loadDocumentsByType(type));
    }

    public final Observable<Cet> getCetRecord() {
        return AsyncUtils.asyncObservable(loadCetRecord());
    }

    public final Observable<List<TimeRecord>> getExpenses() {
        return AsyncUtils.asyncObservable(loadExpenses());
    }

    public final Completable submitCet(Cet cet) {
        j.b(cet, "cet");
        return AsyncUtils.asyncCompletable(requestSubmitCet(cet));
    }

    public final Observable<Cet> getLatestCet() {
        return AsyncUtils.asyncObservable(loadLatestCet());
    }

    public final Observable<Boolean> isOnline() {
        return AsyncUtils.asyncObservable(checkOnline());
    }

    public final Observable<Pair<Boolean, FileStatus>> getPermissionState() {
        return AsyncUtils.asyncObservable(loadPermissionState());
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

    public final boolean isAutoSyncEnabled() {
        return checkAutoSyncEnabled();
    }

    public final String getCity() {
        return readCity();
    }

    public final boolean isLocationEnabled() {
        return checkLocationEnabled();
    }

    public final Observable<HashMap<ProfileKey, Object>> getSettings() {
        return AsyncUtils.asyncObservable(loadSettings());
    }

    public final boolean isEnrolled() {
        return checkEnrolled();
    }

    public final Observable<Pair<List<DataModel>, List<DataModel>>> getSchedules() {
        return AsyncUtils.asyncObservable(loadSchedules());
    }

    public final boolean isPremium() {
        return checkPremium();
    }

    public final List<Country> getPolicies() {
        return readPolicies();
    }

    public final boolean isPinSet() {
        return checkPinSet();
    }

    public final Completable acceptOffer(String offerId) {
        j.b(offerId, "offerId");
        return AsyncUtils.asyncCompletable(requestAcceptOffer(offerId));
    }

    public final Filter getDefaultFilter() {
        return readDefaultFilter();
    }

    public final boolean isDocumentsUploaded() {
        return checkDocumentsUploaded();
    }

    /**
     * key is passed on without a j.b call, unlike most other String parameters in this class, so a
     * null key reaches readStoredValue.
     */
    public final LoginError getStoredValue(String key) {
        return readStoredValue(key);
    }

    public final Single<FullTimeRecord> getTimeRecord() {
        return AsyncUtils.asyncSingle(loadTimeRecord());
    }

    public final boolean isSubscribed() {
        return checkSubscribed();
    }

    public final File getCachedFile(String fileName) {
        j.b(fileName, "fileName");
        return resolveCachedFile(fileName);
    }

    public final Observable<List<TimeRecord>> getAttachments() {
        return AsyncUtils.asyncObservable(loadAttachments());
    }

    public final boolean isSecure() {
        return checkSecure();
    }

    public final Observable<AgencyDetails> getAgency(String agencyCode) {
        j.b(agencyCode, "agencyCode");
        return AsyncUtils.asyncObservable(loadAgency(agencyCode));
    }

    public final Observable<List<TimeRecord>> getSignedContracts() {
        return AsyncUtils.asyncObservable(loadSignedContracts());
    }

    public final Observable<Boolean> isReachable() {
        return AsyncUtils.asyncObservable(checkReachable());
    }

    public final Observable<Pair<String, Assignment>> getAssignmentStatus(String idAssignment) {
        j.b(idAssignment, "idAssignment");
        return AsyncUtils.asyncObservable(loadAssignmentStatus(idAssignment));
    }

    public final Observable<List<Document>> getPendingDocuments() {
        return AsyncUtils.asyncObservable(loadPendingDocuments());
    }

    public final Observable<Boolean> isVerified() {
        return AsyncUtils.asyncObservable(checkVerified());
    }

    public final Observable<List<City>> getCitiesByZip(String zipCode) {
        j.b(zipCode, "zipCode");
        return AsyncUtils.asyncObservable(loadCitiesByZip(zipCode));
    }

    public final String getDisplayName() {
        return readDisplayName();
    }

    public final boolean isPhoneVerified() {
        return checkPhoneVerified();
    }

    public final File getDownloadFile(String fileName) {
        j.b(fileName, "fileName");
        return resolveDownloadFile(fileName);
    }

    public final String getPostalCode() {
        return readPostalCode();
    }

    public final boolean isEmailVerified() {
        return checkEmailVerified();
    }

    public final Observable<Pair<FullOffer, Coordinates>> getAddressRecord(String id) {
        j.b(id, "id");
        return AsyncUtils.asyncObservable(loadAddressRecord(id));
    }

    public final Observable<List<DocumentFamily>> getRoles() {
        return AsyncUtils.asyncObservable(loadRoles());
    }

    public final boolean isEligible() {
        return checkEligible();
    }

    /**
     * template is not passed to j.b before loading, so a null value is forwarded to loadTemplate.
     */
    public final Observable<String> getTemplate(String template) {
        return AsyncUtils.asyncObservable(loadTemplate(template));
    }

    public final Observable<String> getNotes() {
        return AsyncUtils.asyncObservable(loadNotes());
    }

    public final boolean isRequired() {
        return checkRequired();
    }

    /**
     * Unlike the other lookups, this returns a List directly and runs on the calling thread, not
     * through AsyncUtils.
     */
    public final List<JobLocation> getNearbyPlaces(String location) {
        j.b(location, "location");
        return findNearbyPlaces(location);
    }

    public final Observable<Pair<String, Assignment>> getAssignmentInfo() {
        return AsyncUtils.asyncObservable(loadAssignmentInfo());
    }

    public final boolean isCompleted() {
        return checkCompleted();
    }

    public final Observable<List<String>> searchKeywords(String keyword) {
        j.b(keyword, "keyword");
        return AsyncUtils.asyncObservable(findKeywords(keyword));
    }

    public final Pair<FullOffer, Coordinates> getPrimaryRecord() {
        return readPrimaryRecord();
    }

    public final boolean isActive() {
        return checkActive();
    }

    /**
     * dateFrom and dateTo are forwarded as strings. Their format and order are not checked here.
     * The result is a TreeMap, so its entries iterate in ascending Day order.
     */
    public final Observable<TreeMap<Day, UnavailabilityType>> getCalendarEvents(String dateFrom, String dateTo) {
        j.b(dateFrom, "dateFrom");
        j.b(dateTo, "dateTo");
        return AsyncUtils.asyncObservable(loadCalendarEvents(dateFrom, dateTo));
    }

    /**
     * The emitted pair holds, per FilterType, the available FilterValues, together with an Integer
     * computed by loadFilteredCounts for the same filter.
     */
    public final Observable<Pair<HashMap<FilterType, List<FilterValue>>, Integer>> getFilteredCounts(Filter filter) {
        j.b(filter, "filter");
        return AsyncUtils.asyncObservable(loadFilteredCounts(filter));
    }

    public final Observable<List<Agency>> getNearbyOffices(Coordinates coordinates) {
        j.b(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadNearbyOffices(coordinates));
    }

    public final Completable deleteDocuments(List<Document> documents) {
        j.b(documents, "documents");
        return AsyncUtils.asyncCompletable(requestDeleteDocuments(documents));
    }

    public final Observable<PerkCategory> getReport(int id) {
        return AsyncUtils.asyncObservable(loadReport(id));
    }

    public final Completable deleteCet(Cet cet) {
        j.b(cet, "cet");
        return AsyncUtils.asyncCompletable(requestDeleteCet(cet));
    }

    public final void refreshAssignments(int page) {
        reloadAssignments(page);
    }

    /**
     * Both maps are TreeMaps keyed by Day, so their keys are kept sorted. The comparison itself
     * happens in findEventConflicts, and neither map is copied in this class.
     */
    public final Observable<Boolean> checkEventConflicts(TreeMap<Day, UnavailabilityType> wsEvents,
                                                         TreeMap<Day, UnavailabilityType> events) {
        j.b(wsEvents, "wsEvents");
        j.b(events, "events");
        return AsyncUtils.asyncObservable(findEventConflicts(wsEvents, events));
    }

    /**
     * The four strings are forwarded in this order: start date, start type, end date, end type.
     * submitLeaveRequest takes the same four in the same order, so values used to compute hours
     * here can be submitted unchanged.
     */
    public final Observable<Double> calculateHours(String startDate, String startDateType, String endDate, String endDateType) {
        j.b(startDate, "startDate");
        j.b(startDateType, "startDateType");
        j.b(endDate, "endDate");
        j.b(endDateType, "endDateType");
        return AsyncUtils.asyncObservable(computeHours(startDate, startDateType, endDate, endDateType));
    }

    public final Completable removeTimeRecord(FullTimeRecord fullTimeRecord) {
        j.b(fullTimeRecord, "fullTimeRecord");
        return AsyncUtils.asyncCompletable(requestRemoveTimeRecord(fullTimeRecord));
    }

    public final Observable<List<Coordinates>> getNearbyLocations(Coordinates coordinates) {
        j.b(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadNearbyLocations(coordinates));
    }

    public final Completable cancelCet(Cet cet) {
        j.b(cet, "cet");
        return AsyncUtils.asyncCompletable(requestCancelCet(cet));
    }

    public final Completable updateCet(Cet cet) {
        j.b(cet, "cet");
        return AsyncUtils.asyncCompletable(requestUpdateCet(cet));
    }

    /**
     * date is not passed to j.b, so a null SimpleDate reaches loadLeavesSummary. getLeavesForDate
     * below does the same.
     */
    public final Observable<Pair<List<Leave>, PaidLeaveBoundaries>> getLeavesSummary(SimpleDate date) {
        return AsyncUtils.asyncObservable(loadLeavesSummary(date));
    }

    public final Observable<List<Leave>> getLeavesForDate(SimpleDate date) {
        return AsyncUtils.asyncObservable(loadLeavesForDate(date));
    }

    public final void selectDate(SimpleDate simpleDate) {
        j.b(simpleDate, "simpleDate");
        storeSelectedDate(simpleDate);
    }

    /**
     * setAutoSync and setLocationTracking return a Completable and go through AsyncUtils.
     * setSyncEnabled below stores its flag synchronously and returns nothing.
     */
    public final Completable setAutoSync(boolean enabled) {
        return AsyncUtils.asyncCompletable(requestAutoSync(enabled));
    }

    public final Completable setLocationTracking(boolean enabled) {
        return AsyncUtils.asyncCompletable(requestLocationTracking(enabled));
    }

    public final void setSyncEnabled(boolean enabled) {
        storeSyncEnabled(enabled);
    }

    public final Observable<Pair<String, List<OfferCard>>> getSlotsForLocation(Coordinates coordinates) {
        j.b(coordinates, "coordinates");
        return AsyncUtils.asyncObservable(loadSlotsForLocation(coordinates));
    }

    public final void applyFilter(Filter filter) {
        j.b(filter, "filter");
        storeFilter(filter);
    }

    /**
     * count and maxCount are forwarded unchanged. No relation between them is enforced in this
     * class.
     */
    public final Completable updateCount(int count, int maxCount) {
        return AsyncUtils.asyncCompletable(requestUpdateCount(count, maxCount));
    }

    /**
     * The same four-string order as calculateHours applies here. Swapping a date with its type
     * string would compile, since all four are Strings.
     */
    public final Completable submitLeaveRequest(String startDate, String startDateType, String endDate, String endDateType) {
        j.b(startDate, "startDate");
        j.b(startDateType, "startDateType");
        j.b(endDate, "endDate");
        j.b(endDateType, "endDateType");
        return AsyncUtils.asyncCompletable(requestLeave(startDate, startDateType, endDate, endDateType));
    }

    /**
     * year and month are boxed Integers and are not passed to j.b, so either may be null when it
     * reaches loadTimeSheetFiltered. pending and approved are primitives and always carry a value.
     */
    public final Observable<Profile> getTimeSheetFiltered(Integer year, Integer month, boolean pending,
                                                          boolean approved) {
        return AsyncUtils.asyncObservable(loadTimeSheetFiltered(year, month, pending, approved));
    }

    public final Observable<Boolean> createAccount(CreateAccountRequest createNewAccount) {
        j.b(createNewAccount, "createNewAccount");
        return AsyncUtils.asyncObservable(requestCreateAccount(createNewAccount));
    }

    /**
     * Both arguments go through j.b here, whereas applyToJobOffer forwards its request and
     * attachment without that call.
     */
    public final Completable createAccountWithAttachment(CreateAccountRequest createNewAccount,
                                                         Attachment attachment) {
        j.b(createNewAccount, "createNewAccount");
        j.b(attachment, "attachment");
        return AsyncUtils.asyncCompletable(requestCreateAccountWithAttachment(createNewAccount, attachment));
    }

    public final Completable deleteDocumentType(DocumentType documentType) {
        j.b(documentType, "documentType");
        return AsyncUtils.asyncCompletable(requestDeleteDocumentType(documentType));
    }

    public final Completable uploadAttachment(Attachment attachment) {
        j.b(attachment, "attachment");
        return AsyncUtils.asyncCompletable(requestUploadAttachment(attachment));
    }

    /**
     * This builds the Attachment on the calling thread. Any reading of the Uri done by
     * buildAttachment therefore happens there too.
     */
    public final Attachment createAttachment(Uri fileUri) {
        j.b(fileUri, "fileUri");
        return buildAttachment(fileUri);
    }

    /**
     * This runs synchronously on the calling thread. tempPhoto is passed as given to
     * resolveUriForFile.
     */
    public final Uri getUriForFile(File tempPhoto) {
        j.b(tempPhoto, "tempPhoto");
        return resolveUriForFile(tempPhoto);
    }

    /**
     * The copy runs on the calling thread, with no Completable or error signal beyond what
     * copyFileContents itself throws. sourceFile comes first and destFile second, and both are
     * Files, so swapping them compiles.
     */
    public final void copyFile(File sourceFile, File destFile) {
        j.b(sourceFile, "sourceFile");
        j.b(destFile, "destFile");
        copyFileContents(sourceFile, destFile);
    }

    public final Completable updateHours(double hours) {
        return AsyncUtils.asyncCompletable(requestUpdateHours(hours));
    }

    public final Observable<Pair<String, List<OfferCard>>> getFilteredSlots(Filter filter, int count) {
        j.b(filter, "filter");
        return AsyncUtils.asyncObservable(loadFilteredSlots(filter, count));
    }

    /**
     * Only jobOfferId goes through j.b. candidate and attachment are forwarded as given, including
     * when null.
     */
    public final Completable applyToJobOffer(String jobOfferId, CreateAccountRequest candidate,
                                             Attachment attachment) {
        j.b(jobOfferId, "jobOfferId");
        return AsyncUtils.asyncCompletable(requestApplyToJobOffer(jobOfferId, candidate, attachment));
    }

    /**
     * This returns the list directly on the calling thread. filterType is the only input.
     */
    public final List<FilterValue> getFilterOptions(FilterType filterType) {
        j.b(filterType, "filterType");
        return readFilterOptions(filterType);
    }

    public final Completable cancelLeave(Leave leave) {
        j.b(leave, "leave");
        return AsyncUtils.asyncCompletable(requestCancelLeave(leave));
    }

    public final Observable<HashMap<NotificationType, Boolean>> getNotificationSettingsFor(Notification notification) {
        j.b(notification, "notification");
        return AsyncUtils.asyncObservable(loadNotificationSettingsFor(notification));
    }

    public final Observable<Document> downloadDocument(Document document) {
        j.b(document, "document");
        return AsyncUtils.asyncObservable(loadDocument(document));
    }

    public final Observable<List<Assignment>> getAssignmentsForStatus(AssignmentStatus status) {
        j.b(status, "status");
        return AsyncUtils.asyncObservable(loadAssignmentsForStatus(status));
    }

    /**
     * branch and requestAdvanceStatus go through j.b. value is a primitive int and is forwarded
     * without any range check.
     */
    public final Completable updateBranch(com.midevio.worker.data.model.Branch branch, int value,
                                          RequestStatus requestAdvanceStatus) {
        j.b(branch, "branch");
        j.b(requestAdvanceStatus, "requestAdvanceStatus");
        return AsyncUtils.asyncCompletable(requestUpdateBranch(branch, value, requestAdvanceStatus));
    }

}
