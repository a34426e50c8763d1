/*
 * Gathers the app's data access behind protected methods that a subclass publishes. Each method
 * reads or writes through the injected API providers, the in-memory cache, the shared preferences
 * or the file provider, and returns an RxJava stream or a plain value. Many loaders follow one
 * path: ask the memory cache, and when its stream fails, call the network and cache what comes
 * back, so the next read stays local. The token and LEA id kept in the preferences decide whether
 * a user counts as logged in, and they feed the authorization interceptor and the identity header.
 * The fetched app config fills ProfileState, whose flags the check and read methods consult on
 * every call, while RightsState, set from each fetched profile, tells temp workers and CDI users
 * apart.
 */
package com.midevio.worker.repository

import com.midevio.worker.network.AuthorizationInterceptor
import java.util.function.Supplier
import android.util.Pair
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.midevio.worker.R
import com.midevio.worker.analytics.ProfileKey
import com.midevio.worker.assignments.network.AssignmentsProvider
import com.midevio.worker.associatetimesheet.api.TimeRecordProvider
import com.midevio.worker.auth.network.AuthApiProvider
import com.midevio.worker.branch.network.BranchApiProvider
import com.midevio.worker.cache.ModelCache
import com.midevio.worker.cache.SessionCache
import com.midevio.worker.cache.UserCache
import com.midevio.worker.candidateapi.CandidateApiProvider
import com.midevio.worker.cet.api.CetApiProvider
import com.midevio.worker.data.model.AgencyDetails
import com.midevio.worker.data.model.AppConfig
import com.midevio.worker.data.model.AppStatus
import com.midevio.worker.data.model.AppVersion
import com.midevio.worker.data.model.AssignmentStatus
import com.midevio.worker.data.model.Cet
import com.midevio.worker.data.model.City
import com.midevio.worker.data.model.ContractStatus
import com.midevio.worker.data.model.ContractTab
import com.midevio.worker.data.model.Country
import com.midevio.worker.data.model.DataModel
import com.midevio.worker.data.model.DocumentCategory
import com.midevio.worker.data.model.DocumentFamilyType
import com.midevio.worker.data.model.DocumentType
import com.midevio.worker.data.model.FileStatus
import com.midevio.worker.data.model.Filter
import com.midevio.worker.data.model.FilterType
import com.midevio.worker.data.model.FilterValue
import com.midevio.worker.data.model.FullOffer
import com.midevio.worker.data.model.FullTimeRecord
import com.midevio.worker.data.model.HomeData
import com.midevio.worker.data.model.LoginError
import com.midevio.worker.data.model.Notification
import com.midevio.worker.data.model.NotificationType
import com.midevio.worker.data.model.OAuthToken
import com.midevio.worker.data.model.OfferCard
import com.midevio.worker.data.model.PaidLeaveBoundaries
import com.midevio.worker.data.model.PaidLeaveCounters
import com.midevio.worker.data.model.PerkCategory
import com.midevio.worker.data.model.PerksData
import com.midevio.worker.data.model.Profession
import com.midevio.worker.data.model.ProfileData
import com.midevio.worker.data.model.RequestPaymentInfo
import com.midevio.worker.data.model.RequestStatus
import com.midevio.worker.data.model.SessionData
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TalentSummarySheet
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.data.model.UnavailabilityType
import com.midevio.worker.data.model.UserStatus
import com.midevio.worker.data.model.UserStatus.Companion as UserStatusKeys
import com.midevio.worker.data.model.VersionsCheck
import com.midevio.worker.data.provider.file.FileProvider
import com.midevio.worker.data.provider.network.edocapi.EDocApiProvider
import com.midevio.worker.data.provider.network.jobsearchapi.JobSearchApiProvider
import com.midevio.worker.data.provider.network.jobsearchapi.mapper.HistoryFilterMapper.Companion as HistoryFilters
import com.midevio.worker.data.provider.network.leaapi.LeaApiProvider
import com.midevio.worker.data.provider.network.mockapi.MockApiProvider
import com.midevio.worker.data.provider.network.mysoftskills.MySoftSkillsApiProvider
import com.midevio.worker.data.provider.network.salesforceapi.SalesforceApiProvider
import com.midevio.worker.data.provider.network.tessiapi.TessiApi
import com.midevio.worker.data.provider.network.tessiapi.TessiLeaApi
import com.midevio.worker.data.provider.talent.TalentApiProvider
import com.midevio.worker.identity.AemAuthUseCase
import com.midevio.worker.locations.ResourceProvider
import com.midevio.worker.memorycache.MemoryCacheProvider
import com.midevio.worker.misc.calendarview.model.Day
import com.midevio.worker.misc.exception.RightsException
import com.midevio.worker.network.api.ServicesApiProvider
import com.midevio.worker.network.candidatejobs.CandidateJobsRepository
import com.midevio.worker.network.declic.DeclicApi
import com.midevio.worker.network.digitalconfig.DigitalConfigApiProvider
import com.midevio.worker.network.mapper.UnavailabilityMapper.Companion as UnavailabilityDiffs
import com.midevio.worker.network.paidleave.AssociatePaidLeaveFacadeApiProvider
import com.midevio.worker.network.planbition.PlanbitionProvider
import com.midevio.worker.network.preferences.PreferencesApi
import com.midevio.worker.profile.ProfileState
import com.midevio.worker.profile.RightsState
import com.midevio.worker.provider.ApplicationProvider
import com.midevio.worker.provider.location.LocationProvider
import com.midevio.worker.provider.network.agencydetailsapi.AgencyDetailsApiProvider
import com.midevio.worker.sharedpreferences.SharedPreferencesProvider
import com.midevio.worker.util.Utils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import com.midevio.worker.data.model.ApprovalStatus
import com.midevio.worker.data.model.Agency
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.data.model.Attachment
import com.midevio.worker.data.model.Branch
import com.midevio.worker.data.model.Contract
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.data.model.CreateAccountRequest
import com.midevio.worker.data.model.Document
import com.midevio.worker.data.model.DocumentFamily
import com.midevio.worker.data.model.FeaturesConfiguration
import com.midevio.worker.data.model.JobLocation
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.LeaveType
import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.UploadedTypeWrapper
import com.midevio.worker.data.provider.network.common.dto.ApplicationIdentityHeader
import com.midevio.worker.misc.exception.DocumentEncodingException
import com.midevio.worker.misc.exception.DocumentTempGuidExpiredException
import com.midevio.worker.misc.exception.UserNotFoundException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Holds the providers and the helper state; every method is protected or private, so only
 * subclasses call them. Each lateinit provider throws UninitializedPropertyAccessException if it
 * is read before it is assigned.
 */
abstract class BaseRepository {

    /*
     * The providers, set once each by WorkerRepository's constructor.
     */
    protected lateinit var branchApiProvider: BranchApiProvider
    protected lateinit var servicesApiProvider: ServicesApiProvider
    protected lateinit var locationProvider: LocationProvider
    protected lateinit var authApiProvider: AuthApiProvider
    protected lateinit var leaApiProvider: LeaApiProvider
    protected lateinit var candidateJobsApiProvider: CandidateJobsRepository
    protected lateinit var candidateApiProvider: CandidateApiProvider
    protected lateinit var declicApiProvider: DeclicApi
    protected lateinit var eDocApiProvider: EDocApiProvider
    protected lateinit var tessiApiProvider: TessiApi
    protected lateinit var tessiLeaApiProvider: TessiLeaApi
    /**
     * The per-session memory store. Its stream getters are combined with onErrorResumeNext below,
     * so a failing cache stream is what sends a read to the network.
     */
    protected lateinit var cacheProvider: MemoryCacheProvider
    /**
     * Keeps what must outlive the process: the serialized token, the LEA id, the login counter,
     * the first-time flags and the job search history.
     */
    protected lateinit var sharedPreferencesProvider: SharedPreferencesProvider
    protected lateinit var applicationProvider: ApplicationProvider
    protected lateinit var resourceProvider: ResourceProvider
    protected lateinit var fileProvider: FileProvider
    protected lateinit var cetApiProvider: CetApiProvider
    protected lateinit var digitalConfigApiProvider: DigitalConfigApiProvider
    protected lateinit var associateTimesheetFacadeApiProvider: TimeRecordProvider
    protected lateinit var planbitionProvider: PlanbitionProvider
    protected lateinit var talentApiProvider: TalentApiProvider
    protected lateinit var jobSearchApiProvider: JobSearchApiProvider
    protected lateinit var associatePaidLeaveFacadeApiProvider: AssociatePaidLeaveFacadeApiProvider
    protected lateinit var agencyDetailsApiProvider: AgencyDetailsApiProvider
    protected lateinit var preferencesApiProvider: PreferencesApi
    protected lateinit var mySoftSkillsApiProvider: MySoftSkillsApiProvider
    protected lateinit var mockApiProvider: MockApiProvider
    protected lateinit var assignmentsApiProvider: AssignmentsProvider
    protected lateinit var salesforceApiProvider: SalesforceApiProvider
    protected lateinit var webViewApiProvider: AemAuthUseCase
    /**
     * Rights of the last fetched profile. updateUserStatus(profile) sets them and removeCookies
     * clears them; their user status drives associateType and the temp-worker and CDI checks.
     */
    protected lateinit var rightsHelper: RightsState
    /**
     * Feature flags from the last app config; fetchAppConfig replaces them and the features getter
     * reads them anew on each access.
     */
    protected lateinit var featuresConfigurationHelper: ProfileState

    /** The last background refresh started by refreshProfile or startSync; clearSubscriptions disposes it. */
    private var pendingRequest: Disposable? = null
    /**
     * Month chosen in the paid leave calendar. It is held only in this object, so it is not
     * written to the preferences and lasts only as long as the repository.
     */
    private var selectedMonth: SimpleDate? = null
    /**
     * One Gson instance serializes both the stored OAuth token and the identity header.
     */
    private val gson = Gson()

    /**
     * Null until reloadProfile or launchSync first runs; afterwards it holds the most recently
     * started of the two.
     */
    protected fun getPendingRequestDisposable(): Disposable? = pendingRequest

    /**
     * Read through the helper on every access, so a config replaced by fetchAppConfig is seen at
     * once, without any copy kept here.
     */
    private val features: FeaturesConfiguration
        get() = featuresConfigurationHelper.featuresConfiguration

    /**
     * The user status turned into its key string and recomputed from rightsHelper on each call, so
     * the paid leave calls always follow the latest profile.
     */
    private val associateType: String
        get() = UserStatusKeys.toKey(rightsHelper.userStatus)

    /**
     * Restores the session kept in the preferences (the OAuth token and the user's LEA id) and
     * hands the identity header to the providers that send it.
     */
    protected fun initialize() {
        // Loads the stored token into the memory cache; when none is stored, the cache is left as
        // it is.
        readOAuth()?.let { cacheProvider.setOAuth(it) }
        // The interceptor gets suppliers rather than values, so each request reads the token
        // stored at that moment, including one just replaced by refreshAccessToken.
        AuthorizationInterceptor.accessToken = Supplier { readAccessToken() }
        // refreshAccessToken blocks the thread that calls it until the refresh answers, stores the
        // new token, and gives null when no refresh token is kept; a failed refresh is rethrown by
        // blockingFirst.
        AuthorizationInterceptor.refreshedAccessToken = Supplier { refreshAccessToken() }
    }

    /** Rebuilds the Application-Header sent to the services API from the user's LEA id and status. */
    protected fun updateUserStatus(leaId: String?, status: UserStatus?) {
        // A null leaId falls back to the stored LEA id, and a null status sends a null status key.
        val header = ApplicationIdentityHeader(applicationProvider.deviceId,
                leaId ?: sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.LEA_ID),
                applicationProvider.versionName, applicationProvider.versionCode.toString(),
                Build.VERSION.RELEASE, Build.MODEL, status?.let { UserStatusKeys.toKey(it) })
        // Serialized with the explicit TypeToken type, and the JSON string is handed to the
        // services provider as the header value.
        servicesApiProvider.addApplicationHeader(gson.toJson(header, DtoTypeToken().type))
    }

    protected fun updateUserStatus(profile: Profile) {
        // Rights go first: the call below reads rightsHelper.userStatus, which must already
        // reflect this profile.
        rightsHelper.setRights(profile.rights)
        // Cached so loadProfile and the methods built on it can answer without the network.
        cacheProvider.setProfile(profile)
        // Persisting the LEA id makes checkUserLoggedIn true and lets readStoredValue compare a
        // later sign-in with this user.
        sharedPreferencesProvider.putString(SharedPreferencesProvider.Field.LEA_ID, profile.leaId)
        updateUserStatus(profile.leaId, rightsHelper.userStatus)
    }

    // Session

    private fun readOAuth(): OAuthToken? =
            sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.OAUTH_OBJ)
                    ?.let { gson.fromJson(it, OAuthToken::class.java) }

    /**
     * Writes both copies: readOAuth parses the preferences copy on every call, so a token put only
     * in the memory cache would not be seen by the token readers.
     */
    private fun storeOAuth(token: OAuthToken) {
        cacheProvider.setOAuth(token)
        sharedPreferencesProvider.putString(SharedPreferencesProvider.Field.OAUTH_OBJ, gson.toJson(token))
    }

    /**
     * Only checks that a stored token carries an access token; its expiry is not looked at.
     */
    protected fun checkEmailVerified(): Boolean = readOAuth()?.accessToken != null

    /**
     * Needs both a token and a stored LEA id, and the LEA id is written only once a profile has
     * been fetched. Example: a token without an LEA id gives true for checkEmailVerified but false
     * here.
     */
    protected fun checkUserLoggedIn(): Boolean =
            checkEmailVerified() && sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.LEA_ID) != null

    /**
     * Both token readers parse the stored JSON anew on each call and give null when nothing is
     * stored.
     */
    protected fun readAccessToken(): String? = readOAuth()?.accessToken

    protected fun readRefreshToken(): String? = readOAuth()?.refreshToken

    /** A new access token for the refresh token kept, stored in the old one's place; null without a refresh token. */
    private fun refreshAccessToken(): String? = readOAuth()?.takeIf { it.refreshToken != null }?.let { token ->
        salesforceApiProvider.refreshToken(token.refreshToken).map(LinkWithTitleMapper(token))
                .doOnNext { storeOAuth(it) }.blockingFirst().accessToken
    }

    /** Parses the token out of the sign-in redirect, keeps it, then reads the profile and its rights. */
    protected fun requestAuthenticate(url: String): Completable =
            Observable.just(url).map(DeepLinkToLinkMapper)
                    .doOnNext { storeOAuth(it) }
                    .flatMap { requestProfile() }
                    .doOnNext { sharedPreferencesProvider.putField(SharedPreferencesProvider.Field.LOGIN_COUNTER, 0) }
                    .doOnError {
                        // Each failed sign-in adds one to the stored counter, and a successful
                        // profile read above resets it to 0. Example: three failures in a row
                        // leave 3, which readStoredValue reports as MAX_ATTEMPTS.
                        sharedPreferencesProvider.putField(SharedPreferencesProvider.Field.LOGIN_COUNTER,
                                sharedPreferencesProvider.getIntField(SharedPreferencesProvider.Field.LOGIN_COUNTER) + 1)
                    }
                    .ignoreElements()

    /**
     * Both preparations return the sign-in use case's completables unchanged.
     */
    protected fun requestPrepareSession(): Completable = webViewApiProvider.authorize()

    protected fun requestPrepareLogin(): Completable = webViewApiProvider.createClient()

    /** A session whose user (LEA id) was never read can't go on: it is dropped. */
    protected fun resetSession() {
        // Throws RightsException at call time, not through a stream, when no LEA id is stored;
        // when one is stored, it returns without changing anything.
        if (sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.LEA_ID) == null) {
            throw RightsException()
        }
    }

    /** Local sign-out: drops the token, the cookies of the sign-in pages and everything cached. */
    protected fun removeCookies() {
        // Token first, then the cookies of the web pages, then every in-memory store, so nothing
        // of the old session is left to serve a later read.
        sharedPreferencesProvider.clearOAuth()
        // Passing a null callback starts the removal without waiting for its result or reporting
        // it.
        CookieManager.getInstance().removeAllCookies(null)
        cacheProvider.clearData()
        // Time records are cleared by a call of their own.
        cacheProvider.clearTimeRecordsData()
        rightsHelper.clear()
        SessionCache.INSTANCE.clear()
        UserCache.INSTANCE.setUser(null)
        ModelCache.INSTANCE.setModels(null)
        // The casts pick the two-argument overload; with a null leaId, the header falls back to
        // whatever LEA id the preferences still hold.
        updateUserStatus(null as String?, null as UserStatus?)
    }

    protected fun requestLogout(): Completable {
        val token = readOAuth()
        // A failed revoke is turned into completion, so the local sign-out always follows; without
        // a stored token, no server call is made.
        val revoke = if (token != null) salesforceApiProvider.revokeToken(token).onErrorComplete() else Completable.complete()
        // fromAction defers the clearing until the revoke has ended, so the token is still stored
        // while it is being revoked.
        return revoke.andThen(Completable.fromAction { removeCookies() })
    }

    protected fun readStoredValue(key: String?): LoginError? {
        val storedLeaId = sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.LEA_ID)
        return when {
            // Checked first, so a different user wins even when the counter is also at its limit;
            // if either id is null, no comparison is made.
            storedLeaId != null && key != null && storedLeaId != key -> LoginError.DIFFERENT_USER
            // With MAX_LOGIN_ATTEMPTS at 3, a counter of 3 or more gives MAX_ATTEMPTS, while 2
            // gives null.
            sharedPreferencesProvider.getIntField(SharedPreferencesProvider.Field.LOGIN_COUNTER) >= MAX_LOGIN_ATTEMPTS -> LoginError.MAX_ATTEMPTS
            else -> null
        }
    }

    // Application and versions

    protected fun readVersionName(): String = applicationProvider.versionName

    protected fun readDeviceId(): String = applicationProvider.deviceId

    protected fun readLocale(): String = applicationProvider.locale

    protected fun readLanguage(): String = applicationProvider.language

    protected fun checkWifiConnected(): Boolean = applicationProvider.isWifiConnected

    /**
     * fromCallable reads the network state when the stream is subscribed, not when this method is
     * called.
     */
    protected fun checkOnline(): Observable<Boolean> = Observable.fromCallable { applicationProvider.isNetworkAvailable }

    /**
     * Defaults to true when the flag was never written. This read leaves the flag as it is, while
     * checkFirstTimeAskPermission writes false to the same field.
     */
    protected fun checkFirstLaunch(): Boolean =
            sharedPreferencesProvider.getBoolean(SharedPreferencesProvider.Field.IS_FIRST_LAUNCH, true)

    /**
     * The package name is appended to the store page prefix held in STORE_URL.
     */
    protected fun readStoreUrl(): String = STORE_URL + applicationProvider.packageName

    /**
     * Turns the server config into one status, testing in this order: maintenance, below required,
     * below available, else idle.
     */
    private fun toVersionsCheck(config: AppConfig): VersionsCheck {
        // Built from the installed app's version name and code.
        val current = AppVersion(applicationProvider.versionName, applicationProvider.versionCode)
        val status = when {
            !config.isServerAvailable -> AppStatus.MAINTENANCE
            // A missing required version counts as 0, so it never flags. Example: current 120 and
            // required 130 give BELOW_REQUIRED, even if 140 is available.
            current.value < (config.requiredVersion?.value ?: 0) -> AppStatus.BELOW_REQUIRED
            // Reached only once the required version is met. Example: with required 100 and
            // available 125, a current 120 gives BELOW_AVAILABLE, and 125 or more gives IDLE.
            current.value < (config.availableVersion?.value ?: 0) -> AppStatus.BELOW_AVAILABLE
            else -> AppStatus.IDLE
        }
        // The available version, the server message and the current version travel with the
        // status.
        return VersionsCheck(status, config.availableVersion, config.serverMessage, current)
    }

    /** Reads the digital config: the features go to ProfileState, the versions check to the memory cache. */
    private fun fetchAppConfig(): Observable<VersionsCheck> =
            digitalConfigApiProvider.getAppConfig()
                    .doOnNext { featuresConfigurationHelper.setFeaturesConfiguration(it.featuresState) }
                    .map { toVersionsCheck(it) }
                    .doOnNext {
                        // Cached so cachedVersionsCheck and checkAppVersionSupported can answer
                        // without another call.
                        cacheProvider.setVersionsCheck(it)
                        // Records whether this check found maintenance; storeMaintenance writes
                        // the same flag directly.
                        cacheProvider.setWasInMaintenance(it.appStatus == AppStatus.MAINTENANCE)
                    }

    protected fun loadPayslip(): Observable<VersionsCheck> = fetchAppConfig()

    protected fun loadVersionsAndMaintenance(): Observable<VersionsCheck> = fetchAppConfig()

    /** The last versions check of this session, read again from the server when there is none. */
    private fun cachedVersionsCheck(): Observable<VersionsCheck> =
            cacheProvider.versionsCheck.onErrorResumeNext { fetchAppConfig() }

    /**
     * Fetches the config only for its side effects on the flags and the cache; the check itself is
     * dropped, as in the method below.
     */
    protected fun requestClearDocuments(): Completable = fetchAppConfig().ignoreElements()

    protected fun requestDateTimeFromServer(): Completable = fetchAppConfig().ignoreElements()

    /**
     * Read from the current feature configuration; nothing is fetched here.
     */
    protected fun readLastSyncDate(): Calendar? = features.serverDate

    protected fun loadMaintenanceMessage(): Observable<String> =
            cachedVersionsCheck().map(DocumentTextExtractor)

    protected fun storeMaintenance(enabled: Boolean) = cacheProvider.setWasInMaintenance(enabled)

    /**
     * Blocks the caller until the cache answers. A failing cache stream gives true, so a missing
     * check counts as supported, and only BELOW_REQUIRED gives false.
     */
    protected fun checkAppVersionSupported(): Boolean =
            cacheProvider.versionsCheck.map { it.appStatus != AppStatus.BELOW_REQUIRED }.onErrorReturnItem(true).blockingFirst()

    /**
     * The login state is read when each check is emitted, not when this method is called.
     */
    protected fun loadSessionData(): Observable<SessionData> =
            cachedVersionsCheck().map { SessionData(it, checkUserLoggedIn()) }

    // Rights and features

    protected fun checkTempWorker(): Boolean = rightsHelper.isTempWorker

    protected fun checkCDI(): Boolean = rightsHelper.isCDI

    /**
     * CDI users and temp workers have separate view flags, and checkCDI picks which one counts.
     */
    protected fun checkPaidLeaveEnabled(): Boolean =
            if (checkCDI()) features.isPaidLeaveViewCDIEnabled else features.isPaidLeaveViewTempWorkerEnabled

    /**
     * The negation of the matching input flag. Example: a CDI user with CDI input disabled gets
     * true.
     */
    protected fun checkPaidLeaveReadOnly(): Boolean =
            !(if (checkCDI()) features.isPaidLeaveInputCDIEnabled else features.isPaidLeaveInputTempWorkerEnabled)

    /**
     * False whenever checkTempWorker is false, whatever the flags say; otherwise it follows the
     * temp worker's input flag through checkPaidLeaveReadOnly.
     */
    protected fun checkPaidLeaveRequestAllowed(): Boolean = checkTempWorker() && !checkPaidLeaveReadOnly()

    protected fun checkPaidLeaveCancellationEnabled(): Boolean = checkPaidLeaveRequestAllowed()

    protected fun checkRequired(): Boolean = checkPaidLeaveEnabled()

    protected fun checkEligible(): Boolean = !checkPaidLeaveReadOnly()

    protected fun checkTimeEditionEnabled(): Boolean = features.isTimeRecordInputEnabled

    /** Unavailabilities are declared by the agency's workers, not by candidates. */
    protected fun checkUnavailabilityEnabled(): Boolean = checkTempWorker()

    protected fun checkContestEnabled(): Boolean = features.isTimeRecordChallengeEnabled

    protected fun checkTimeRecordServiceAvailable(): Boolean = features.isTimeRecordViewEnabled

    protected fun checkHasRights(): Boolean = features.isDocumentViewEnabled

    protected fun readNoRightsMessage(): String? = features.documentViewMessage

    protected fun checkDigitalConfig(): Boolean = features.isDocumentUploadEnabled

    protected fun readDigitalConfigMessage(): String? = features.documentUploadMessage

    protected fun checkCanRequestCertificates(): Boolean = features.isCertificationRequestEnabled

    /**
     * Restricted for anyone who is not a temp worker.
     */
    protected fun checkCertificatesPeriodRestricted(): Boolean = !checkTempWorker()

    protected fun readCertificatesRestrictionMessage(): String? = features.certificationRequestMessage

    protected fun checkCetUpdateEnabled(): Boolean = features.isCetUpdateEnabled

    protected fun readCetUpdateDisabledMessage(): String? = features.cetUpdateMessage

    protected fun checkAutoSyncEnabled(): Boolean = checkCDI()

    /**
     * True only when the CET can be both viewed and updated.
     */
    protected fun checkPinSet(): Boolean = features.isCetViewEnabled && features.isCetUpdateEnabled

    protected fun readCountryCode(): String? = features.cetUpdateMessage

    protected fun readLocationName(): String? = features.cetViewMessage

    protected fun checkSalaryAllowed(): Boolean = features.isSalariesViewEnabled

    protected fun readSalariesViewMessage(): String? = features.salariesViewMessage

    /**
     * Needs both the salaries flag and temp-worker rights.
     */
    protected fun checkCanGoToSalaries(): Boolean = checkSalaryAllowed() && checkTempWorker()

    protected fun checkActive(): Boolean = features.isPaymentMethodViewEnabled

    /**
     * Temp workers use the associate input flag; everyone else uses the candidate flag.
     */
    protected fun checkCompleted(): Boolean =
            if (checkTempWorker()) features.isPaymentMethodInputAssociateEnabled else features.isPaymentMethodInputCandidateEnabled

    protected fun checkApplicationConfirmationEnabled(): Boolean = features.isQuickMatchJobDetailEnabled

    protected fun checkQuickMatchJobSearchEnabled(): Boolean = features.isQuickMatchJobSearchEnabled

    protected fun checkCiamInterstitialEnabled(): Boolean = features.isCiamInterstitialEnabled

    protected fun readCiamOnBoardingMessage(): String? = features.ciamOnBoardingMessage

    /**
     * True while SessionCache holds a session object; removeCookies clears it.
     */
    protected fun checkPendingApplicationConfirmation(): Boolean = SessionCache.INSTANCE.session != null

    // Preferences

    private fun firstTimeFlag(field: SharedPreferencesProvider.Field): Observable<Boolean> =
            Observable.fromCallable { sharedPreferencesProvider.getBoolean(field, true) }
                    .flatMap { first -> sharedPreferencesProvider.putBooleanField(field, false).andThen(Observable.just(first)) }

    /**
     * firstTimeFlag reads the flag (true when it was never written), writes false, and only then
     * emits the value it read. So the first subscription gets true and every later one false, and
     * a failed write fails the stream instead.
     */
    protected fun checkFirstTimeAskPermission(): Observable<Boolean> = firstTimeFlag(SharedPreferencesProvider.Field.IS_FIRST_LAUNCH)

    /**
     * The same one-shot pattern on a field of its own, so it does not depend on the first flag.
     */
    protected fun checkFirstAskPermissionA4S(): Observable<Boolean> =
            firstTimeFlag(SharedPreferencesProvider.Field.IS_FIRST_TIME_ASK_HOME_ACCENGAGE_LOCATION_PERMISSION)

    /** True when this version has news that weren't shown yet. */
    protected fun loadVersionNews(): Observable<Boolean> = Observable.fromCallable {
        // Compared with the last version whose news were shown, which requestUploadFirstTime
        // writes.
        val version = applicationProvider.versionName
        // The resource holds a comma-separated list of versions that have news. Example: with the
        // list "2.0, 2.3", app 2.3 and last shown 2.0 give true; once 2.3 is stored, the result is
        // false.
        version != sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.LAST_SHOWED_NEWS_APP_VERSION)
                && resourceProvider.versionName.split(",").map { it.trim() }.contains(version)
    }

    /**
     * Stores the current version as shown, which turns loadVersionNews false for this version.
     */
    protected fun requestUploadFirstTime(): Completable =
            sharedPreferencesProvider.putStringField(SharedPreferencesProvider.Field.LAST_SHOWED_NEWS_APP_VERSION, applicationProvider.versionName)

    /**
     * Defaults to false when the flag was never written, and a read error also gives false.
     */
    protected fun observeBrightnessDialogShown(): Observable<Boolean> =
            sharedPreferencesProvider.getBooleanField(SharedPreferencesProvider.Field.IS_BRIGHTNESS_PERMISSION_DIALOG_SHOWED, false)
                    .onErrorReturn(AnyErrorToFalse)

    protected fun requestBrightnessDialogShown(enabled: Boolean): Completable =
            sharedPreferencesProvider.putBooleanField(SharedPreferencesProvider.Field.IS_BRIGHTNESS_PERMISSION_DIALOG_SHOWED, enabled)

    /** Whether the Planbition screen was already shown; setting it stores the flag. */
    protected fun requestAutoSync(enabled: Boolean): Completable =
            sharedPreferencesProvider.putBooleanField(SharedPreferencesProvider.Field.IS_PLANBITION_ALREADY_SHOWED, enabled)

    // Profile

    protected fun requestProfile(): Observable<Profile> =
            leaApiProvider.getProfile().doOnNext { updateUserStatus(it) }

    /**
     * Memory cache first. Only when its stream fails is the profile fetched, and requestProfile
     * then also updates the rights, the cache and the header.
     */
    protected fun loadProfile(): Observable<Profile> =
            cacheProvider.profile.onErrorResumeNext { requestProfile() }

    /**
     * Emits up to two profiles, the cached one if present and then a fresh one; concat subscribes
     * to the network only after the cache stream has ended.
     */
    protected fun loadCachedThenFreshProfile(): Observable<Profile> =
            Observable.concat(cacheProvider.profile.onErrorResumeNext { Observable.empty() }, requestProfile())

    protected fun reloadProfile() {
        // Cancels any running background refresh so that only the latest stays in the slot.
        // launchSync shares the slot, so each of the two cancels the other.
        pendingRequest?.dispose()
        // Runs on the io scheduler. The emitted profile is dropped because requestProfile's side
        // effects store it, and errors are only logged.
        pendingRequest = requestProfile().subscribeOn(Schedulers.io()).subscribe({ }, LogErrorConsumer)
    }

    protected fun loadPaymentMethod(): Observable<PaymentMethod> =
            cacheProvider.paymentMethod.onErrorResumeNext {
                // A network error is replaced by ContractsStateMapper's value, which is then
                // cached just like a real answer.
                leaApiProvider.paymentMethod.onErrorReturn(ContractsStateMapper).doOnNext { cacheProvider.setPaymentMethod(it) }
            }

    /**
     * Always fetches the profile fresh; zip emits once both values arrive and fails if the profile
     * request fails.
     */
    protected fun loadProfileAndPaymentMethod(): Observable<Pair<Profile, PaymentMethod>> =
            Observable.zip(requestProfile(), leaApiProvider.paymentMethod.onErrorReturn(ContractsStateMapper), ProfileContractPairer)

    protected fun loadTalentSummarySheet(): Observable<TalentSummarySheet> =
            cacheProvider.talentSummarySheet.onErrorResumeNext {
                // Errors become DefaultStatusOnError's value, which is cached as well.
                talentApiProvider.talentSummarySheet.onErrorReturn(DefaultStatusOnError).doOnNext { cacheProvider.setTalentSummarySheet(it) }
            }

    /**
     * Each of the three reads goes through its own cache, so a repeated call can be answered
     * entirely from memory.
     */
    protected fun loadBankDetails(): Observable<ProfileData> =
            Observable.zip(loadProfile(), loadPaymentMethod(), loadTalentSummarySheet(), ThreeWayCombiner)

    /**
     * Sends the subscription update for the given filters, then reloads the profile so the cache
     * and the rights reflect the change.
     */
    protected fun loadTimeSheetFiltered(year: Int?, month: Int?, pending: Boolean, approved: Boolean): Observable<Profile> =
            loadProfile().flatMap { leaApiProvider.updateSubscriptions(it, year, month, pending, approved) }
                    .flatMap { requestProfile() }

    /**
     * The new method is cached only after the server accepts it; on failure, the cached method
     * stays.
     */
    protected fun requestSavePaymentMethod(paymentMethod: PaymentMethod): Completable =
            leaApiProvider.savePaymentMethod(paymentMethod).doOnComplete { cacheProvider.setPaymentMethod(paymentMethod) }

    /**
     * The local sign-out runs only after the server deactivation succeeds.
     */
    protected fun requestDisableAccount(): Completable =
            leaApiProvider.deactivateAccount().andThen(Completable.fromAction { removeCookies() })

    protected fun loadSessionToken(): Observable<String> = mySoftSkillsApiProvider.url

    /**
     * A null LEA id and a null payment name become empty strings, and missing rights become false,
     * so every map value is non-null.
     */
    protected fun loadDeviceInformation(): Observable<HashMap<ProfileKey, Any>> =
            Observable.zip(loadProfile(), loadPaymentMethod(), BiFunction { profile, payment ->
                hashMapOf<ProfileKey, Any>(ProfileKey.LEA_ID to (profile.leaId ?: ""),
                        ProfileKey.MARKETING_NOTIFICATIONS to (profile.rights?.isMarketingCommunications ?: false),
                        ProfileKey.PAYMENT_METHOD to (payment.name?.value ?: ""))
            })

    protected fun loadEvents(): Observable<List<Profession>> =
            cacheProvider.professions.onErrorResumeNext {
                // Fetched only when the cache stream fails, then stored so later calls read it
                // from memory.
                servicesApiProvider.professions.doOnNext { cacheProvider.setProfessions(it) }
            }

    protected fun loadCitiesByZip(zipCode: String): Observable<List<City>> = servicesApiProvider.getCities(zipCode)

    /** Country names in capitals, the form the sign-up rules compare with ("FRANCE"). */
    protected fun readPolicies(): List<Country> =
            resourceProvider.getStringArrayFor(R.array.signup_countries).mapIndexed { index, name -> Country(index + 1, name.uppercase(Locale.ROOT)) }

    /**
     * Without an attachment, both file arguments are null.
     */
    protected fun requestCreateAccount(createNewAccount: CreateAccountRequest): Observable<Boolean> =
            candidateApiProvider.createAccount(createNewAccount, null, null)

    /**
     * The attachment is base64-encoded first and then sent with its name; the response value is
     * dropped.
     */
    protected fun requestCreateAccountWithAttachment(createNewAccount: CreateAccountRequest, attachment: Attachment): Completable =
            fileProvider.encodeAttachmentToBase64(attachment).map(EncodedDocumentPairMapper(attachment))
                    .flatMap { candidateApiProvider.createAccount(createNewAccount, it.first.name, it.second) }
                    .ignoreElements()

    // Files

    protected fun resolveSignatureFile(): File? = fileProvider.tempFileImageProfile

    protected fun resolveCachedFile(fileName: String): File? = fileProvider.createFileImageProfile(fileName)

    protected fun resolveDownloadFile(fileName: String): File? = fileProvider.getFileImageProfile(fileName)

    /**
     * Null when there is no email or when no file exists for it.
     */
    protected fun resolveProfileImageFile(email: String?): File? =
            email?.let { fileProvider.getFileImageProfile(it) }?.takeIf { it.exists() }

    protected fun resolveExportFile(): File? = fileProvider.createTempFileImageProfile()

    protected fun resolveTempFile(): File? = fileProvider.tempImageFile

    protected fun copyFileContents(sourceFile: File, destFile: File) = fileProvider.copyFile(sourceFile, destFile)

    protected fun buildAttachment(fileUri: Uri): Attachment? = fileProvider.getAttachmentFromUri(fileUri)

    protected fun resolveUriForFile(tempPhoto: File): Uri? = resourceProvider.getUriForFile(tempPhoto)

    // Home

    protected fun loadHomeData(): Observable<HomeData> = loadProfile().take(1).flatMap {
            // Takes a single profile, so the home data is built at most once. Both counts fall
            // back to 0 on error, so neither of them can fail the zip.
            Observable.zip(
                    associateTimesheetFacadeApiProvider.timeRecordsCount.onErrorReturn(ZeroOnError),
                    cacheProvider.toSignContractsCount.onErrorResumeNext {
                        tessiApiProvider.searchContracts(ContractTab.TO_SIGN.value).map { it.notSignedCount }
                                .doOnNext { cacheProvider.setToSignContractsCount(it) }.onErrorReturn(ZeroOnError)
                    },
                    BiFunction { toSubmit: Int, toSign: Int -> HomeData(toSubmit, checkTempWorker(), checkCDI(), toSign) })
    }

    /**
     * zip ends without a value when nothing is ongoing, because its first source is then empty;
     * switchIfEmpty then emits the user's name with a null assignment.
     */
    protected fun loadFirstAssignment(): Observable<Pair<String, Assignment>> =
            Observable.zip(assignmentsApiProvider.ongoingAssignments.flatMap { Observable.fromIterable(it) }.take(1),
                    loadProfile().take(1), ProfileNamePair)
                    .switchIfEmpty(loadProfile().take(1).map { Pair<String, Assignment>(it.name, null) })

    /**
     * The first ongoing assignment's customer, or an empty string when it has none; nothing is
     * emitted when no assignment is ongoing.
     */
    protected fun loadCompanyName(): Observable<String> =
            assignmentsApiProvider.ongoingAssignments.flatMap { Observable.fromIterable(it) }.take(1).map { it.customerName ?: "" }

    protected fun launchSync() {
        pendingRequest?.dispose()
        // Refreshes the assignments, then the app config, one after the other; if the assignments
        // fail, the config is not fetched. Errors are only logged.
        pendingRequest = requestRefreshAssignments().andThen(requestClearDocuments())
                .subscribeOn(Schedulers.io()).subscribe({ }, LogErrorConsumer)
    }

    // Documents

    protected fun documentProvider(): EDocApiProvider = eDocApiProvider

    /**
     * Returns its argument unchanged; UploadDocumentMapper sends its upload through it.
     */
    protected fun wrapCompletable(completable: Completable): Completable = completable

    /**
     * Oldest first: DocumentsSortedByDate sorts ascending and fails the stream if any document
     * lacks an issue date.
     */
    protected fun loadDocumentsForCategory(startDate: Calendar, endDate: Calendar?, category: DocumentCategory): Observable<List<Document>> =
            eDocApiProvider.searchDocuments(startDate, endDate, category).map(DocumentsSortedByDate)

    /**
     * A new Calendar on each call, one year before now.
     */
    private fun lastYear(): Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }

    /** The payslips issued between the two dates (up to now without an end), newest first. */
    protected fun loadSalaries(startDate: Calendar, endDate: Calendar?): Observable<List<Document>> =
            eDocApiProvider.searchDocuments(startDate, endDate, DocumentCategory.PAYSLIP).map(SortDocumentsByDate)

    /** The documents the worker sent (uploads are stored under UPLOADED), newest first. */
    protected fun loadDocuments(): Observable<List<Document>> =
            eDocApiProvider.searchDocuments(lastYear(), null, DocumentCategory.UPLOADED).map(SortDocumentsByDate)

    /**
     * Payslips from one month ago up to now.
     */
    protected fun loadPendingDocuments(): Observable<List<Document>> =
            eDocApiProvider.searchDocuments(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }, null, DocumentCategory.PAYSLIP)
                    .map(SortDocumentsByDateB)

    /**
     * type is a DocumentCategory ordinal. Outside the enum's range, values()[type] throws at call
     * time, before any stream exists.
     */
    protected fun loadDocumentsByType(type: Int): Observable<List<Document>> =
            eDocApiProvider.searchDocuments(lastYear(), null, DocumentCategory.values()[type]).map(SortDocumentsByDateC)

    /**
     * A temp-GUID expiry is emitted again as a new DocumentTempGuidExpiredException; any other
     * error passes through unchanged.
     */
    protected fun loadDocument(document: Document): Observable<Document> =
            eDocApiProvider.getDocument(document).onErrorResumeNext(DocumentTempGuidErrorMapper)

    /** Sends the documents to the user's e-mail address. */
    protected fun requestSendDocumentsByMail(documents: List<Document>): Completable =
            loadProfile().flatMap { eDocApiProvider.emailDocuments(documents, EMAIL_ROUTING_TYPE, it.email) }
                    .onErrorResumeNext(DocumentGuidExpiredFallback)
                    .ignoreElements()

    protected fun loadDocumentFamilyTypes(): Observable<List<DocumentFamilyType>> =
            eDocApiProvider.uploadedTypes.map(ResponseToRowList)

    /**
     * Fetches the config first, which updates the flags, then combines documents, uploaded types
     * and profile. A document error becomes an empty list, so the families can still be built.
     */
    protected fun loadDocumentFamilies(): Observable<List<DocumentFamily>> =
            fetchAppConfig().map { features }.flatMap(FeatureDocumentFamilies(
                    loadDocuments().onErrorReturnItem(emptyList()), eDocApiProvider.uploadedTypes, loadProfile()))

    /** Sends the document type filled in by the user, with its attachments, from the model cache. */
    protected fun requestUploadDocument(documentType: DocumentType): Completable =
            Observable.fromIterable(documentType.attachments)
                    .concatMap { attachment -> fileProvider.encodeAttachmentToBase64(attachment).map(EncodedDocumentPairMapper(attachment)) }
                    .toList().toObservable()
                    .let { Observable.zip(loadProfile(), it, ProfileAttachmentsCombiner) }
                    .flatMapCompletable { eDocApiProvider.uploadDocument(documentType, it.second, it.first) }
                    .doOnComplete { ModelCache.INSTANCE.setModels(null) }

    /** Uploads the CV kept for the account being created. */
    protected fun requestUploadAttachment(attachment: Attachment): Completable =
            fileProvider.encodeAttachmentToBase64(attachment)
                    .flatMapCompletable(UploadDocumentMapper(this, attachment, CV_DOCUMENT_CODE,
                            SessionCache.INSTANCE.profile ?: CreateAccountRequest()))

    /**
     * The ids are handled one at a time in order. Each becomes a not-signed Contract with only its
     * id set, and one sign URL is emitted per id.
     */
    protected fun requestUploadDocuments(documentListId: List<String>): Observable<String> =
            Observable.fromIterable(documentListId).concatMap { id ->
                tessiApiProvider.getSignUrl(Contract(id, null, null, null, null, null, ContractStatus.NOT_SIGNED, null))
            }

    protected fun requestCertificateDocument(count: Int, maxCount: Int): Completable =
            declicApiProvider.requestCertificate(count, maxCount)

    // Contracts

    protected fun loadSchedules(): Observable<Pair<List<DataModel>, List<DataModel>>> =
            Observable.zip(tessiApiProvider.searchContracts(ContractTab.TO_SIGN.value).map { it.contracts },
                    tessiApiProvider.searchContracts(ContractTab.HISTO.value).map { it.contracts },
                    SplitContractListsCombiner)
                    .onErrorResumeNext { tessiApiProvider.loginUrl.onErrorReturnItem("").flatMap(ContractsUrlMapper) }
                    .onErrorResumeNext(SearchContractsFallback)

    /**
     * One download per contract, zipped so the result arrives only when all have answered and
     * fails if any fails; the list keeps the order of contractList.
     */
    protected fun fetchContractFiles(contractList: List<Contract>): Observable<List<Pair<Contract, ResponseBody>>> =
            Observable.zip(contractList.map { tessiApiProvider.downloadContract(it).map(ContractResponsePairer(it)) }, ContractResponsesCollector)

    // Job search

    protected fun readFilter(): Filter = cacheProvider.filter

    /**
     * Resets the filter choices in the cache and returns the resulting filter.
     */
    protected fun readDefaultFilter(): Filter = cacheProvider.resetFilterChoices()

    protected fun storeFilter(filter: Filter) {
        // The filter is kept in memory before the persisted history is rewritten.
        cacheProvider.setFilter(filter)
        // Drops older entries with the same keyword and job location, so a repeated search moves
        // to the front instead of appearing twice.
        val history = readSearchHistoryFilters().filter { it.keyword != filter.keyword || it.jobLocation != filter.jobLocation }
        // Newest first and capped at MAX_HISTORY. Example: with history A B C D E, a new F gives F
        // A B C D, and re-running C gives C A B D E.
        sharedPreferencesProvider.putString(SharedPreferencesProvider.Field.JOB_HISTORY_FILTER,
                HistoryFilters.mapOut((listOf(filter) + history).take(MAX_HISTORY)))
    }

    protected fun clearFilters() = cacheProvider.clearJobSearchData()

    /**
     * Parses the stored history synchronously with blockingFirst. A parse error gives
     * EmptyAttachmentListOnError's value, and an empty stored value gives an empty list.
     */
    private fun readSearchHistoryFilters(): List<Filter> =
            sharedPreferencesProvider.getString(SharedPreferencesProvider.Field.JOB_HISTORY_FILTER)
                    .takeIf { it.isNotEmpty() }?.let { FetchByIdObservable.apply(it).onErrorReturn(EmptyAttachmentListOnError).blockingFirst() } ?: emptyList()

    /**
     * Defers the read of the preferences until subscription.
     */
    protected fun loadTimeRecords(): Observable<List<Filter>> = Observable.fromCallable { readSearchHistoryFilters() }

    /**
     * Keywords in history order, with nulls dropped and repeats kept once.
     */
    protected fun loadSearchHistory(): Observable<List<String>> =
            loadTimeRecords().map { filters -> filters.mapNotNull { it.keyword }.distinct() }

    /**
     * Case-insensitive substring match. Example: "dev" matches "Developer".
     */
    protected fun findKeywords(keyword: String): Observable<List<String>> =
            loadSearchHistory().map { keywords -> keywords.filter { it.contains(keyword, ignoreCase = true) } }

    /**
     * The locations are loaded once, blocking, and cached. Names that start with the input,
     * ignoring case, are kept and ordered by population, largest first.
     */
    protected fun findNearbyPlaces(location: String): List<JobLocation> =
            (cacheProvider.jobLocations ?: resourceProvider.locations.blockingFirst().also { cacheProvider.setJobLocations(it) })
                    .filter { it.name?.startsWith(location, ignoreCase = true) == true }
                    .sortedWith(ScoreDescendingComparator)
                    .let { ScoredItemListPassthrough.apply(it) }

    /**
     * Empty until loadFilterValues has cached the map, or when the type has no values.
     */
    protected fun readFilterOptions(filterType: FilterType): List<FilterValue> =
            cacheProvider.filterValuesMap?.get(filterType) ?: emptyList()

    /**
     * Only the map half of the answer is cached; the count goes to the caller.
     */
    protected fun loadFilterValues(filter: Filter): Observable<Pair<HashMap<FilterType, List<FilterValue>>, Int>> =
            jobSearchApiProvider.getFilterValues(filter).doOnNext { cacheProvider.setFilterValuesMap(it.first) }

    protected fun loadFilteredSlots(filter: Filter, count: Int): Observable<Pair<String, List<OfferCard>>> =
            jobSearchApiProvider.searchOffers(filter, count)

    /**
     * The coordinates are set on the filter returned by the cache before the search, with 1 as the
     * count.
     */
    protected fun loadSlotsForLocation(coordinates: Coordinates): Observable<Pair<String, List<OfferCard>>> =
            jobSearchApiProvider.searchOffers(readFilter().apply { this.coordinates = coordinates }, 1)

    /**
     * The offer and its coordinates are cached together so readPrimaryRecord can return them
     * later.
     */
    protected fun loadFullOffer(id: String): Observable<Pair<FullOffer, Coordinates>> =
            jobSearchApiProvider.getOffer(id).flatMap { offer ->
                // The offer's own position first; the address is geocoded only when it has none.
                val longitude = offer.longitude?.toDoubleOrNull()
                val latitude = offer.latitude?.toDoubleOrNull()
                (if (longitude != null && latitude != null) Observable.just(Coordinates(longitude, latitude))
                else locationProvider.getCoordinates(offer.address ?: ""))
                        .map(PairWithCapturedModel(offer))
            }.doOnNext { cacheProvider.setFullOfferWithCoordinates(it) }

    /**
     * Null until loadFullOffer has cached an offer.
     */
    protected fun readPrimaryRecord(): Pair<FullOffer, Coordinates>? = cacheProvider.fullOfferWithCoordinates

    protected fun storeOfferSource(page: Int) = cacheProvider.setSource(page)

    protected fun requestApplyToOffer(offerId: String): Completable = candidateJobsApiProvider.apply(offerId)

    /**
     * Without an attachment, both file fields are null; otherwise the file is base64-encoded and
     * sent with its name.
     */
    protected fun requestApplyToOfferWithAccount(jobOfferId: String, candidate: CreateAccountRequest?, attachment: Attachment?): Completable =
            if (attachment == null) candidateJobsApiProvider.applyWithAccount(jobOfferId, candidate, null, null)
            else fileProvider.encodeAttachmentToBase64(attachment).map(EncodedDocumentPairMapper(attachment))
                    .flatMapCompletable { candidateJobsApiProvider.applyWithAccount(jobOfferId, candidate, it.first.name, it.second) }

    // Agencies

    protected fun loadLocation(): Observable<Coordinates> =
            loadProfile().map { BuildIdentityKey.apply(ProfileBlockExtractor.apply(it)) }
                    .flatMap { locationProvider.getCoordinates(it) }

    /**
     * Geocodes the raw address without touching any cache.
     */
    protected fun fetchAddressDetails(address: String): Observable<Coordinates> = locationProvider.getCoordinates(address)

    /**
     * The whole map from coordinates to agencies is cached, and callers get only its keys;
     * loadNearbyOffices reads the agencies for a key back from the cache.
     */
    protected fun loadAgencies(coordinates: Coordinates): Observable<List<Coordinates>> =
            branchApiProvider.getAgencies(coordinates).doOnNext { cacheProvider.setAgencies(it) }.map(CategoryKeysMapper)

    protected fun loadNearbyOffices(coordinates: Coordinates): Observable<List<Agency>> =
            cacheProvider.getAgenciesByLatLong(coordinates)

    protected fun loadAgencyDetails(agencyCode: String): Observable<AgencyDetails> =
            agencyDetailsApiProvider.getAgencyDetails(agencyCode)

    // Assignments

    protected fun loadAssignments(): Observable<List<Assignment>> =
            Observable.zip(assignmentsApiProvider.futureAssignments, assignmentsApiProvider.ongoingAssignments,
                    assignmentsApiProvider.upcomingAssignments, assignmentsApiProvider.getPassedAssignments(PAGE_SIZE, 0),
                    BranchStatusListsMerger).doOnNext { cacheProvider.setListAssignments(it) }

    /**
     * loadAssignments waits for all four requests and merges future, ongoing, upcoming and then
     * the first page of past assignments. The merged list is cached, and this method keeps only
     * that side effect.
     */
    protected fun requestRefreshAssignments(): Completable = loadAssignments().ignoreElements()

    /**
     * Cache first; on a cache failure, the list for the status is fetched directly and is not
     * cached.
     */
    protected fun loadAssignmentsForStatus(status: AssignmentStatus): Observable<List<Assignment>> =
            cacheProvider.getListAssignments(status).onErrorResumeNext {
                when (status) {
                    AssignmentStatus.FUTURE -> assignmentsApiProvider.futureAssignments
                    AssignmentStatus.UPCOMING -> assignmentsApiProvider.upcomingAssignments
                    AssignmentStatus.ONGOING -> assignmentsApiProvider.ongoingAssignments
                    else -> assignmentsApiProvider.getPassedAssignments(PAGE_SIZE, 0)
                }
            }

    /**
     * PAGE_SIZE is 20 per page, and page 0 is the one loadAssignments fetches.
     */
    protected fun loadPassedAssignments(page: Int): Observable<List<Assignment>> =
            assignmentsApiProvider.getPassedAssignments(PAGE_SIZE, page)

    /**
     * Pairs the profile's name with the assignment's details.
     */
    protected fun loadAssignmentDetails(idAssignment: String): Observable<Pair<String, Assignment>> =
            Observable.zip(assignmentsApiProvider.getAssignmentDetails(idAssignment), loadProfile(), ProfileKeyedPairer)

    /** The id of the assignment whose contract carries this number. */
    protected fun loadAssignmentIdByContractCode(template: String?): Observable<String> =
            loadAssignments().flatMap { Observable.fromIterable(it) }
                    .filter { it.assignmentId != null && template != null && it.assignmentId.startsWith(template) }
                    .map { it.assignmentId }.take(1)

    // Paid leave

    private fun monthBounds(date: SimpleDate?): Pair<String, String> {
        // The given date, or today when it is null.
        val calendar = if (date != null) Utils.simpleDateToCalendar(date) else Calendar.getInstance()
        // The start is formatted before the same Calendar is moved to the month's end, so the
        // order of these steps matters.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val start = SERVER_DATE.format(calendar.time)
        // getActualMaximum follows the month's length: 30 for April, and 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Both bounds use yyyy-MM-dd. Example: any day in April gives April 1st and April 30th of
        // that year.
        return Pair(start, SERVER_DATE.format(calendar.time))
    }

    /**
     * The provider answers with a pair. The branch code is cached for the later request calls, and
     * only the counters are emitted.
     */
    protected fun loadPaidLeaveCounters(): Observable<PaidLeaveCounters> =
            associatePaidLeaveFacadeApiProvider.getPaidLeaveCounters(associateType)
                    .doOnNext { cacheProvider.setPaidLeaveBranchCode(it.second) }.map { it.first }

    protected fun loadLeavesForDate(date: SimpleDate?): Observable<List<Leave>> {
        val bounds = monthBounds(date)
        // Asks for the whole month. Rejected leaves are removed except bank holidays, the rest is
        // cached, and errors go to EmptyContentFallback.
        return associatePaidLeaveFacadeApiProvider.getCalendar(bounds.first, bounds.second, associateType)
                .map(RejectedEventFilter)
                .doOnNext { cacheProvider.setLeaves(it) }
                .onErrorResumeNext(EmptyContentFallback)
    }

    /**
     * Holds what loadLeavesForDate last cached.
     */
    protected fun loadStoredLeaves(): Single<List<Leave>> = cacheProvider.leaves

    /**
     * Leave errors become an empty list, so the zip fails only when the boundaries request fails.
     */
    protected fun loadLeavesSummary(date: SimpleDate?): Observable<Pair<List<Leave>, PaidLeaveBoundaries>> =
            Observable.zip(loadLeavesForDate(date).onErrorReturn(EmptyContentListOnError),
                    associatePaidLeaveFacadeApiProvider.getPaidLeaveBoundaries(associateType), ListAndStatusPairer)

    protected fun fetchLeaveById(leaveId: String): Observable<Leave> =
            associatePaidLeaveFacadeApiProvider.getLeaveDetail(leaveId, associateType)

    /**
     * The ids are set only after the server confirms the cancellation.
     */
    protected fun requestCancelPaidLeave(leave: Leave): Completable =
            associatePaidLeaveFacadeApiProvider.cancelPaidLeave(leave.id).doOnComplete {
                // A validated leave stays, awaiting its cancellation: the list blinks it rather than removing it
                if (leave.status == ApprovalStatus.VALIDATED) cacheProvider.setCancellationRequestLeaveId(leave.id) else cacheProvider.setCancelLeaveId(leave.id)
            }

    /**
     * The cached branch code, or counters fetched again for it; the code fetched on this path is
     * not cached.
     */
    private fun paidLeaveBranchCode(): Observable<String> =
            cacheProvider.paidLeaveBranchCode.onErrorResumeNext {
                associatePaidLeaveFacadeApiProvider.getPaidLeaveCounters(associateType).map { it.second }
            }

    /**
     * The branch code comes first, and the check's answer then goes through PaidLeaveLimitMapper.
     */
    protected fun computeHours(startDate: String, startDateType: String, endDate: String, endDateType: String): Observable<Double> =
            paidLeaveBranchCode().flatMap {
                associatePaidLeaveFacadeApiProvider.checkRequest(it, startDate, startDateType, endDate, endDateType, associateType)
            }.flatMap(PaidLeaveLimitMapper)

    /**
     * Passes rightsHelper.userStatus itself. The id returned for the new leave is cached so
     * readRequestedLeaveId can report it.
     */
    protected fun requestLeave(startDate: String, startDateType: String, endDate: String, endDateType: String): Completable =
            paidLeaveBranchCode().flatMap {
                associatePaidLeaveFacadeApiProvider.requestPaidLeave(it, startDate, startDateType, endDate, endDateType, rightsHelper.userStatus)
            }.doOnNext { cacheProvider.setRequestedLeaveId(it) }.ignoreElements()

    protected fun readSelectedMonth(): SimpleDate? = selectedMonth

    protected fun storeSelectedMonth(simpleDate: SimpleDate) {
        selectedMonth = simpleDate
    }

    protected fun storeSelectedDate(simpleDate: SimpleDate) = cacheProvider.setStartDateOfCurrentLeave(simpleDate)

    /**
     * Clears the start date set by storeSelectedDate.
     */
    protected fun haltTracking() = cacheProvider.setStartDateOfCurrentLeave(null)

    protected fun readCancelLeaveId(): String? = cacheProvider.cancelLeaveId

    protected fun readRequestedLeaveId(): String? = cacheProvider.requestedLeaveId

    protected fun readSelectedLeaveId(): String? = cacheProvider.cancellationRequestLeaveId

    /**
     * Resets the three ids read by the three methods above in one call.
     */
    protected fun clearLeaveIds() {
        cacheProvider.setCancelLeaveId(null)
        cacheProvider.setRequestedLeaveId(null)
        cacheProvider.setCancellationRequestLeaveId(null)
    }

    // Unavailabilities

    /** The unavailabilities come with the profile; the calendar shows the days of the asked range. */
    protected fun loadUnavailabilities(dateFrom: String, dateTo: String): Observable<TreeMap<Day, UnavailabilityType>> =
            leaApiProvider.apiService.profile.map { UnavailabilityDiffs.mapToCalendarDays(it) }

    /**
     * Sends the profile with only the days that differ between the server's map and the edited
     * map, as mapDifferences computes them.
     */
    protected fun requestUpdateUnavailabilities(wsEvents: TreeMap<Day, UnavailabilityType>,
                                                events: TreeMap<Day, UnavailabilityType>): Observable<Boolean> =
            loadProfile().flatMap { leaApiProvider.updateUnavailabilities(it, UnavailabilityDiffs.mapDifferences(wsEvents, events)) }

    // Time records

    private fun fetchTimeRecordsToSubmit(): Observable<List<TimeRecord>> =
            associateTimesheetFacadeApiProvider.getTimeRecords(TIME_RECORDS_TO_SUBMIT)
                    .doOnNext { cacheProvider.setCurrentToSubmitTimeRecords(it) }

    /**
     * Served from the cache only; nothing is fetched here.
     */
    protected fun loadPreviousToSubmitTimeRecords(): Observable<List<TimeRecord>> = cacheProvider.previousToSubmitTimeRecords

    /**
     * Fetches fresh records to submit and caches them; this method and the next differ only in the
     * value used on error.
     */
    protected fun loadCurrentToSubmitTimeRecords(): Observable<List<TimeRecord>> =
            fetchTimeRecordsToSubmit().onErrorReturn(EmptyContentToEmptyList)

    protected fun loadNewToSubmitTimeRecords(): Observable<List<TimeRecord>> =
            fetchTimeRecordsToSubmit().onErrorReturn(EmptyContentToImmutableEmptyList)

    /**
     * The records are cached before the error fallback, so only a real answer is stored.
     */
    protected fun loadValidatedTimeRecords(): Observable<List<TimeRecord>> =
            associateTimesheetFacadeApiProvider.getTimeRecords(TIME_RECORDS_VALIDATED)
                    .doOnNext { cacheProvider.setCurrentValidateTimeRecords(it) }.onErrorReturn(EmptyContentToEmptyList)

    /**
     * Cache first, then a fetch that also caches.
     */
    protected fun loadExpenses(): Observable<List<TimeRecord>> =
            cacheProvider.currentValidateTimeRecords.onErrorResumeNext { loadValidatedTimeRecords() }

    /**
     * Emits the stored id once and clears it, so the highlight appears a single time.
     */
    protected fun loadHighlightedTimeRecordId(): Observable<String> =
            cacheProvider.toDeleteTimeRecordId.doOnNext { cacheProvider.setToDeleteTimeRecordId(null) }

    /**
     * Set by requestRemoveTimeRecord after a successful send; removeRemovedTimeRecordId clears it.
     */
    protected fun readRemovedTimeRecordId(): String? = cacheProvider.toBlinkTimeRecordId

    protected fun removeRemovedTimeRecordId() = cacheProvider.setToBlinkTimeRecordId(null)

    /**
     * The fetched record is cached before pairing, so loadTimeRecord can return it.
     */
    protected fun fetchFullTimeRecordWithProfile(timeRecordId: String): Observable<Pair<FullTimeRecord, Profile>> =
            Observable.zip(associateTimesheetFacadeApiProvider.getTimeRecord(timeRecordId)
                    .doOnNext { cacheProvider.setCurrentFullTimeRecord(it) }, loadProfile(), FullTimeRecordProfilePair)

    protected fun loadTimeRecord(): Single<FullTimeRecord> = cacheProvider.currentFullTimeRecord

    /** Keeps the record being edited and sends it; the list highlights it when it's shown again. */
    protected fun storeTimeRecord(fullTimeRecord: FullTimeRecord) {
        cacheProvider.setCurrentFullTimeRecord(fullTimeRecord)
        // loadHighlightedTimeRecordId emits this id next and then clears it.
        cacheProvider.setToDeleteTimeRecordId(fullTimeRecord.id)
        // Not in the pendingRequest slot: a later profile or assignments refresh would cancel the send.
        requestRemoveTimeRecord(fullTimeRecord).subscribeOn(Schedulers.io()).subscribe({ }, LogErrorConsumer)
    }

    /** Sends the record; once sent it leaves the list of records to submit. */
    protected fun requestRemoveTimeRecord(fullTimeRecord: FullTimeRecord): Completable =
            associateTimesheetFacadeApiProvider.updateTimeRecord(fullTimeRecord)
                    .doOnComplete { cacheProvider.setToBlinkTimeRecordId(fullTimeRecord.id) }

    /**
     * Clears every time record entry in the cache when subscribed.
     */
    protected fun requestCancelSubmission(): Completable = Completable.fromAction { cacheProvider.clearTimeRecordsData() }

    // Wages, CET, advance payment, perks

    protected fun loadCet(): Observable<Cet> =
            cetApiProvider.cet.doOnNext {
                // The fetched CET is kept in UserCache, which loadCetRecord reads first, and its
                // status goes to the memory cache.
                UserCache.INSTANCE.setUser(it)
                cacheProvider.setCetStatus(it.status)
            }

    /**
     * Returns the UserCache copy when one is present; otherwise it fetches and stores one.
     */
    protected fun loadCetRecord(): Observable<Cet> =
            UserCache.INSTANCE.user?.let { Observable.just(it) } ?: loadCet()

    /**
     * Always fetches, without reading UserCache.
     */
    protected fun loadLatestCet(): Observable<Cet> = loadCet()

    protected fun requestOpenCet(cet: Cet): Completable = cetApiProvider.openCet(cet)

    protected fun requestUpdateCet(cet: Cet): Completable = cetApiProvider.updateCet(cet)

    protected fun requestSubmitCet(cet: Cet): Completable = cetApiProvider.suspendCet(cet)

    protected fun requestCancelCet(cet: Cet): Completable = cetApiProvider.cancelSuspension()

    protected fun requestCetUnblockHours(hours: Double): Completable = cetApiProvider.requestUnblock(hours)

    protected fun requestCancelCetUnblocks(): Completable = cetApiProvider.cancelUnblocks()

    /**
     * Eligible means a temp worker with CET viewing enabled. An error on the status goes through
     * NoContentFallback, and both values are cached before the pair is emitted.
     */
    protected fun loadEligibleCetStatus(): Observable<Pair<Boolean, FileStatus>> =
            Observable.zip(Observable.fromCallable { checkTempWorker() && features.isCetViewEnabled }
                    .doOnNext { cacheProvider.setCetEligibleAndAvailable(it) },
                    cetApiProvider.cet.map { it.status }.onErrorResumeNext(NoContentFallback)
                            .doOnNext { cacheProvider.setCetStatus(it) },
                    BiFunction { eligible: Boolean, status: FileStatus -> Pair(eligible, status) })

    /**
     * Ordered by BranchesSortedByDate, largest maxAmount first.
     */
    protected fun loadBranches(): Observable<List<Branch>> = declicApiProvider.branches.map(BranchesSortedByDate)

    protected fun requestAdvancePayment(branch: Branch, value: Int, requestAdvanceStatus: RequestStatus): Completable =
            declicApiProvider.requestDeposit(branch, value, requestAdvanceStatus)

    /**
     * The status comes from the first deposit, or is SAVED when the list is empty.
     */
    protected fun loadEmploymentStatus(): Observable<RequestPaymentInfo> =
            declicApiProvider.deposits.map { deposits ->
                RequestPaymentInfo(deposits.firstOrNull()?.requestStatus ?: RequestStatus.SAVED, deposits,
                        features.isAdvancePaymentsViewEnabled, features.isAdvancePaymentsInputEnabled,
                        features.advancePaymentsViewMessage ?: "")
            }

    /**
     * Any error, including a profile failure, gives false.
     */
    protected fun checkPlanbitionEligible(): Observable<Boolean> =
            loadProfile().flatMap { planbitionProvider.isEligible(it.leaId) }.onErrorReturn(AnyErrorToFalse)

    /**
     * Perks held in memory win; otherwise the worked hours are fetched, then the perks for them
     * and the CDI flag, and the result is cached.
     */
    protected fun loadPerksData(): Observable<PerksData> =
            (cacheProvider.perksData?.let { Observable.just(it) }
                    ?: leaApiProvider.workedHours.flatMap { leaApiProvider.getPerks(it, checkCDI()) }
                            .doOnNext { cacheProvider.setPerksData(it) })

    /**
     * The first category with the id, or no item when none matches.
     */
    protected fun loadPerkCategory(id: Int): Observable<PerkCategory> =
            loadPerksData().flatMap { Observable.fromIterable(it.perkCategories) }.filter { it.id == id }.take(1)

    /**
     * True when at least one annual interview document dates from the last year; errors give
     * false.
     */
    protected fun checkCanGoToAnnualInterviews(): Observable<Boolean> =
            loadDocumentsForCategory(lastYear(), null, DocumentCategory.ANNUAL_INTERVIEW).map { it.isNotEmpty() }
                    .onErrorReturn(AnyErrorToFalse)

    /** Whether the user lets the app show notifications on this device. */
    protected fun checkNotificationsAllowed(): Observable<Boolean> =
            Observable.fromCallable { NotificationManagerCompat.from(resourceProvider.context).areNotificationsEnabled() }

    // Notifications

    protected fun loadNotifications(): Observable<HashMap<NotificationType, Boolean>> =
            preferencesApiProvider.notifications.onErrorResumeNext(EmptySectionsFallback)

    /**
     * Both notification calls fall back to EmptySectionsFallback on error.
     */
    protected fun requestUpdateNotification(notification: Notification): Observable<HashMap<NotificationType, Boolean>> =
            preferencesApiProvider.updateNotification(notification).onErrorResumeNext(EmptySectionsFallback)

    /**
     * Cancels every notification this app has shown.
     */
    protected fun removeNotifications() = NotificationManagerCompat.from(resourceProvider.context).cancelAll()

    /**
     * Unlike removeCookies, keeps the token, the rights, the preferences and the static caches;
     * only the memory cache's data, job search and time records are cleared.
     */
    protected fun requestClearLocalCache(): Completable = Completable.fromAction {
        cacheProvider.clearData()
        cacheProvider.clearJobSearchData()
        cacheProvider.clearTimeRecordsData()
    }

    /** No back-end route exists for the device registration. */
    protected fun requestUnregisterDevice(): Completable =
            Completable.error(UnsupportedOperationException("device registration"))

    /** No back-end route or local store exists for reading the notification inbox. */
    protected fun requestMarkNotificationsRead(): Completable =
            Completable.error(UnsupportedOperationException("notification inbox"))

    /**
     * Throws when called, not through a stream.
     */
    protected fun reloadNotifications(): Unit = throw UnsupportedOperationException("notification inbox")

    private companion object {
        // The login counter value at which readStoredValue reports MAX_ATTEMPTS.
        const val MAX_LOGIN_ATTEMPTS = 3
        // How many searches storeFilter keeps.
        const val MAX_HISTORY = 5
        // Page size for the past assignments.
        const val PAGE_SIZE = 20
        const val STORE_URL = "https://play.google.com/store/apps/details?id="
        const val EMAIL_ROUTING_TYPE = "EMAIL"
        const val CV_DOCUMENT_CODE = "CV"
        // Status value sent for records still to submit; the next constant is the one for
        // validated records.
        const val TIME_RECORDS_TO_SUBMIT = "tovalidate"
        const val TIME_RECORDS_VALIDATED = "validated"
        // Locale.US keeps the digits Western whatever the device locale; monthBounds uses this
        // shared instance.
        val SERVER_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     * Replaces any error with a fixed value, for use with onErrorReturn; the next object does the
     * same with false.
     */
    protected object AnyErrorToTrue : Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean = true
    }

    protected object AnyErrorToFalse : Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean = false
    }

    /**
     * Protected class composed of TypeToken usage to generate ApplicationIdentityHeader based from [TypeToken] generics.
     */
    protected class DtoTypeToken : TypeToken<ApplicationIdentityHeader>()

    /**
     * Sorts documents by issue date; a document without one fails the sort.
     */
    protected object DocumentsSortedByDate : Function<List<Document>, List<Document>> {
        /**
         * Ascending, so the oldest issue date comes first.
         */
        override fun apply(documents: List<Document>): List<Document> = documents.sortedWith(DocumentDateComparator)

        object DocumentDateComparator : Comparator<Document> {
            override fun compare(first: Document,
                                 second: Document): Int {
                // A missing date throws, which fails the whole sort and the stream that uses it.
                val approvalDate1 = first.issueDate ?: throw IllegalArgumentException()
                val approvalDate2 = second.issueDate ?: throw IllegalArgumentException()
                // Example: documents from March and January come out January, then March.
                return compareValues(approvalDate1, approvalDate2)
            }
        }
    }

    protected object BranchesSortedByDate : Function<List<Branch>, List<Branch>> {
        override fun apply(branches: List<Branch>): List<Branch> = branches.sortedWith(BranchDateDescendingComparator)

        object BranchDateDescendingComparator : Comparator<Branch> {
            override fun compare(first: Branch,
                                 second: Branch): Int {
                // The arguments are swapped for descending order. compareValues puts null below
                // any value, so a null maxAmount ends last. Example: 300, null, 100 sorts as 300,
                // 100, null.
                return compareValues(second.maxAmount, first.maxAmount)
            }
        }
    }

    protected class BranchStatusListsMerger private constructor() {
        /**
         * The companion implements Function4, so the class name alone can be passed to zip, as
         * loadAssignments does.
         */
        companion object : Function4<List<Assignment>,
                List<Assignment>,
                List<Assignment>,
                List<Assignment>,
                List<Assignment>> {
            override fun apply(future: List<Assignment>,
                               onGoing: List<Assignment>,
                               upComing: List<Assignment>,
                               passed: List<Assignment>): List<Assignment> {
                // Future, ongoing, upcoming, then passed, each list keeping its own order.
                return listOf(future, onGoing, upComing, passed)
                        .flatten()
            }
        }
    }

    protected object NonNullBooleanPredicate : Predicate<Boolean> {
        /**
         * Lets only true values through.
         */
        override fun test(aBoolean: Boolean): Boolean = aBoolean
    }

    /**
     * Pairer of profile and payment method.
     */
    protected object ProfileContractPairer : BiFunction<Profile, PaymentMethod, Pair<Profile, PaymentMethod>> {
        override fun apply(t1: Profile,
                           t2: PaymentMethod): Pair<Profile, PaymentMethod> = Pair(t1, t2)
    }

    protected object ProfileBranchPairer : BiFunction<Profile, String, Pair<Profile, String>> {
        override fun apply(t1: Profile,
                           t2: String): Pair<Profile, String> = Pair(t1, t2)
    }

    protected object ProfileKeyedPairer : BiFunction<Assignment, Profile, Pair<String, Assignment>> {
        /**
         * The profile's name comes first and the assignment second.
         */
        override fun apply(t1: Assignment,
                           t2: Profile): Pair<String, Assignment> = Pair(t2.name, t1)
    }

    /**
     * These passthroughs return one argument and drop the other; used with zip, they wait for both
     * sources but emit only one value.
     */
    protected object DocumentsWithLongPassthrough : BiFunction<List<Document>, Long, List<Document>> {
        override fun apply(t1: List<Document>,
                           t2: Long): List<Document> = t1
    }

    protected object DocumentsWithCountPassthrough : BiFunction<List<Document>, Long, List<Document>> {
        override fun apply(t1: List<Document>,
                           t2: Long): List<Document> = t1
    }

    protected object BranchListPassthrough : BiFunction<Long, List<Branch>, List<Branch>> {
        override fun apply(t1: Long,
                           t2: List<Branch>): List<Branch> = t2
    }

    protected object BooleanLongCombiner : BiFunction<Boolean, Long, Boolean> {

        override fun apply(t1: Boolean,
                           t2: Long): Boolean = t1

    }

    protected object ProfileIdMapper : Function<Profile, String> {
        /**
         * The profile's LEA id.
         */
        override fun apply(profile: Profile): String = profile.leaId
    }

    /**
     * Error consumers
     */
    protected object BranchLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object ProfileLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object DocumentErrorLogger : Consumer<Throwable> {
        /**
         * Logs the error through Timber; the two loggers below do the same.
         */
        override fun accept(throwable: Throwable) = Timber.e(throwable)

    }

    protected object FeatureLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object ContractLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object BranchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    protected object ContractErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    protected object FeaturesToCompletable : Function<FeaturesConfiguration, CompletableSource> {
        /**
         * Completes at once, whatever the configuration holds.
         */
        override fun apply(t: FeaturesConfiguration): Completable {
            return Completable.complete()
        }
    }

    /**
     * Uploads one base64-encoded file under documentCode, along with the request's data.
     */
    protected class UploadDocumentMapper(private val repository: BaseRepository,
                                         private val attachment: Attachment,
                                         private val documentCode: String,
                                         private val request: CreateAccountRequest) : Function<String, CompletableSource> {
        override fun apply(t: String): Completable {
            // The encoded content arrives as t and is paired with the attachment's name; the call
            // goes through documentProvider and wrapCompletable.
            return repository.wrapCompletable(repository.documentProvider().uploadDocument(documentCode, request, Pair(attachment.name, t)))
        }
    }

    protected class ContractResponsePairer(private val contract: Contract) : Function<ResponseBody, Pair<Contract, ResponseBody>> {
        override fun apply(t: ResponseBody): Pair<Contract, ResponseBody> {
            return Pair(contract, t)
        }
    }

    /**
     * Collects the zipped contract and response pairs into a list.
     */
    protected object ContractResponsesCollector : Function<Array<Any?>, List<Pair<Contract, ResponseBody>>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: Array<Any?>): List<Pair<Contract, ResponseBody>> {
            // Each element is a pair from ContractResponsePairer, in the order the sources were
            // given to zip.
            return t.map { it as Pair<Contract, ResponseBody> }
        }
    }

    protected class FeatureDocumentFamilies(private val documents: Observable<List<Document>>,
                                            private val uploadedTypes: Observable<UploadedTypeWrapper>,
                                            private val profiles: Observable<Profile>) : Function<FeaturesConfiguration, Observable<List<DocumentFamily>>> {
        override fun apply(t: FeaturesConfiguration): Observable<List<DocumentFamily>> {
            // combineLatest waits until each source has emitted once, then emits a new list
            // whenever any of them emits again.
            return Observable.combineLatest(
                    documents,
                    uploadedTypes,
                    profiles,
                    DocumentFamilyCombiner
            )
        }

        protected object DocumentFamilyCombiner : Function3<List<Document>, UploadedTypeWrapper, Profile, List<DocumentFamily>> {
            override fun apply(t1: List<Document>,
                               t2: UploadedTypeWrapper,
                               t3: Profile): List<DocumentFamily> {
                return buildDocumentFamilies(t1, t2, t3)
            }

            /**
             * The documents are copied into a mutable list before the builder gets them.
             */
            private fun buildDocumentFamilies(documents: List<Document>,
                                              uploadedTypeWrapper: UploadedTypeWrapper,
                                              profile: Profile) = DocumentFamilyBuilder.INSTANCE.buildUploadedDocuments(documents.toMutableList(), uploadedTypeWrapper, profile)
        }
    }

    protected object UserNotFoundFallback : Function<Throwable, ObservableSource<out String>> {
        override fun apply(error: Throwable): Observable<String> {
            // Emits a new UserNotFoundException when the error is one; any other error passes
            // through as it is.
            return if (error is UserNotFoundException) {
                Observable.error(UserNotFoundException())
            } else {
                Observable.error(error)
            }
        }
    }

    /**
     * Pairs an attachment with its base64 content.
     */
    protected class EncodedDocumentPairMapper(private val attachment: Attachment) : Function<String, Pair<Attachment, String>> {
        override fun apply(encodedFile: String): Pair<Attachment, String> {
            if (encodedFile == null) {
                throw DocumentEncodingException()
            }
            return Pair(attachment, encodedFile)
        }
    }

    protected object CategoryKeysMapper : Function<Map<Coordinates, List<Agency>>, List<Coordinates>> {
        /**
         * The keys come in the map's iteration order.
         */
        override fun apply(t: Map<Coordinates, List<Agency>>): List<Coordinates> = t.keys.toList()
    }

    protected object DocumentTempGuidErrorMapper : Function<Throwable, ObservableSource<out Document>> {
        override fun apply(t: Throwable): Observable<Document> {
            return if (t is DocumentTempGuidExpiredException) {
                Observable.error(DocumentTempGuidExpiredException())
            } else {
                Observable.error(t)
            }
        }
    }

    protected object RejectedEventFilter : Function<List<Leave>, List<Leave>> {
        override fun apply(t: List<Leave>): List<Leave> {
            // Bank holidays are always kept; other leaves are dropped when their status equals
            // REJECTED.
            return t.filter { it.type == LeaveType.BANK_HOLIDAY || !it.statusValue.equals(other = ApprovalStatus.REJECTED) }
        }
    }

    protected object ScoredItemListPassthrough : Function<List<JobLocation>, List<JobLocation>> {
        /**
         * Returns the list unchanged.
         */
        override fun apply(t: List<JobLocation>): List<JobLocation> = t
    }

    protected object ScoreDescendingComparator : Comparator<JobLocation> {
        /**
         * Comparing o2 with o1 puts the larger population first.
         */
        override fun compare(o1: JobLocation,
                             o2: JobLocation): Int = o2.population.compareTo(o1.population)
    }

}
