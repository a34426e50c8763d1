/*
 * Shows one assignment's details, a non-interactive map of its site, and actions to add it to a
 * calendar, send late or absent mails, share it, call, or open addresses. The activity acts as a
 * passive view: onCreate binds the views, wires the listeners and requests the map, then passes
 * the intent's assignment id to the presenter, which answers through fillUIView, displayMap,
 * toggleLoading and the navigation methods. Each navigation method only builds localized subject
 * and body strings and hands them back to a matching presenter method. Because mMap is set only in
 * onMapReady, displayMap needs that callback to have run first.
 */
package com.midevio.worker.module.assignmentdetails

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.midevio.worker.R
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.util.Utils
import com.midevio.worker.util.Utils.FormatDate
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Calendar

/**
 * Passes the layout and the title resource to the base activity, and implements the view contract
 * the presenter drives plus the map-ready callback.
 */
class AssignmentDetailsActivity : BaseActivity(R.layout.activity_assignment_details,
    false, true, R.string.assignment_details_title, true),
    AssignmentDetailsView, OnMapReadyCallback {

    /**
     * Created when the activity object is constructed, with this activity as its view, and
     * returned unchanged by getPresenter.
     */
    private val presenter = AssignmentDetailsPresenter(this)

    private lateinit var assignmentTitle: TextView

    private lateinit var assignmentFunction: TextView

    private lateinit var assignmentStartDate: TextView

    private lateinit var assignmentEndDate: TextView

    private lateinit var itemAssignmentTasks: CustomViewAssignmentDetails

    private lateinit var itemAssignmentCollectiveInstallation: CustomViewAssignmentDetails

    private lateinit var itemAssignmentSecurity: CustomViewAssignmentDetails

    private lateinit var itemAssignmentContact: CustomViewAssignmentDetails

    private lateinit var itemAssignmentHours: CustomViewAssignmentDetails

    private lateinit var itemAssignmentLocation: CustomViewAssignmentDetails

    private lateinit var assignmentBranchName: TextView

    private lateinit var assignmentBranchPhone: TextView

    private lateinit var assignmentBranchAddress: TextView

    private lateinit var assignmentBranchEmail: TextView

    private lateinit var assignmentBranchHeaderEmail: TextView

    private lateinit var btnAgenda: LinearLayout

    private lateinit var btnRetard: LinearLayout

    private lateinit var btnAbsent: LinearLayout

    private lateinit var containerForm: LinearLayout

    private lateinit var loading: View

    private lateinit var retryContainer: RelativeLayout

    private lateinit var loadingProgressBar: LinearLayout

    private lateinit var retry: Button

    /**
     * Assigned only in onMapReady; any use before that callback throws because the property is
     * lateinit.
     */
    private lateinit var mMap: GoogleMap

    private lateinit var assignmentZoomMap: ImageView

    private fun initGoogleMap() {
        // The cast throws if the layout has no SupportMapFragment under this id; getMapAsync later
        // delivers the map to onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.assignment_location_map) as SupportMapFragment
        mapFragment.view?.isClickable = true
        mapFragment.getMapAsync(this)
    }

    override fun getPresenter(): AssignmentDetailsPresenter {
        return presenter
    }

    /**
     * Has to run before initListener and before any presenter callback, since every field set here
     * is lateinit and would throw if read unset.
     */
    private fun initView() {
        assignmentTitle = findViewById(R.id.assignment_title)
        assignmentFunction = findViewById(R.id.assignment_function)
        assignmentStartDate = findViewById(R.id.assignment_start_date_value)
        assignmentEndDate = findViewById(R.id.assignment_end_date_value)
        itemAssignmentTasks = findViewById(R.id.item_assignment_tasks)
        itemAssignmentSecurity = findViewById(R.id.item_assignment_security)
        itemAssignmentContact = findViewById(R.id.item_assignment_contact)
        itemAssignmentCollectiveInstallation = findViewById(R.id.item_assignment_collective_installation)
        itemAssignmentHours = findViewById(R.id.item_assignment_hours)
        itemAssignmentLocation = findViewById(R.id.item_assignment_location)
        assignmentBranchHeaderEmail = findViewById(R.id.assignment_branch_header_email)
        assignmentBranchName = findViewById(R.id.assignment_branch_name)
        assignmentBranchPhone = findViewById(R.id.assignment_branch_phone)
        assignmentBranchAddress = findViewById(R.id.assignment_branch_address)
        assignmentBranchEmail = findViewById(R.id.assignment_branch_email)
        btnAgenda = findViewById(R.id.btn_agenda)
        btnRetard = findViewById(R.id.btn_retard)
        btnAbsent = findViewById(R.id.btn_absent)
        containerForm = findViewById(R.id.container_form)
        loading = findViewById(R.id.loading)
        retryContainer = findViewById(R.id.retry_container)
        loadingProgressBar = findViewById(R.id.loading_progress_bar)
        retry = findViewById(R.id.retry)
        assignmentZoomMap = findViewById(R.id.assignment_zoom_map)
    }

    private fun initToolbar() {
        // Shows the share icon on the right of the toolbar; taps on it arrive in onRightIconClick.
        shouldShowIcRight(true)
        setRightIcon(R.drawable.ic_share)
    }

    private fun fillUIBranchInfo(assignment: Assignment) {
        assignmentBranchName.text = assignment.getBranchName()
        // A null branch phone leaves the text null rather than formatting it.
        assignmentBranchPhone.text = assignment.getBranchPhone()?.let { Utils.formatPhoneNumber(it) }
        assignmentBranchAddress.text = Utils.formatAddressTwoLines(assignment.getBranchAddress())
        // The email value and its header are shown or hidden together, so a missing email leaves
        // no empty label behind.
        if (assignment.getBranchEmail() != null) {
            assignmentBranchEmail.text = assignment.getBranchEmail()
            assignmentBranchEmail.visibility = View.VISIBLE
            assignmentBranchHeaderEmail.visibility = View.VISIBLE
        } else {
            assignmentBranchEmail.visibility = View.GONE
            assignmentBranchHeaderEmail.visibility = View.GONE
        }
    }

    override fun onRightIconClick() {
        super.onRightIconClick()
        // The base handling runs first, then the presenter is told a share was requested.
        presenter.handleShareClick()
    }

    override fun navigationToMailRetard(profileName: String?, personToAsk: String?, qualification: String?, assignmentId: String?) {
        // getString formats like String.format, so any null argument appears as the text "null" in
        // the subject or body.
        val subject = getString(R.string.object_mail_retard, profileName, personToAsk)
        val body = getString(R.string.body_mail_retard, qualification, assignmentId, personToAsk, profileName)
        presenter.onRetardClick(subject, body)
    }

    override fun fillUIView(assignment: Assignment?) {
        // A null assignment leaves every view unchanged; inside run the bare getters refer to the
        // assignment.
        assignment?.run {
            assignmentTitle.text = assignment.getCustomerName()
            assignmentFunction.text = assignment.getQualification()

            // Each item gets its value first and is then asked to check it, so checkIsValidData
            // sees the new value.
            itemAssignmentHours.itemValue = getHours()
            itemAssignmentHours.checkIsValidData()

            itemAssignmentSecurity.itemValue = getSecurityEquipment()
            itemAssignmentSecurity.checkIsValidData()

            // Both date fields are filled only when the Calendar is non-null; the text is the day
            // from getDays, a space, then the date in DATE_5 format.
            getStartDate()?.time?.run {
                val date = String.format((Utils.getDays(this@AssignmentDetailsActivity, this) + " "
                    + Utils.getDateWithFormat(this, FormatDate.DATE_5)))
                assignmentStartDate.text = date
            }

            getEndDate()?.time?.run {
                val date = String.format((Utils.getDays(this@AssignmentDetailsActivity, this) + " "
                    + Utils.getDateWithFormat(this, FormatDate.DATE_5)))
                assignmentEndDate.text = date
            }

            itemAssignmentContact.itemValue = getPersonToAsk()
            // The contact's phone is formatted before being shown as the item's second value; a
            // null phone is passed on as null.
            itemAssignmentContact.setItemSecondValue(getCustomerPhone()?.let { Utils.formatPhoneNumber(it) }, true)

            itemAssignmentLocation.itemValue = Utils.formatAddressOneLine(getCustomerAddress())
            itemAssignmentLocation.checkIsValidData()

            // The collective and task lists are set only when present; otherwise those items keep
            // whatever they showed before.
            getCollective()?.run {
                itemAssignmentCollectiveInstallation.listValue = this
                itemAssignmentCollectiveInstallation.checkIsValidData()
            }

            getTasksRisks()?.run {
                itemAssignmentTasks.listValue = this
                itemAssignmentTasks.checkIsValidData()
            }

            fillUIBranchInfo(assignment)
        }
    }

    override fun setTitle(title: String) {
        // The screen keeps the title given to the base activity.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the activity closes before any view is bound, and the return stops the
        // init calls below from running.
        if (!intent.hasExtra("assignmentIdKey")) {
            finish()
            return
        }

        // Order matters: views are bound before listeners are attached to them, and the map is
        // requested last.
        initToolbar()
        initView()
        initListener()
        initGoogleMap()

        val assignmentIsKey: String? = intent.getStringExtra("assignmentIdKey")
        // An extra that exists but holds a null string also closes the screen instead of loading.
        assignmentIsKey?.let { presenter.handleExtras(it) } ?: finish()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so coming back from a mail or dialer app records the screen
        // again.
        Analytics.logScreen(this, ScreenName.ASSIGNMENT_DETAILS)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Switches off the UiSettings options of the map
        mMap.uiSettings.setAllGesturesEnabled(false)
        mMap.uiSettings.setMapToolbarEnabled(false)
        mMap.uiSettings.setZoomControlsEnabled(false)
        mMap.uiSettings.setCompassEnabled(false)
    }

    override fun navigationInsertIntoAgenda(assignment: Assignment?) {
        if (assignment != null) {
            val endDate = assignment.getEndDate()
            // The calendar entry ends one hour after the assignment's end; Calendar carries the
            // overflow, so an end of 23:30 becomes 00:30 on the next day.
            endDate?.add(Calendar.HOUR, +1)

            val title = getString(R.string.agenda_title, assignment.getQualification(), assignment.getCustomerName())
            val startDateT = assignment.getStartDate()
            val address = Utils.formatAddressWithComma(assignment.getCustomerAddress())
            // Optional parts (contact, collective installations, security equipment) become an
            // empty string when null, so their lines drop out, and a missing customer phone is
            // replaced by the not-specified text; the branch phone goes in unformatted.
            val description = getString(R.string.agenda_description, assignment.getAssignmentId(), assignment.getCustomerName(), assignment.getQualification(),
                    Utils.getDateWithFormat(assignment.getStartDate()?.time, FormatDate.DATE_4), Utils.getDateWithFormat(assignment.getEndDate()?.time, FormatDate.DATE_4),
                    assignment.getCustomerPhone() ?: getString(R.string.not_specified),
                    Utils.formatAddressWithComma(assignment.getCustomerAddress()),
                    if (assignment.getPersonToAsk() != null) getString(R.string.mail_body_contact, assignment.getPersonToAsk()) else "",
                    if (assignment.getCollective() != null) getString(R.string.mail_installations, assignment.getCollective()) else "",
                    if (assignment.getSecurityEquipment() != null) getString(R.string.mail_security_equipment, assignment.getSecurityEquipment()) else "",
                    assignment.getBranchName(),
                    Utils.formatAddressWithComma(assignment.getBranchAddress()),
                    assignment.getBranchPhone())
            // The presenter receives the untouched start Calendar and the end shifted by one hour.
            presenter.onAgendaClick(title, startDateT, endDate, address, description)
        }
    }

    override fun navigationToMailAbsent(profileName: String?, personToAsk: String?, qualification: String?, assignmentId: String?) {
        // Same shape as the late mail, using the absence subject and body templates with the same
        // argument order.
        val subject = getString(R.string.object_mail_absent, profileName, personToAsk)
        val body = getString(R.string.body_mail_absent, qualification, assignmentId, personToAsk, profileName)
        presenter.onAbsentClick(subject, body)
    }

    override fun navigationToMailShare(assignment: Assignment?) {
        if (assignment != null) {
            val title = getString(R.string.object_mail_share, assignment.getQualification(), assignment.getCustomerName())
            // Uses the same argument list as the agenda description with the share template, so a
            // change to one template's arguments has to be mirrored in the other.
            val text = getString(R.string.body_mail_share, assignment.getAssignmentId(), assignment.getCustomerName(), assignment.getQualification(),
                    Utils.getDateWithFormat(assignment.getStartDate()?.time, FormatDate.DATE_4), Utils.getDateWithFormat(assignment.getEndDate()?.time, FormatDate.DATE_4),
                    assignment.getCustomerPhone() ?: getString(R.string.not_specified),
                    Utils.formatAddressWithComma(assignment.getCustomerAddress()),
                    if (assignment.getPersonToAsk() != null) getString(R.string.mail_body_contact, assignment.getPersonToAsk()) else "",
                    if (assignment.getCollective() != null) getString(R.string.mail_installations, assignment.getCollective()) else "",
                    if (assignment.getSecurityEquipment() != null) getString(R.string.mail_security_equipment, assignment.getSecurityEquipment()) else "",
                    assignment.getBranchName(),
                    Utils.formatAddressWithComma(assignment.getBranchAddress()),
                    assignment.getBranchPhone())
            presenter.onShareClick(title, text)
        }
    }

    /**
     * A null position adds no marker, keeps the camera where it is and sets no click listener;
     * each non-null call adds one more marker.
     */
    override fun displayMap(coordinates: Coordinates?) {
        coordinates?.let {
            val latLng = LatLng(it.getLatitude(), it.getLongitude())

            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            mMap.addMarker(markerOptions)

            // Only the camera's centre moves; the zoom level stays as it was.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            mMap.setOnMapClickListener(GoogleMap.OnMapClickListener {
                // A tap on the map opens the site address, the same action as the zoom icon and
                // the location item.
                presenter.onGoToContactAddressClick()
            })
        }
    }

    /**
     * With show true the form is hidden and the loading area shown, holding the progress bar or,
     * when showRetry is true, the retry area; with show false the form is shown and the loading
     * area is hidden.
     */
    override fun toggleLoading(show: Boolean, showRetry: Boolean) {
        loading.visibility = (if (show) View.VISIBLE else View.GONE)
        containerForm.visibility = (if (show) View.GONE else View.VISIBLE)
        loadingProgressBar.visibility = (if (showRetry) View.GONE else View.VISIBLE)
        retryContainer.visibility = (if (showRetry) View.VISIBLE else View.GONE)
    }

    private fun initListener() {
        // The agenda, late and absent buttons only notify the presenter, which later calls back
        // the matching navigation method with the assignment data.
        btnAgenda.setOnClickListener { presenter.handleAgendaClick() }
        btnRetard.setOnClickListener { presenter.handleRetardClick() }
        btnAbsent.setOnClickListener { presenter.handleAbsentClick() }
        // Three different taps lead to the site address: this icon, the location item and the map
        // itself.
        assignmentZoomMap.setOnClickListener { presenter.onGoToContactAddressClick() }
        itemAssignmentLocation.setOnClickListener { presenter.onGoToContactAddressClick() }
        itemAssignmentContact.setOnClickListener { presenter.onCallContactClick() }
        // Branch phone, address and email each start their own presenter action; the email view is
        // hidden when no email exists, so it can only be tapped when one is shown.
        assignmentBranchPhone.setOnClickListener { presenter.onCallAgencyClick() }
        assignmentBranchAddress.setOnClickListener { presenter.onGoToAgencyAddressClick() }
        assignmentBranchEmail.setOnClickListener { presenter.onGoToAgencyEmailClick() }
        retry.setOnClickListener { presenter.onRetryClick() }
    }

    companion object
}
