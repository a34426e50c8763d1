/*
 * Android screen that searches French cities with Places autocomplete and shows agency markers on
 * a map, passing every UI and map event to AgenciesPresenter, which calls back through the
 * AgenciesView methods here. onCreate binds views, wires listeners and starts connecting a
 * GoogleApiClient. Once it connects and location permission is held, a LocationHandler sends
 * device locations to the presenter. Place lookups are wrapped in RxJava Observables that
 * subscribe on the io scheduler and deliver on the main thread. The shouldZoomToClosestAgencies
 * flag is set by the presenter and used up by the next marker refresh.
 */
package com.midevio.worker.module.agencies

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.coordinates.CoordinatesFactory
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.data.model.PlacePrediction
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.util.PermissionUtils
import com.midevio.worker.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class AgenciesActivity : BaseActivity(
        R.layout.activity_agencies,
        true,
        false, R.string.agencies_title, false
), AgenciesView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private lateinit var list: RecyclerView
    private lateinit var listContainer: View
    private lateinit var searchText: EditText
    private lateinit var loading: ProgressBar
    private lateinit var clear: ImageButton
    private lateinit var locationBtn: FloatingActionButton
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Stays null until setupGoogleApiClient creates it; the lookup methods reach it only through
     * safe calls.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Null until onConnected runs with location permission granted, so startUpdates and onDestroy
     * do nothing before then.
     */
    private var locationHandler: LocationHandler? = null
    /**
     * Built when the activity is constructed, with this activity as its view; getPresenter returns
     * this same instance.
     */
    private val presenter: AgenciesPresenter = AgenciesPresenter(this)
    /**
     * One session token is created per activity instance and attached to every autocomplete
     * request; the shown code never replaces it.
     */
    private var token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    private val resultsAdapter: PlacePredictionsAdapter by lazy { PlacePredictionsAdapter() }

    /**
     * Lazy, so the map fragment is looked up only when initMap first uses it during onCreate; the
     * cast throws if R.id.map is not a SupportMapFragment.
     */
    private val mapHelper by lazy {
        MapHelper(supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
    }

    /**
     * One-shot request: set by shouldZoomToClosestAgencies and cleared atomically by the next
     * showAgenciesMarkers.
     */
    private val shouldZoomToClosestAgencies = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first, because the next two steps read the lateinit views and would
        // throw UninitializedPropertyAccessException otherwise.
        initViews()
        initRecyclerView()
        initListeners()
        initMap()
        setupGoogleApiClient()
    }

    override fun onDestroy() {
        locationHandler?.onDestroy()
        // mGoogleApiClient is lateinit and assigned in onCreate, so it is always set by the time
        // the activity is destroyed.
        mGoogleApiClient.disconnect()
        super.onDestroy()
    }
    override fun onPause() {
        menuAdapter?.let { updateItemMenu(it.agencies) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        menuAdapter?.let { resetItemMenuColorFilter(it.agencies) }
    }

    override fun onStart() {
        super.onStart()
        Analytics.logScreen(this, ScreenName.AGENCIES)
    }

    override fun getPresenter(): AgenciesPresenter = presenter

    /**
     * Sets the fields up for interactions.
     */
    private fun initViews() {
        list = findViewById(R.id.autocomplete_results_list)
        listContainer = findViewById(R.id.results_container)
        searchText = findViewById(R.id.search_text)
        loading = findViewById(R.id.loading)
        clear = findViewById(R.id.clear)
        locationBtn = findViewById(R.id.location_btn)
    }

    /**
     * Initializes the recycler view to display the returned results from search.
     */
    private fun initRecyclerView() {
        list.layoutManager = LinearLayoutManager(this)
        // A tapped prediction is handed straight to the presenter; the adapter does not act on it.
        resultsAdapter.setOnItemClickListener { presenter.onAutocompleteResultClick(it) }
        list.adapter = resultsAdapter
    }

    /**
     * Sets up the listeners for all the buttons and edit text actions
     */
    private fun initListeners() {
        // The location button goes through the presenter, which moves to the device location or
        // waits for the next one.
        locationBtn.setOnClickListener { presenter.onMyLocationClicked() }
        clear.setOnClickListener { presenter.onClearClicked() }
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, including the setText in setSelectedSearch, so the
                // presenter also sees text set from code. A null Editable becomes the string
                // "null" through Kotlin's nullable toString.
                presenter.onSearchTextChanged(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
    }


    /**
     * Method used to handle the events that occur on the map.
     */
    private fun initMap() {
        mapHelper.apply {
            setOnCenterMovedListener { presenter.onCenterChanged(it) }
            setOnMarkerClickedListener { lat: Double, lon: Double ->
                presenter.onMarkerClicked(lat, lon)
            }
            setOnMapReadyListener { presenter.onMapReady() }
        }
    }

    /**
     * The client connects asynchronously, and onConnected or onConnectionFailed is called later.
     * Places.initialize has to run before Places.createClient, which fails if the SDK has not been
     * initialized.
     */
    private fun setupGoogleApiClient() = synchronized(this) {
        mGoogleApiClient = GoogleApiClient.Builder(this).apply {
            addConnectionCallbacks(this@AgenciesActivity)
            addOnConnectionFailedListener(this@AgenciesActivity)
            addApi(LocationServices.API)
        }.build().also {
            it.connect()
        }
        Places.initialize(applicationContext, getString(R.string.google_api_key))

        placesClient = Places.createClient(this)
    }

    /**
     * Asks only for the LAT_LNG field. On success it emits one Coordinates, built with longitude
     * first and latitude second, and then completes. A failed fetch is passed on through onError.
     */
    override fun getCoordinates(placeId: String): Observable<Coordinates> {
        return Observable.create<Coordinates> { emitter ->
            // Construct a request object, passing the place ID and fields array.
            val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.LAT_LNG)).build()

            placesClient?.fetchPlace(request)?.apply {
                addOnSuccessListener { response ->
                    response.place.latLng?.run {
                        emitter.onNext(
                                Coordinates(longitude, latitude)
                        )
                        emitter.onComplete()
                    }
                }
                addOnFailureListener { emitter.onError(it) }
            }

        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Results are biased toward AgenciesBounds, limited to France and filtered to cities. Each
     * prediction becomes a PlacePrediction holding its full text and place id. getFullText(null)
     * returns plain text with no style spans.
     */
    override fun autoComplete(s: String): Observable<List<PlacePrediction>> {
        return Observable.create<List<PlacePrediction>> { emitter ->
            // Use the builder to create a FindAutocompletePredictionsRequest.
            val request = FindAutocompletePredictionsRequest.builder()
                    // Call either setLocationBias() OR setLocationRestriction().
                    .setLocationBias(AgenciesBounds.getBounds())
                    .setCountry("FR")
                    .setTypeFilter(TypeFilter.CITIES)
                    .setSessionToken(token)
                    .setQuery(s)
                    .build()

            placesClient?.findAutocompletePredictions(request)?.apply {
                addOnSuccessListener { response ->
                    response.autocompletePredictions.map { prediction ->
                        PlacePrediction(
                                prediction.getFullText(null).toString(),
                                prediction.placeId
                        )
                    }.run {
                        emitter.onNext(this)
                        emitter.onComplete()
                    }
                }
                addOnFailureListener { emitter.onError(it) }
            }

        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun setTitle(title: String) {

    }

    /**
     * Requests permission when it is missing and otherwise starts location requests, which only
     * happens if onConnected has already created the handler.
     */
    override fun startUpdates() {
        if (PermissionUtils.isLocationPermissionDenied(this)) {
            PermissionUtils.requestLocationPermissions(this)
        } else {
            locationHandler?.startLocationRequests()
        }
    }

    override fun showPermissionsSettingsPopup() {

    }

    override fun toggleMyLocationButtonState(enabled: Boolean) {
        locationBtn.apply {
            isEnabled = enabled
            // Dims the button to 70% opacity while it is disabled, so it still shows but looks
            // inactive.
            alpha = if (enabled) 1.0f else 0.7f
        }
    }

    override fun shouldZoomToClosestAgencies() {
        shouldZoomToClosestAgencies.set(true)
    }

    override fun showAgenciesMarkers(agenciesCoordinates: List<Coordinates>) {
        // Clears all markers before redrawing, so the map shows only the latest list.
        mapHelper.clearMarkers()
        agenciesCoordinates.forEach { mapHelper.addMarkerFor(it) }
        // compareAndSet is evaluated first and clears the flag even when markers are visible. For
        // example, with the flag true and 0 visible markers the map zooms and the flag becomes
        // false. With the flag true and 2 visible markers the map does not zoom, the flag still
        // becomes false, and later refreshes do not zoom.
        if (
            shouldZoomToClosestAgencies
                    .compareAndSet(true, false)
            &&
                mapHelper
                        .numberOfVisibleMarkers < 1
        ) {
            mapHelper.zoomToClosestThree()
        }
    }

    override fun toggleClear(show: Boolean) {
        // Showing the clear button also hides the loading spinner, because both sit in the search
        // field and are never shown together.
        clear.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            loading.visibility = View.GONE
        }
    }

    override fun setSelectedSearch(address: String) {
        clearAutoCompleteResults()
        // setText fires the TextWatcher, so the presenter receives the chosen address as new
        // search text.
        searchText.setText(address)
        Utils.hideKeyboard(this, searchText)
    }

    override fun clearAutoCompleteResults() {
        listContainer.visibility = View.GONE
    }

    override fun hideKeyboard() {
        Utils.hideKeyboard(this, searchText)
    }

    override fun centerOn(coordinates: Coordinates) {
        mapHelper.centerOn(coordinates)
    }

    /**
     * Called when the client connects, and again from onRequestPermissionsResult once permission
     * is granted.
     */
    override fun onConnected(bundle: Bundle?) {
        if (PermissionUtils.isLocationPermissionDenied(this)) {
            PermissionUtils.requestLocationPermissions(this)
        } else {
            locationHandler = LocationHandler(
                    activity = this,
                    onLocationFoundListener = presenter::onLocationChanged,
                    mGoogleApiClient = mGoogleApiClient,
                    gpsListener = presenter::shouldGoToSettings
            ).also { handler ->
                handler.startLocationRequests()
                // Sends the last known location at once, so the presenter can act before the first
                // fresh update arrives. A null last location is skipped.
                handler.lastLocation?.let { location ->
                    presenter.onLocationChanged(
                            CoordinatesFactory.create(
                                    latitude = location.latitude,
                                    longitude = location.longitude
                            )
                    )
                }
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1234 with a location permission granted re-runs onConnected, which
        // checks permission again before creating the handler.
        if (requestCode == 1234 && !PermissionUtils.isLocationPermissionDenied(this)) {
            onConnected(null)
        }
    }

    override fun showAutocompleteResults(placePredictions: List<PlacePrediction>) {
        listContainer.visibility = View.VISIBLE
        resultsAdapter.setItems(placePredictions)
    }

    override fun toggleLoading(show: Boolean) {
        // Posts the visibility change through the base activity's handler instead of setting it
        // directly, so it runs later from that handler's queue.
        handler.post {
            this.loading.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun toAgencyDetail(latitude: Double, longitude: Double) {
        // Passes the marker position back to the presenter, which decides how to open the agency
        // detail.
        presenter.toAgencyDetail(latitude, longitude)
    }
}
