/*
 * Runs the home screen: a two-column grid of HomeSection tiles, a carousel, a find-offers button
 * and a right-hand icon that opens an absence or lateness dialog. The activity is the view for
 * HomePresenter, which calls back into it; most callbacks change an enabled flag or badge count on
 * a HomeSection entry and then rebind the whole grid. Location runs through the fused client: a
 * permission grant leads to a settings check, a satisfied or resolved check asks the presenter for
 * the last location, and the presenter then drives last-location reads, periodic updates and their
 * removal through view callbacks.
 */
package com.midevio.worker.module.home

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ad4screen.sdk.A4S
import com.midevio.worker.R
import com.midevio.worker.util.PermissionUtils
import com.midevio.worker.utils.DeviceInformationUpdater
import com.midevio.worker.misc.carousel.HomeCarousel
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ProfileKey
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import timber.log.Timber
import java.util.HashMap

class HomeActivity : BaseActivity(R.layout.activity_home, true), HomeView, HomeAdapter.HomeItemClickListener {

    private lateinit var homeCarousel: HomeCarousel
    private lateinit var homeItemsRecycler: RecyclerView
    private lateinit var findOffers: Button
    private lateinit var iconRight: ImageView
    /**
     * Built when the activity is constructed, before onCreate binds any view, so it exists for
     * every callback below.
     */
    private val presenter: HomePresenter = HomePresenter(this)

    private val homeAdapter: HomeAdapter by lazy { HomeAdapter() }
    /**
     * Lazy, so the client and request are only created on first use, after the activity is
     * attached.
     */
    private val mFusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    private val mLocationRequest: LocationRequest by lazy { LocationRequest.create() }
    /**
     * Stays null until initLocationServices runs in onCreate; the same instance is passed when
     * requesting and when removing updates, so removal matches the registration.
     */
    private var mLocationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound first: the listener, grid and carousel steps below read these
        // lateinit fields and would throw if they were still unset.
        initViews()
        initListeners()
        A4S.get(this).setInAppDisplayLocked(false)
        initHomeItems()
        // Builds the callback before the presenter can trigger requestLocationUpdates through
        // clearSections.
        initLocationServices()
        presenter.handleHomeMarginTopList(homeCarousel.getItems())
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, ScreenName.HOME)
        // Skipped when the base class has no menu adapter; onPause applies updateItemMenu to the
        // same home entry.
        menuAdapter?.let { MenuAdapter ->
            resetItemMenuColorFilter(MenuAdapter.home)
        }
    }

    override fun onPause() {
        menuAdapter?.let { updateItemMenu(it.home) }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings-resolution dialog opened by askForGeolocation uses this code; a
        // cancelled resolution does nothing.
        if (REQUEST_CHECK_SETTINGS == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.requestForLastLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an empty array, as for an interrupted request,
        // is ignored.
        if (PERMISSIONS_LOCATION == requestCode && grantResults.isNotEmpty() && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
            askForGeolocation()
        }
    }

    private fun initHomeItems() {
        // HOME_SPAN_COUNT is 2, so tiles are laid out two per row.
        homeItemsRecycler.layoutManager = GridLayoutManager(this, HOME_SPAN_COUNT)
        homeAdapter.setItemClickListener(this)
        homeItemsRecycler.adapter = homeAdapter
    }

    private fun initListeners() {
        findOffers.setOnClickListener { presenter.onFindOffersClick() }
        iconRight.setOnClickListener { bindSignalAbsenceOrDelayClick() }
    }

    private fun initLocationServices() {
        with(mLocationRequest) {
            // Updates target every 10000 ms but may arrive as often as every 1000 ms when location
            // is already being computed for other requests.
            setInterval(10000.toLong())
            setFastestInterval(1000.toLong())
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Each batch of fixes goes straight to the presenter, which decides what to do
                // with it.
                presenter.onLocationCallback(locationResult)
            }
        }
    }

    private fun initViews() {
        findOffers = findViewById(R.id.find_offers)
        homeItemsRecycler = findViewById(R.id.home_recycler_view)
        iconRight = findViewById(R.id.ic_right)
        homeCarousel = findViewById(R.id.home_carousel)
    }

    override fun setAssignmentsEnabled(isNoAssignments: Boolean) {
        // The cast requires the recycler to sit directly in a ConstraintLayout. getDimension
        // returns pixels as a float, truncated by toInt; reassigning the params and requesting
        // layout apply the new top margin.
        with(homeItemsRecycler.layoutParams as ConstraintLayout.LayoutParams) {
            topMargin = resources.getDimension(
                    if (isNoAssignments) R.dimen.home_no_assignment_margin_top else R.dimen.home_assignment_margin_top
            ).toInt()
            homeItemsRecycler.layoutParams = this
        }
        homeItemsRecycler.requestLayout()
    }

    override fun setWagesVisible(isVisible: Boolean) {
        // Flips the ASSIGNMENTS tile; notifyDataSetChanged rebinds every tile so the change is
        // drawn.
        HomeSection.ASSIGNMENTS.setEnabled(isVisible)
        homeAdapter.notifyDataSetChanged()
    }

    override fun showError() {
        // On error both badge counts drop to 0 rather than keeping stale numbers.
        HomeSection.TIME_RECORDS.setBadgeCount(0)
        HomeSection.DOCUMENTS.setBadgeCount(0)
        homeAdapter.notifyDataSetChanged()
    }

    override fun setDocumentsEnabled(isVisible: Boolean) {
        HomeSection.WAGES.setEnabled(isVisible)
        homeAdapter.notifyDataSetChanged()
    }

    override fun setPerksEnabled(isVisible: Boolean) {
        HomeSection.TIME_RECORDS.setEnabled(isVisible)
        homeAdapter.notifyDataSetChanged()
    }

    override fun toggleChronoView(chronoVisible: Boolean) {
        shouldShowIcRight(chronoVisible)
    }

    override fun hideLoading() {
        menuAdapter?.let { menuAdapter -> menuAdapter.refreshInitRightsView() }
    }

    override fun setNotificationCount(count: Int) {
        HomeSection.TIME_RECORDS.setBadgeCount(count)
        homeAdapter.notifyDataSetChanged()
    }

    override fun showMessageRes(count: Int) {
        HomeSection.DOCUMENTS.setBadgeCount(count)
        homeAdapter.notifyDataSetChanged()
    }

    override fun setTimeRecordsEnabled(isVisible: Boolean) {
        HomeSection.CERTIFICATES.setEnabled(isVisible)
        homeAdapter.notifyDataSetChanged()
    }

    override fun dismissDialog() {
        // Stops the periodic updates started in clearSections, using the same callback.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    override fun showEmptyState() {
        val dialog = CustomDialogFragment.create(supportFragmentManager)
        dialog.title(getString(R.string.no_right_to_go_title))
        dialog.description(getString(R.string.no_right_to_go))
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.ok)) { }
        dialog.screenTag("assignment_no_right")
        dialog.launch()
    }

    override fun navigateToLogin() {
        val dialog = CustomDialogFragment.create(supportFragmentManager)
        dialog.title(getString(R.string.news_title, getString(R.string.news_versions)))
        dialog.description(getString(R.string.news_message))
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.ok)) { }
        dialog.screenTag("on News to show")
        dialog.launch()
    }

    override fun hideEmptyState() {
        // The last known fix may be null on a device with no recent location, so only a non-null
        // result reaches the presenter. Listeners are scoped to this activity and are dropped when
        // it stops; failures are only logged.
        mFusedLocationClient.lastLocation.apply {
            // No location may be known yet
            addOnSuccessListener(this@HomeActivity) { lastLocation: Location? ->
                if (lastLocation != null) presenter.handleLastLocationSuccess(lastLocation)
            }
            addOnFailureListener(this@HomeActivity) { Timber.e(it) }
        }
    }

    override fun toggleFullScreenLoading(show: Boolean) {
        toggleFullPageLoading(show)
    }

    override fun updateGeolocation(location: Location) {
        DeviceInformationUpdater.updateGeolocation(this, location)
    }

    override fun clearSections() {
        // Starts periodic updates with the request configured in initLocationServices; results
        // arrive in mLocationCallback.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    override fun resetBadgesNumber() {
        // Fetches the home data again through the presenter.
        presenter.getHomeData()
    }

    private fun askForGeolocation() {
        // Checks whether the device's location settings satisfy mLocationRequest. Success asks the
        // presenter for the last location; a resolvable failure opens the system dialog, whose
        // outcome returns to onActivityResult under REQUEST_CHECK_SETTINGS; any other failure is
        // dropped.
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) { presenter.requestForLastLocation() }
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (ignored: IntentSender.SendIntentException) {
                    // The settings dialog could not be shown
                }
            }
        }
    }

    /**
     * The first button reports an absence and the third calls handleRetardClick; the presenter
     * handles each choice.
     */
    private fun bindSignalAbsenceOrDelayClick() {
        val dialog = CustomDialogFragment.create(supportFragmentManager)
        dialog.title(getString(R.string.signal_title))
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.absent_btn)) { presenter.handleAbsentClick() }
        dialog.thirdButton(ButtonStyle.INLINE, getString(R.string.retard_btn)) { presenter.handleRetardClick() }
        dialog.transparent(true)
        dialog.screenTag("signal_dialog_fragment")
        dialog.launch()
    }

    override fun getPresenter(): HomePresenter {
        return presenter
    }

    override fun showProfileInfo(profileName: String, customerName: String, qualification: String, contractCode: String, emailAgency: String) {
        // Formats subject and body from string resources with the profile and customer names, then
        // passes them and the agency address to the presenter.
        val mailObject = getString(R.string.object_mail_retard, profileName, customerName)
        val mailBody = getString(R.string.body_mail_retard, qualification, contractCode, customerName, profileName)
        presenter.onRetardClick(mailObject, mailBody, emailAgency)
    }

    override fun showContactInfo(profileName: String, personToAsk: String, qualification: String, contractCode: String, emailAgency: String) {
        // personToAsk fills both the subject and the body here, in the place that customerName
        // takes in showProfileInfo.
        val mailObject = getString(R.string.object_mail_absent, profileName, personToAsk)
        val mailBody = getString(R.string.body_mail_absent, qualification, contractCode, personToAsk, profileName)
        presenter.onAbsentClick(mailObject, mailBody, emailAgency)
    }

    override fun setSwipeEnabled(locationPermissionsAllowed: Boolean) {
        // With permission denied, permissions are requested only if the flag is true, and a grant
        // returns through onRequestPermissionsResult to askForGeolocation. With permission
        // granted, the settings check runs only when the presenter asks for it. uploadFirstTime
        // runs in every case.
        if (PermissionUtils.isLocationPermissionDenied(this)) {
            if (locationPermissionsAllowed) PermissionUtils.requestLocationPermissions(this)
        } else {
            if (presenter.shouldShowQuickmatchInterstitial()) askForGeolocation()
        }
        presenter.uploadFirstTime()
    }

    override fun showParams(trackedEvents: HashMap<ProfileKey, Any>) {
        DeviceInformationUpdater.updateDeviceInfo(this, trackedEvents)
    }

    override fun onHomeItemEnabledClick(homeItem: HomeSection) {
        // Maps each enabled tile to its presenter action; DOCUMENTS goes to onContractsClick.
        // Disabled tiles go to onHomeItemDisabledClick instead.
        when (homeItem) {
            HomeSection.PLANNING -> presenter.onPlanningClick()
            HomeSection.ASSIGNMENTS -> presenter.onAssignmentsClick()
            HomeSection.WAGES -> presenter.onWagesClick()
            HomeSection.DOCUMENTS -> presenter.onContractsClick()
            HomeSection.PERKS -> presenter.onPerksClick()
            HomeSection.CERTIFICATES -> presenter.onCertificatesClick()
            HomeSection.TIME_RECORDS -> presenter.onTimeRecordsClick()
            HomeSection.PROFILE -> presenter.onProfileClick()
        }
    }

    override fun onHomeItemDisabledClick() {
        presenter.onHomeItemDisabledClick()
    }

    override fun showSections(homeItems: List<HomeSection>) {
        // Replaces the grid content with the list the presenter chose.
        homeAdapter.setItems(homeItems)
    }

    override fun showMessage(title: String) {
        // Ignored on this screen
    }

    override fun setTitle(title: String) {
        // Ignored on this screen
    }

    companion object {
        /**
         * Request code matched in onActivityResult; PERMISSIONS_LOCATION is matched in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 1
        private const val PERMISSIONS_LOCATION = 1234
        private const val HOME_SPAN_COUNT = 2
    }
}
