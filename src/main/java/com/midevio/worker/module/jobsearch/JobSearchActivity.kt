/*
 * Runs a job search screen. It finds its views and sends clicks, text edits, keyboard changes and
 * list scrolls to a presenter, then carries out the presenter's view calls by toggling visibility,
 * filling fields and feeding an adapter. Keyword typing goes through a debounced subject that is
 * subscribed in onResume and cleared in onPause, while location text goes straight to the
 * presenter. The around-me path asks for permission, then checks location settings, then either
 * shows a settings dialog answered in onActivityResult or searches without a location. A nested
 * layout listener infers keyboard visibility from the window height; when the keyboard closes, the
 * activity decides whether the app bar may scroll away based on where the last list row sits.
 */
package com.midevio.worker.module.jobsearch

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.Distance
import com.midevio.worker.data.model.OfferCard
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.util.PermissionUtils
import com.midevio.worker.util.Utils
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.utils.roundImageView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Acts as the view half of the presenter pair: it owns no search state of its own and only
 * reflects what the presenter tells it through the JobSearchView overrides below.
 */
class JobSearchActivity : BaseActivity(R.layout.activity_job_search, true, false, R.string.job_search, false), JobSearchView {

    /**
     * Request code passed to startResolutionForResult in askForGeolocation and matched again in
     * onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS: Int = 0x1
    /**
     * Compared against the incoming code in onRequestPermissionsResult; any other request code is
     * passed over there.
     */
    private val LOCATION_PERMISSION_REQ_CODE: Int = 0x4d2

    /**
     * View initialization
     */

    private lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Its CoordinatorLayout behavior is swapped at run time by updateHeaderScrolling to let the
     * app bar scroll away or stay fixed.
     */
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var aroundMe: TextView
    private lateinit var resultsCount: TextView
    private lateinit var resultMessage: TextView
    private lateinit var resultDefaultMessage: TextView
    private lateinit var distance10Button: Button
    private lateinit var distance25Button: Button
    private lateinit var distance50Button: Button
    private lateinit var distance100Button: Button
    private lateinit var distance150Button: Button
    private lateinit var distancesGroup: Group
    private lateinit var aroundMeGroup: Group
    private lateinit var aroundMeLayout: View
    private lateinit var distancesLayout: View
    private lateinit var locationField: EditText
    private lateinit var keywordField: EditText
    private lateinit var keywordClear: View
    private lateinit var locationClear: View
    private lateinit var locationLoader: ProgressBar
    private lateinit var keywordLoader: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var loading: View
    private lateinit var retryView: View
    private lateinit var retryBtn: Button
    private lateinit var loaderView: View
    private lateinit var quickMatchView: View
    private lateinit var quickMatchImageView: ShapeableImageView

    /**
     * Kept as a field because both the scroll listener and shouldActivateScroll need positions
     * from it, so it must be set in initRecyclerView before either runs.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Nullable, so every location call below is written with ?. and silently does nothing if
     * initLocationServices has not run.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Lateinit: reading it before initLocationServices, for example from a settings check, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLocationRequest: LocationRequest
    private var mLocationCallback: LocationCallback? = null

    /**
     * Both watchers are kept as fields so fillEditText can detach and reattach the exact same
     * instance around a programmatic setText.
     */
    private var keywordTextWatcher: TextWatcher? = null
    private var locationTextWatcher: TextWatcher? = null

    /**
     * Business initialization
     */

    private val presenter = JobSearchPresenter(this)

    /**
     * Created lazily on first use, which is the initAdapter call in onCreate.
     */
    private val adapter: JobSearchAdapter by lazy { JobSearchAdapter() }

    /**
     * Carries each keyword edit as the text plus whether the keyword field had focus at that
     * moment; it emits nothing to the presenter until the onResume subscription debounces it.
     */
    private val keywordSubject: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()

    /**
     * Holds the single debounced keyword subscription; cleared rather than disposed in onPause so
     * the same container can accept a new subscription in the next onResume.
     */
    private val keywordSubscription = CompositeDisposable()

    // Distance Buttons
    private val mapDistances: HashMap<Distance, Button> = HashMap()


    /**
     * The flag is the keyboard state from KeyboardVisibilityDetector, so the header behavior is
     * only recomputed once the keyboard has closed and the list has its full height back.
     */
    private fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            updateHeaderScrolling(adapter.getData())
        }
    }

    private fun initAdapter() {
        // Each list row type is routed to its own presenter handler through bound method
        // references, so the adapter never sees the activity.
        adapter.onJobTitleClickListener = presenter::onJobItemClick

        adapter.onLocationClickListener = presenter::onLocationItemClick

        adapter.onOfferCardClickListener = presenter::onOfferCardItemClick

        adapter.onHistoryItemClickListener = presenter::onHistoryItemClick
    }

    private fun initClickListeners() {
        // Each button only reports its Distance; selection highlighting comes back later through
        // selectDistanceButton and deselectDistanceButton.
        distance10Button.setOnClickListener { presenter.onDistanceButtonClick(Distance.TEN_KM) }
        distance25Button.setOnClickListener { presenter.onDistanceButtonClick(Distance.TWENTY_FIVE_KM) }
        distance50Button.setOnClickListener {presenter.onDistanceButtonClick(Distance.FIFTY_KM) }
        distance100Button.setOnClickListener { presenter.onDistanceButtonClick(Distance.ONE_HUNDRED_KM) }
        distance150Button.setOnClickListener { presenter.onDistanceButtonClick(Distance.ONE_HUNDRED_FIFTY_KM) }
        // Starts the permission and settings chain in askForGeolocation instead of telling the
        // presenter directly.
        aroundMe.setOnClickListener { askForGeolocation() }
        keywordClear.setOnClickListener {
            // Focus moves to the container after clearing so the cleared field loses focus and its
            // focus-change listener reports false to the presenter.
            presenter.clearKeyword()
            coordinatorLayout.requestFocus()
        }
        locationClear.setOnClickListener {
            presenter.clearLocation()
            coordinatorLayout.requestFocus()
        }
        retryBtn.setOnClickListener { presenter.onSearchButtonClick() }
        quickMatchView.setOnClickListener { presenter.onQuickMatchClick() }
    }

    /**
     * Gives the keyword field focus on start; the returned boolean is ignored by onCreate.
     */
    private fun initFocus(): Boolean {
        return keywordField.requestFocus()
    }

    private fun initListeners() {
        // Must run first because the watcher fields are still null until initTextWatchers assigns
        // them.
        initTextWatchers()

        keywordField.setOnFocusChangeListener { _, hasFocus -> presenter.onKeywordFocusChange(hasFocus) }
        keywordField.addTextChangedListener(keywordTextWatcher)
        keywordField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done on the keyword keyboard submits the raw typed text as if a job
                // title row had been tapped, skipping the debounce; returning true consumes the
                // action so the keyboard's default handling does not run.
                presenter.onJobItemClick(keywordField.text.toString())
                true
            } else {
                false
            }
        }

        locationField.setOnFocusChangeListener { _, hasFocus -> presenter.onLocationFocusChange(hasFocus) }
        locationField.addTextChangedListener(locationTextWatcher)
        locationField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the location keyboard starts a search without a location, whatever text
                // is in the field.
                presenter.searchWithEmptyLocation()
                true
            } else {
                false
            }
        }

        // The callback's flag is keyboard-shown, not toolbar-shown, despite the method name;
        // onVisibilityChanged reacts only to false.
        setKeyboardVisibilityListener(object : JobSearchCallback {
            override fun setToolbarVisible(visible: Boolean) {
                onVisibilityChanged(visible)
            }
        })
    }

    private fun initLocationServices() {
        // Sets the client and request used by startLocationUpdates, getLastLocation and the
        // settings check in askForGeolocation.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mLocationRequest = LocationRequest.create().also {
            // Updates aim for every 10 s but may arrive as often as every 1 s, at balanced power
            // accuracy rather than GPS-level precision.
            it.setInterval(10000L)
            it.setFastestInterval(1000L)
            it.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }
        mLocationCallback = object: LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                // Null results are dropped so the presenter only ever receives a real
                // LocationResult.
                locationResult?.let { presenter.onLocationResult(it) }
            }
        }
    }

    /**
     * Needs initView to have run, since recyclerView and the layout manager it creates are
     * lateinit.
     */
    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The quick match view is hidden only when a fling starts settling, not during a
                // slow drag.
                if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    toggleQuickMatchView(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll step hands the presenter the current data, total item count and
                // last visible position so it can decide when to call fillNextData; for example,
                // 20 items with position 19 visible means the end of the list is on screen.
                presenter.onScrolled(adapter.getData(), linearLayoutManager.itemCount, linearLayoutManager.findLastVisibleItemPosition())
            }
        })
        recyclerView.setAdapter(adapter)
    }

    private fun initTextWatchers() {
        keywordTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The keyword watcher only feeds the subject, so fast typing such as five letters
                // in quick succession reaches the presenter once, after the pause.
                keywordSubject.onNext(Pair(s.toString(), keywordField.hasFocus()))
            }
        }

        locationTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Location edits skip any debounce and reach the presenter after every change.
                presenter.onLocationTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Every lateinit view field is assigned here, so onCreate calls this before any other setup
     * step.
     */
    private fun initView() {
        coordinatorLayout = findViewById(R.id.job_search_container)
        appBarLayout = findViewById(R.id.job_search_app_bar_layout)
        aroundMe = findViewById(R.id.job_search_around_me)
        resultsCount = findViewById(R.id.job_search_results_count)
        resultMessage = findViewById(R.id.job_search_results_message)
        resultDefaultMessage = findViewById(R.id.job_search_results_default_message)
        distance10Button = findViewById(R.id.job_search_distances_10_km)
        distance25Button = findViewById(R.id.job_search_distances_25_km)
        distance50Button = findViewById(R.id.job_search_distances_50_km)
        distance100Button = findViewById(R.id.job_search_distances_100_km)
        distance150Button = findViewById(R.id.job_search_distances_150_km)
        distancesGroup = findViewById(R.id.job_search_distances_group)
        aroundMeGroup = findViewById(R.id.job_around_me_group)
        aroundMeLayout = findViewById(R.id.job_search_around_me_layout)
        distancesLayout = findViewById(R.id.job_search_distances)
        locationField = findViewById(R.id.job_search_location)
        keywordField = findViewById(R.id.job_search_key_word)
        keywordClear = findViewById(R.id.job_search_key_word_clear)
        locationClear = findViewById(R.id.job_search_location_clear)
        locationLoader = findViewById(R.id.job_search_location_progress_bar)
        keywordLoader = findViewById(R.id.job_search_keyword_progress_bar)
        recyclerView = findViewById(R.id.job_search_list)
        loading = findViewById(R.id.loading)
        retryView = findViewById(R.id.retry_container)
        retryBtn = findViewById(R.id.retry)
        loaderView = findViewById(R.id.loader_container)
        quickMatchView = findViewById(R.id.job_search_quick_match)
        quickMatchImageView = findViewById(R.id.quick_match_imageview)
    }

    /**
     * Lets selectDistanceButton and deselectDistanceButton map a Distance from the presenter to
     * its button; a Distance not put here is ignored by both.
     */
    private fun prepareDistanceButton() {
        mapDistances[Distance.TEN_KM] = distance10Button
        mapDistances[Distance.TWENTY_FIVE_KM] = distance25Button
        mapDistances[Distance.FIFTY_KM] = distance50Button
        mapDistances[Distance.ONE_HUNDRED_KM] = distance100Button
        mapDistances[Distance.ONE_HUNDRED_FIFTY_KM] = distance150Button
    }

    private fun prepareToolbar() {
        setRightIcon(R.drawable.ic_filter)
        // The filter icon is set but hidden until the presenter calls shouldShowIcRight with true.
        shouldShowIcRight(false)
    }
    
    private fun roundImageView() {
        // Rounding is applied in code only when the device runs exactly API 19, using the
        // margin_12 dimension as the corner radius.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            val cornerRadius = resources.getDimension(R.dimen.margin_12)
            quickMatchImageView.roundImageView(cornerRadius)
        }
    }

    /**
     * Returns whether the last item of [items] reaches below the visible screen.
     *
     * @return a boolean with the result
     */
    private fun shouldActivateScroll(items: List<Any>): Boolean {
        // Returns false for an empty list, true when the last row is not laid out, and otherwise
        // whether that row's bottom passes the usable screen height.
        var result = false

        // An empty list has no last row to measure, so the header keeps its fixed behavior.
        if (items.isEmpty()) {
            return result
        }

        // Get last item view in adapter
        val view: View = linearLayoutManager.findViewByPosition(items.size - 1) ?: return true

        // Get view global visibility rect
        val bounds = Rect()
        // Gives the row's on-screen bounds in window coordinates, so bottom can be compared with
        // the display height directly.
        view.getGlobalVisibleRect(bounds)

        // Get screen size
        val display = windowManager.defaultDisplay
        val size = Point()
        // Display size here is the app's usable height, before the navigation bar is subtracted
        // below.
        display.getSize(size)

        // Last view bottom below the screen -> Scroll Activated
        val screenSize = size.y - navigationBarHeight.toFloat()
        // For a 1920 px display and a 126 px navigation bar the limit is 1794, so a last row
        // ending at 1850 turns scrolling on and one ending at 1700 leaves it off.
        if (bounds.bottom > screenSize) {
            result = true
        }

        // Return result
        return result
    }

    /**
     * Toggle new [AppBarLayout] Behaviour
     */
    private fun updateHeaderScrolling(items: List<Any>) {
        // Assumes the app bar sits directly inside the CoordinatorLayout; the cast throws
        // otherwise.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // With a Behavior the app bar scrolls with the list; with null it stays fixed, which keeps
        // short lists from pushing the header away.
        params.behavior = if (shouldActivateScroll(items)) AppBarLayout.Behavior() else null
        // Assigning the params back makes the layout pick up the changed behavior.
        appBarLayout.layoutParams = params
    }

    private val navigationBarHeight: Int
        get() {
            val resources: Resources = this.resources
            // Looks up the platform's navigation_bar_height dimension by name; 0 is returned when
            // it is absent, so the full display height is then used.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    /**
     * View
     */

    override fun toggleDistanceButtons(show: Boolean) {
        // Toggling the Group hides or shows every distance button it references at once.
        distancesGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLocationLoader(show: Boolean) {
        locationLoader.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTextNoResult(show: Boolean) {
        // The default prompt is always hidden, and the no-result message and result count are
        // shown as opposites, so exactly one of the two is visible.
        resultDefaultMessage.visibility = View.GONE
        resultMessage.visibility = if (show) View.VISIBLE else View.GONE
        resultsCount.visibility = if (show) View.GONE else View.VISIBLE
        // The text is set even when the message is being hidden, so it is ready for the next show.
        resultMessage.text = getString(R.string.job_search_none_found)
    }

    override fun toggleAroundMe(show: Boolean) {
        aroundMeGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setIconLocationFocus(isEmptyLocation: Boolean) {
        // An empty location uses a selector drawable and a filled one a fixed black icon, in the
        // start slot only.
        locationField.setCompoundDrawablesWithIntrinsicBounds(
            if (isEmptyLocation) R.drawable.selector_job_search_location else R.drawable.ic_location_black,
            0,
            0,
            0
        )
    }

    override fun fillAroundMeLocationField() {
        // Routed through fillEditText so the presenter is not told about a text change it caused
        // itself.
        fillEditText(locationField, locationTextWatcher, getString(R.string.job_search_around_me))
    }

    override fun changeHomeButtonAsBack() {
        // Locking the drawer closed stops a swipe from opening it while the home button acts as
        // back; changeBackButtonAsHome unlocks it again.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        changeHomeButton(R.drawable.arrow_back) { onBackPressed() }
    }

    override fun startLocationUpdates() {
        // A null Looper makes the Fused provider deliver callbacks on the calling thread's looper;
        // removeLocationUpdates stops them with the same callback instance.
        mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    override fun askForGelocationSuggestions() {
        // Without location permission nothing happens at all: no loading state and no permission
        // prompt.
        if (!PermissionUtils.isLocationPermissionDenied(this)) {
            presenter.onSuggestionsLoading()
            getLastLocationForSuggestions()
        }
    }

    override fun toggleQuickMatchView(show: Boolean) {
        quickMatchView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun fillNextData(items: List<OfferCard>) {
        adapter.fillNextData(items)
    }

    override fun toggleIcRightBadge(show: Boolean, filterCount: Int) {
        // The count text is written even when the badge is being hidden.
        setRightIconBadgerCount(filterCount.toString())
        shouldShowIcRightBadge(show)
    }

    override fun toggleResultLabel(shouldShowResultCount: Boolean, label: String?) {
        resultsCount.visibility = if (shouldShowResultCount) View.VISIBLE else View.GONE
        var text = label
        // When the count is to be shown but no label was given, the by-profile text is used; when
        // hidden, the label is applied as given, so null clears the text.
        if (shouldShowResultCount && text.isNullOrEmpty()) {
            text = getString(R.string.job_search_results_by_profile)
        }
        resultsCount.text = text
    }

    override fun showTextToMakeSearch(show: Boolean) {
        // The no-result message is always hidden here, so the prompt and the no-result message
        // never show together.
        resultDefaultMessage.visibility = if (show) View.VISIBLE else View.GONE
        resultMessage.visibility = View.GONE
    }

    override fun toggleLocationClear(show: Boolean) {
        locationClear.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: JobSearchCallback) {
        // Observes the first child of the content frame, which is the inflated activity layout.
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(
            JobSearchActivity.KeyboardVisibilityDetector(
                parentView,
                onKeyboardVisibilityListener
            )
        )
    }

    override fun getPresenter() = presenter

    override fun selectDistanceButton(distance: Distance) {
        // Only marks the given button; other buttons keep their state until the presenter
        // deselects them.
        mapDistances[distance]?.isSelected = true
    }

    override fun fillJobField(job: String) {
        // The watcher is detached for the fill, so no keyword event enters the debounce subject
        // and no extra search is triggered.
        fillEditText(keywordField, keywordTextWatcher, job)
    }

    override fun setIconKeywordFocus(isEmptyKeyword: Boolean) {
        keywordField.setCompoundDrawablesWithIntrinsicBounds(
            if (isEmptyKeyword) R.drawable.selector_job_search else R.drawable.ic_search,
            0,
            0,
            0
        )
    }

    override fun deselectDistanceButton(distance: Distance) {
        mapDistances[distance]?.isSelected = false
    }

    override fun fillData(data: List<Any>, searchText: String, hasSetListType: Boolean) {
        // The list data is replaced first; the header decision is deferred because
        // shouldActivateScroll measures laid-out row views.
        adapter.fillData(data, searchText)
        if (hasSetListType) {
            // Posting even 1 ms later lets the RecyclerView lay out the new rows first, so
            // findViewByPosition can find the last one; an empty list leaves the behavior
            // unchanged.
            Handler().postDelayed( {
                if (data.isNotEmpty()) {
                    updateHeaderScrolling(data)
                }
            }, 1)
        }
    }

    override fun toggleError(showRetry: Boolean) {
        retryView.visibility = if (showRetry) View.VISIBLE else View.GONE
    }

    override fun stopScrolling() {
        // Halts any running fling so scroll callbacks stop reaching the presenter.
        recyclerView.stopScroll()
    }

    override fun changeBackButtonAsHome() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // Passing 0 and null hands the home button back to the base class default.
        changeHomeButton(0, null)
    }

    override fun onRightIconClick() {
        presenter.onFilterClick()
    }

    override fun getLastLocationForSuggestions() {

        // The Task from lastLocation may deliver a null Location when the provider has no cached
        // fix; it is passed on as is.
        val task = mFusedLocationClient?.lastLocation

        // Registering with the activity ties both listeners to its lifecycle, so they are dropped
        // when the activity stops.
        task?.addOnSuccessListener(this,
            OnSuccessListener<Location> {
                presenter.requestLocationSuggestions(it)
            }
        )

        task?.addOnFailureListener(this,
            OnFailureListener {
                // Failures are only logged, so the presenter gets no suggestion result on this
                // path.
                Timber.e(it)
            }
        )
    }

    override fun toggleLoading(showLoading: Boolean, showRetry: Boolean) {
        // Both field loaders are hidden first; showKeywordLoader hides the retry view, which
        // toggleError then sets again, so this order keeps the final retry state correct.
        showLocationLoader(false)
        showKeywordLoader(false, false)

        resultMessage.visibility = View.GONE
        resultDefaultMessage.visibility = View.GONE

        // The loading container covers both states while the spinner shows only during loading;
        // with loading false and retry true, the container and retry view show while the spinner,
        // count and list are hidden.
        loading.visibility = if (showLoading || showRetry) View.VISIBLE else View.GONE
        loaderView.visibility = if (showLoading) View.VISIBLE else View.GONE
        toggleError(showRetry)

        val visibility = if (showLoading || showRetry) View.GONE else View.VISIBLE
        resultsCount.visibility = visibility
        recyclerView.visibility = visibility
    }

    override fun showKeywordLoader(show: Boolean, showRetry: Boolean) {
        keywordLoader.visibility = if (show) View.VISIBLE else View.GONE
        // The retry view is set here too, so a keyword loader call can also show or hide the error
        // state.
        toggleError(showRetry)
    }

    override fun removeLocationUpdates() {
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
    }

    override fun getLastLocation() {
        // The location spinner is hidden before the lookup, so no spinner shows while the last
        // location is fetched.
        showLocationLoader(false)
        val task = mFusedLocationClient?.lastLocation

        task?.addOnSuccessListener(this,
            OnSuccessListener<Location> {
                // The result may be null when no fix is cached; the presenter receives it
                // unchanged.
                presenter.onLocationCallback(it)
            })

        task?.addOnFailureListener(this,
            OnFailureListener {
                Timber.e(it)
                // A failed lookup falls back to searching without a location so the screen does
                // not hang waiting.
                presenter.searchWithEmptyLocation()
            }
        )
    }

    override fun shouldShowIcRight(isShowing: Boolean) {
        super.shouldShowIcRight(isShowing)
    }

    override fun setTitle(title: String) {
    }

    override fun askForGeolocation() {
        // When permission is missing, only the request is made; onRequestPermissionsResult calls
        // this method again once it is granted.
        if (PermissionUtils.isLocationPermissionDenied(this)) {
            // Location permission is not granted yet.
            PermissionUtils.requestLocationPermissions(this)
        } else {

            // The presenter is told about around-me before the settings check, so its state
            // changes whatever the settings outcome.
            presenter.onAroundMeClick()

            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest)

            val client = LocationServices.getSettingsClient(this)
            // Checks whether the device settings meet mLocationRequest's needs before any location
            // is requested.
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener(this,
                OnSuccessListener<LocationSettingsResponse> {
                    // Settings already good leads to the same presenter call as a RESULT_OK from
                    // the settings dialog.
                    presenter.onFilterOpenClick()
                }
            )

            task.addOnFailureListener(this,
                OnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            e.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // The dialog could not be shown, so the search runs without a location.
                            presenter.searchWithEmptyLocation()
                        }
                    } else {
                        // Errors the user cannot resolve through a dialog fall back to a search
                        // without a location.
                        presenter.searchWithEmptyLocation()
                    }
                }
            )
        }
    }

    override fun resetFocus() {
        // The keyboard is hidden before focus moves, so neither field keeps focus or the keyboard
        // open.
        Utils.hideKeyboard(this, coordinatorLayout)
        coordinatorLayout.requestFocus()
    }

    override fun fillLocationField(jobLocation: String) {
        fillEditText(locationField, locationTextWatcher, jobLocation)
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and other result codes for the settings request are ignored here.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                // Accepting the settings dialog continues the around-me flow just as an immediate
                // settings success does.
                RESULT_OK -> presenter.onFilterOpenClick()
                // Declining the dialog searches without a location rather than leaving the
                // around-me request pending.
                RESULT_CANCELED -> presenter.searchWithEmptyLocation()
            }
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: views first because every later step uses the lateinit fields, and
        // watchers are created inside initListeners before being attached.
        initView()
        roundImageView()
        initAdapter()
        initRecyclerView()
        initClickListeners()
        initListeners()
        initFocus()
        // Runs after the click listeners are set, but before any click can arrive, so
        // mLocationRequest is ready when askForGeolocation reads it.
        initLocationServices()
        // Must follow initView because the map stores the button references it found.
        prepareDistanceButton()
        prepareToolbar()
    }

    @Override
    override fun onPause() {
        super.onPause()

        // The menu adapter may be absent, in which case the menu item is left alone.
        getMenuAdapter()?.let { updateItemMenu(it.jobSearch) }
        presenter.onFilterBackPressed()
        // Clearing stops debounced keyword edits from reaching the presenter while paused; any
        // text change pending in the 600 ms window is dropped.
        keywordSubscription.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQ_CODE) {
            // Check if the only required permission has been granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location permission has been granted
                askForGeolocation()
            } else {
                // Denied permission falls back to a search without a location.
                presenter.searchWithEmptyLocation()
            }
        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, ScreenName.JOB_SEARCH)
        getMenuAdapter()?.let { resetItemMenuColorFilter(it.jobSearch) }

        // A fresh subscription is made on every resume, paired with the clear in onPause so only
        // one is active at a time.
        val keywordSubscription = keywordSubject.debounce(600L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // debounce emits on RxJava's computation scheduler by default, so observeOn is
                // needed to call the presenter on the main thread; only the text part of the pair
                // is forwarded.
                presenter.onKeywordTextChanged(it.first)
            })
            .subscribe(Consumer {
                // The subscribe consumer only logs; the presenter call happens in doOnNext above.
                Timber.d("TIMEOUT_KEYWORD_CHANGED")
            }, Consumer {
                Timber.e(it)
            }
        )

        // The local val shadows the field, so this.keywordSubscription is needed to reach the
        // container.
        this.keywordSubscription.add(keywordSubscription)
    }

    @Override
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Utils.hideKeyboard(this, coordinatorLayout)
        return super.onTouchEvent(event)
    }

    @Override
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs for every touch in the window, before any child view sees it, so a tap anywhere
        // hides the keyboard first.
        Utils.hideKeyboard(this, coordinatorLayout)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Detects whether the keyboard is open or closed and notifies [listener] on every change.
     * @param listener JobSearchCallback
     * @see JobSearchCallback
     */
    private class KeyboardVisibilityDetector internal constructor (
        private val parentView: View,
        private val listener: JobSearchCallback) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Last reported keyboard state; starts false, so the first layout reports only if the
         * keyboard is already open.
         */
        private var keyboardVisible = false
        /**
         * Threshold is 100 dp, raised to 140 dp on API 21 and later.
         */
        private val keyboardThresholdDp: Int = 100 + if (Build.VERSION.SDK_INT < 21) 0 else 40
        private val visibleFrame = Rect()

        override fun onGlobalLayout() {
            // The dp threshold is converted to pixels on each layout, so a density change is
            // picked up; at density 2.0 on API 21+, 140 dp becomes 280 px.
            val keyboardThresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardThresholdDp.toFloat(),
                parentView.resources.displayMetrics
            ).toInt()
            // A 1920 px root with a visible frame of height 1100 gives a difference of 820 px,
            // which passes 280 px and counts as the keyboard showing.
            val isShown = heightDifference >= keyboardThresholdPx
            // Only state changes are reported, since global layout fires on many layouts unrelated
            // to the keyboard.
            if (isShown == keyboardVisible) {
                return
            }
            keyboardVisible = isShown
            listener.setToolbarVisible(isShown)
        }

        private val heightDifference: Int
            get() {
                // The frame Rect is reused across calls to avoid an allocation on every layout
                // pass.
                parentView.getWindowVisibleDisplayFrame(visibleFrame)
                // Root height minus the visible frame height is what the keyboard and other window
                // insets cover.
                return parentView.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            }
    }

    private fun fillEditText(field: EditText, textWatcher: TextWatcher?, value: String) {
        val filed = field
        // Detaching the watcher makes setText silent for it; both watchers are assigned in
        // onCreate, so this relies on initTextWatchers having run.
        filed.removeTextChangedListener(textWatcher)
        filed.setText(value)
        // The same instance is reattached, so later user typing is reported again.
        filed.addTextChangedListener(textWatcher)
    }
}
