/*
 * Runs the navigation drawer of a BaseActivity and links it to a MenuPresenter. The class finds
 * the menu item views, sets itself as their click listener, attaches a drawer toggle to the
 * toolbar, then asks the presenter to refresh access rights. The presenter answers through the
 * MenuView methods: it dims items, marks or clears the selected item, or shows the no-rights
 * dialog. Each click goes back to a presenter navigation method, and the drawer closes afterwards.
 * The init block must run in its set order, because each step needs the fields set by the steps
 * before it.
 */
package com.midevio.worker.module.common.menu

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.midevio.worker.R
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.misc.customview.ItemMenuCustomView
import com.midevio.worker.module.agencies.AgenciesActivity
import com.midevio.worker.module.assignments.AssignmentsPagerActivity
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.module.contracts.ContractActivity
import com.midevio.worker.module.home.HomeActivity
import com.midevio.worker.module.jobsearch.JobSearchActivity
import com.midevio.worker.module.legalinformation.LegalInformationActivity
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity
import com.midevio.worker.module.planning.PlanningActivity
import com.midevio.worker.module.preferences.PreferencesActivity
import com.midevio.worker.module.profilepager.ProfilePagerActivity
import com.midevio.worker.module.timerecord.TimeRecordsActivity
import com.midevio.worker.module.wages.WagesActivity
import com.midevio.worker.module.wages.certificates.CertificatesActivity

/**
 * The toolbar is used only to build the drawer toggle in init, so it is not kept as a property.
 */
class MenuAdapter(private val activity: BaseActivity, toolbar: Toolbar,
                  private val drawer: DrawerLayout) : MenuView, View.OnClickListener {

    //region material design navigation view element
    lateinit var home: ItemMenuCustomView
    lateinit var jobSearch: ItemMenuCustomView
    lateinit var profile: ItemMenuCustomView
    lateinit var assignments: ItemMenuCustomView
    lateinit var planning: ItemMenuCustomView
    lateinit var wages: ItemMenuCustomView
    lateinit var timeRecords: ItemMenuCustomView
    lateinit var documents: ItemMenuCustomView
    lateinit var perks: ItemMenuCustomView
    lateinit var agencies: ItemMenuCustomView
    lateinit var certificates: ItemMenuCustomView
    lateinit var preferences: ItemMenuCustomView
    private lateinit var contact: ItemMenuCustomView
    lateinit var legalInformation: ItemMenuCustomView
    private lateinit var navLogout: LinearLayout
    private lateinit var versionApps: TextView
    //endregion

    private lateinit var toggle: ActionBarDrawerToggle

    /**
     * The presenter is built on first access, with this adapter as its view and the activity's
     * navigator. The first access is refreshInitRightsView at the end of init, so every view field
     * is already set when the presenter can call back.
     */
    private val presenter: MenuPresenter by lazy {
        MenuPresenter(this, activity, activity.navigator)
    }

    /**
     * Views must be found before listeners are set on them, and the toggle must exist before
     * setHomeButton is called.
     */
    init {
        initViews()
        initListeners()
        initDrawer(activity, toolbar)
        refreshInitRightsView()
    }

    /**
     * One listener serves every item, and onClick tells them apart by view id.
     */
    private fun initListeners() {
        home.setOnClickListener(this)
        jobSearch.setOnClickListener(this)
        profile.setOnClickListener(this)
        assignments.setOnClickListener(this)
        planning.setOnClickListener(this)
        wages.setOnClickListener(this)
        timeRecords.setOnClickListener(this)
        documents.setOnClickListener(this)
        perks.setOnClickListener(this)
        agencies.setOnClickListener(this)
        certificates.setOnClickListener(this)
        preferences.setOnClickListener(this)
        contact.setOnClickListener(this)
        legalInformation.setOnClickListener(this)
        navLogout.setOnClickListener(this)
    }

    /**
     * The activity's layout must contain each of these ids, because the results go into non-null
     * lateinit fields.
     */
    private fun initViews() {
        home = activity.findViewById(R.id.nav_home)
        jobSearch = activity.findViewById(R.id.nav_job_search)
        profile = activity.findViewById(R.id.nav_profile)
        assignments = activity.findViewById(R.id.nav_assignments)
        planning = activity.findViewById(R.id.nav_planning)
        wages = activity.findViewById(R.id.nav_wages)
        timeRecords = activity.findViewById(R.id.nav_time_records)
        documents = activity.findViewById(R.id.nav_documents)
        perks = activity.findViewById(R.id.nav_perks)
        agencies = activity.findViewById(R.id.nav_agencies)
        certificates = activity.findViewById(R.id.nav_certificates)
        preferences = activity.findViewById(R.id.nav_preferences)
        contact = activity.findViewById(R.id.nav_contact)
        legalInformation = activity.findViewById(R.id.nav_legal_information)
        val logout: TextView = activity.findViewById(R.id.logout)
        navLogout = activity.findViewById(R.id.nav_logout)
        versionApps = activity.findViewById(R.id.nav_version_apps)
        // The version label is set to a fixed literal here.
        versionApps.text = "5.3.0 (203)"
    }

    //region implement presenter's interface
    override fun enableAssignments(canGoToAssignments: Boolean) {
        // Only the opacity changes: 1 for allowed and 0.5 for not allowed. The click listener
        // stays set, so a dimmed item still reaches onClick.
        assignments.alpha = if (canGoToAssignments) 1f else 0.5f
    }

    /**
     * This is forwarded straight to the presenter.
     */
    override fun goToMaintenance(serverMessage: String) {
        presenter.goToMaintenance(serverMessage)
    }

    override fun enableWages(canGoToWages: Boolean) {
        wages.alpha = if (canGoToWages) 1f else 0.5f
    }

    override fun enableTimeRecords(canGoToTimeRecords: Boolean) {
        timeRecords.alpha = if (canGoToTimeRecords) 1f else 0.5f
    }

    override fun enableCertificates(canGoToCertificates: Boolean) {
        certificates.alpha = if (canGoToCertificates) 1f else 0.5f
    }

    override fun showDialogNoRightsToGo() {
        // The dialog has a single OK button with an empty action, so tapping it only dismisses the
        // dialog.
        with(CustomDialogFragment.create(activity.supportFragmentManager)) {
            title(this@MenuAdapter.activity.getString(R.string.no_right_to_go_title))
            description(this@MenuAdapter.activity.getString(R.string.no_right_to_go))
            firstButton(ButtonStyle.POSITIVE_HORIZONTAL, this@MenuAdapter.activity.getString(R.string.ok)) {}
            // A fixed tag is passed to the dialog alongside launch.
            screenTag("assignment_no_right")
            launch()
        }
    }

    override fun setTitle(title: String) {
    }
    //endregion

    //region initialization view functions
    override fun refreshInitRightsView() {
        // The presenter works out the rights and answers through the enable callbacks above.
        presenter.refreshRights()
    }

    override fun updateItemMenu(itemMenuCustomView: ItemMenuCustomView?) {
        // A null item is ignored. resetItemMenuColorFilter is the matching call that clears the
        // selection.
        itemMenuCustomView?.setSelectedItemMenu(true)
    }
    //endregion

    //region menu navigation functions
    override fun onClick(item: View) {
        // Every item except contact first finishes the current screen if it is a
        // JobSearchActivity. Contact only opens a dialog, so the search screen stays open
        // underneath it.
        if (item.id != R.id.nav_contact) (activity as? JobSearchActivity)?.finish()
        when (item.id) {
            // Each guard skips navigation when the user is already on that screen. For example,
            // tapping Home inside HomeActivity only closes the drawer.
            R.id.nav_home -> if (activity !is HomeActivity) {
                presenter.goToHome()
            }
            // Job search has no guard. From a JobSearchActivity the screen is finished above and
            // then launched again.
            R.id.nav_job_search -> presenter.goToJobSearch()
            R.id.nav_profile -> if (activity !is ProfilePagerActivity) {
                presenter.goToProfile()
            }
            R.id.nav_assignments -> if (activity !is AssignmentsPagerActivity) {
                presenter.goToAssignments()
            }
            R.id.nav_planning -> if (activity !is PlanningActivity) {
                presenter.goToPlanning()
            }
            R.id.nav_wages -> if (activity !is WagesActivity) {
                presenter.goToWages()
            }
            R.id.nav_time_records -> if (activity !is TimeRecordsActivity) {
                presenter.goToTimeRecords()
            }
            // This goes through showDialogContact, which delegates to presenter.showContact.
            R.id.nav_contact -> showDialogContact()
            R.id.nav_documents -> if (activity !is ContractActivity) {
                presenter.goToDocuments()
            }
            R.id.nav_perks -> if (activity !is PerksCategoriesActivity) {
                presenter.goToPerks()
            }
            R.id.nav_agencies -> if (activity !is AgenciesActivity) {
                presenter.goToAgencies()
            }
            R.id.nav_certificates -> if (activity !is CertificatesActivity) {
                presenter.goToCertificates()
            }
            R.id.nav_preferences -> if (activity !is PreferencesActivity) {
                presenter.goToPreferences()
            }
            R.id.nav_legal_information -> if (activity !is LegalInformationActivity) {
                presenter.goToLegalInformation()
            }
            // Logout is not guarded by activity type, so it runs from any screen.
            R.id.nav_logout -> presenter.logout()
            else -> {
            }
        }
        // The drawer closes after every click, including contact, logout and unknown ids.
        drawer.closeDrawer(Gravity.START)
    }

    override fun showDialogContact() {
        presenter.showContact()
    }
    //endregion

    //region Show menu Drawer
    private fun initDrawer(activity: Activity, toolbar: Toolbar) {
        // An anonymous subclass adds keyboard hiding to the normal slide handling.
        toggle = object : ActionBarDrawerToggle(activity, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Calling super keeps the toggle's icon animation in step with the drawer's slide.
                super.onDrawerSlide(drawerView, slideOffset)
                // This runs on each slide update while the drawer moves, so the keyboard is gone
                // before the menu covers the input.
                hideKeyboard(activity)
            }
        }
        // The toggle must be registered as a drawer listener to receive the open, close and slide
        // events.
        drawer.addDrawerListener(toggle)
        // This sets the toolbar indicator to match the drawer's current open or closed state.
        toggle.syncState()
    }

    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If no view has focus, nothing is hidden.
        activity.currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
    //endregion

    //region item menu selection
    override fun resetItemMenuColorFilter(itemMenuCustomView: ItemMenuCustomView?) {
        itemMenuCustomView?.setSelectedItemMenu(false)
    }
    //endregion

    fun setHomeButton(@DrawableRes iconRes: Int, onClickListener: View.OnClickListener?) {
        // An iconRes of 0 keeps the drawer indicator (the hamburger). Any other resource turns the
        // indicator off, so the given icon and listener replace it; for example, passing a back
        // icon with a listener that finishes the screen.
        toggle.isDrawerIndicatorEnabled = iconRes == 0
        // This listener only receives clicks while the drawer indicator is disabled. With iconRes
        // 0 the toggle opens and closes the drawer itself.
        toggle.setToolbarNavigationClickListener(onClickListener)
        toggle.setHomeAsUpIndicator(iconRes)
    }
}
