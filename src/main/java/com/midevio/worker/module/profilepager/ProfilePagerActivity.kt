/*
 * Hosts a tabbed ViewPager of profile, document-upload and, when allowed, annual-interview
 * fragments, and carries out what ProfilePagerPresenter asks for through the ProfilePagerView
 * callbacks: view states, filling the pager, dialogs and analytics tags. The selected tab index is
 * shared state: onCreate restores it from saved state, initSelectTab reads it from the intent, the
 * page listener updates it, and onSaveInstanceState stores it. onCreate must bind the views before
 * building the pager, and the retry button and each onResume both call presenter.initRights.
 */
package com.midevio.worker.module.profilepager

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.midevio.worker.R
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.module.common.base.BaseFragment
import com.midevio.worker.module.profilepager.annualinterview.AnnualInterviewsFragment
import com.midevio.worker.module.profilepager.profile.ProfileFragment
import com.midevio.worker.module.profilepager.senddoc.SendDocumentFragment
import com.google.android.material.tabs.TabLayout

class ProfilePagerActivity : BaseActivity(
    R.layout.activity_profile_pager,
    true, false,
    R.string.home_profile, true) , ProfilePagerView{

    /**
     * Built when the field is initialised with this activity as its view; getPresenter hands the
     * same instance to BaseActivity.
     */
    private val presenter = ProfilePagerPresenter(this)

    private lateinit var retry: View
    private lateinit var loadingBar: View
    private lateinit var tabLayout: TabLayout
    private lateinit var loader: View
    private lateinit var viewPager: ViewPager

    private lateinit var profileViewPagerAdapter: ProfilePagerAdapter
    private lateinit var profileTabAdapter: ProfileTabAdapter
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Index into baseFragments, where 0 is ProfileFragment, 1 is SendDocumentFragment and 2, if
     * present, is AnnualInterviewsFragment.
     */
    private var selectedTab: Int = 0

    /**
     * Cleared and rebuilt on every fillViewPager call, so the order of the add calls defines the
     * tab indexes.
     */
    private val baseFragments: ArrayList<BaseFragment> = ArrayList()

    override fun tagProfileTab() {
        // Each tag method logs exactly one screen name, with this activity as the context.
        Analytics.logScreen(this, ScreenName.PROFILE)
    }

    override fun tagDocumentsTab() {
        Analytics.logScreen(this, ScreenName.UPLOAD_DOCUMENT)
    }

    override fun tagAnnualInterviewTab() {
        Analytics.logScreen(this, ScreenName.ANNUAL_INTERVIEW)
    }


    override fun getPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is missing, getInt falls back to 0, the profile tab.
        savedInstanceState?.let { selectedTab = it.getInt("selectedTab") }
        // The lateinit views must be bound here first, because initViewPager reads viewPager and
        // tabLayout.
        initView()
        initViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Handled items fall through to return true; any other id is passed to the superclass.
            item.itemId == R.id.action_deactivate_account -> presenter.onDeactivateAccountClick()
            item.itemId == R.id.action_change_password -> presenter.onChangePasswordClick()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onPause() {
        // menuAdapter is nullable, so the profile menu item is only updated when an adapter
        // exists; onResume resets its colour filter.
        menuAdapter?.let { updateItemMenu(it.profile) }
        super.onPause()
    }

    /**
     * The override has an empty body, so a String title passed here changes nothing on screen.
     */
    override fun setTitle(title: String) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first ProfileFragment found in supportFragmentManager receives the result; the
        // other tabs do not.
        supportFragmentManager.fragments.firstOrNull { it is ProfileFragment }?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        menuAdapter?.let { resetItemMenuColorFilter(it.profile) }
        // Rights are asked for again on every resume, which can refill the pager through
        // fillViewPager.
        presenter.initRights()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index is kept in this field and in outState, which onCreate reads back.
        selectedTab = viewPager.currentItem
        outState.putInt("selectedTab", selectedTab)
    }

    override fun showSuccessViewState() {
        loader.visibility = View.GONE
        viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
    }

    /**
     * Loading and error states share the loader container: loading shows the progress bar and
     * hides retry, while showErrorViewState does the reverse.
     */
    override fun showLoadingViewState() {
        loader.visibility = View.VISIBLE
        loadingBar.visibility = View.VISIBLE
        retry.visibility = View.GONE
        viewPager.visibility = View.GONE
        tabLayout.visibility = View.GONE
    }

    override fun showDisableAccountSuccess() {
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(this@ProfilePagerActivity.getString(R.string.common_info))
            description(this@ProfilePagerActivity.getString(R.string.disable_account_success))
            firstButton(ButtonStyle.INLINE, this@ProfilePagerActivity.getString(R.string.ok)) {
                presenter.onDisableAccountSuccessConfirmClick()
            }
            screenTag("deactivate_account_dialog_fragment")
            launch()
        }
    }

    /**
     * populateFragments also schedules setSelectedTab; the fragment list goes to the pager adapter
     * before the tab adapter is told to refresh.
     */
    override fun fillViewPager(canGoToAnnualInterviews: Boolean) {
        populateFragments(canGoToAnnualInterviews)
        profileViewPagerAdapter.setFragments(baseFragments)
        profileTabAdapter.notifyDataSetChanged()
    }

    override fun showDeactivateAccountDialog(hasAcceptedElecSign: Boolean) {
        // With hasAcceptedElecSign true, the warning string replaces the default question as the
        // description.
        var titleId = R.string.edit_profile_are_you_sure_to_deactivate_account
        if (hasAcceptedElecSign) {
            titleId = R.string.edit_profile_be_careful_deactivate_account
        }

        CustomDialogFragment.create(supportFragmentManager).apply {
            horizontal(true)
            title(this@ProfilePagerActivity.getString(R.string.common_info))
            description(this@ProfilePagerActivity.getString(titleId))
            firstButton(ButtonStyle.INLINE, this@ProfilePagerActivity.getString(R.string.profile_understand)) {
                presenter.disableAccount()
            }
            // Cancel has an empty action, so it does nothing beyond what the dialog itself does on
            // a button press.
            thirdButton(ButtonStyle.INLINE_NEGATIVE, this@ProfilePagerActivity.getString(R.string.cancel)) {

            }
            screenTag("deactivate_account_dialog_fragment")
            launch()
        }
    }

    /**
     * Intent extras are checked in order, and only the first matching key acts.
     */
    override fun handleBundleActions() {
        when {
            intent.hasExtra("selectedTab") -> {
                viewPager.currentItem = selectedTab
                // Removing the extra stops a later call from jumping to the tab and starting the
                // upload a second time.
                intent.removeExtra("selectedTab")
                presenter.toDocumentUpload()
            }
            intent.hasExtra("DialogDisplayKey") -> {
                // Index 1 is SendDocumentFragment, the second entry added in populateFragments.
                viewPager.currentItem = 1
            }
        }
    }

    private fun populateFragments(canGoToAnnualInterviews: Boolean) {
        baseFragments.clear()
        baseFragments.add(ProfileFragment())
        baseFragments.add(SendDocumentFragment())

        // When this is false the pager has only two tabs, indexes 0 and 1.
        if (canGoToAnnualInterviews)
            baseFragments.add(AnnualInterviewsFragment())

        setSelectedTab()
    }

    private fun initView() {
        viewPager = findViewById(R.id.profile_pager_view_pager)
        tabLayout = findViewById(R.id.profile_pager_tab_layout)
        loader = findViewById(R.id.loading)
        loadingBar = findViewById(R.id.loading_progress_bar)
        retry = findViewById(R.id.retry_container)
        findViewById<View>(R.id.retry).setOnClickListener { presenter.initRights() }
    }

    private fun initViewPager() {
        profileViewPagerAdapter = ProfilePagerAdapter(supportFragmentManager)
        viewPager.adapter = profileViewPagerAdapter
        profileTabAdapter = ProfileTabAdapter(this, tabLayout)
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectedTab = position
                presenter.onPageChange(position)
            }
        }
        // pageChangeListener was assigned just above, so it is not null at this point.
        viewPager.addOnPageChangeListener(pageChangeListener!!)
        // Tabs are created from the adapter's pages and stay in sync with swipes.
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Setting currentItem to the page already shown does not call onPageSelected, so the listener
     * is invoked directly after the current message. For example, with selectedTab 1 this runs
     * presenter.onPageChange(1) even if the pager was already on page 1.
     */
    override fun setSelectedTab() {
        viewPager.post {
            pageChangeListener?.onPageSelected(selectedTab)
        }
        viewPager.currentItem = selectedTab
    }

    override fun initSelectTab() {
        if (intent.hasExtra("selectedTab")) {
            // The extra is read as a String and parsed, so "2" gives 2, while a non-numeric value
            // makes toInt throw NumberFormatException.
            intent.getStringExtra("selectedTab")?.let { selectedTab = it.toInt() }
        }
    }

    override fun showChangePasswordSecurityDialog() {
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(this@ProfilePagerActivity.getString(R.string.common_info))
            description(this@ProfilePagerActivity.getString(R.string.profile_change_password_security))
            firstButton(ButtonStyle.INLINE, this@ProfilePagerActivity.getString(R.string.ok)) {
                presenter.onChangePasswordSecurityClick()
            }
            // Reuses the same screen tag as the deactivate-account dialogs.
            screenTag("deactivate_account_dialog_fragment")
            launch()
        }
    }

    override fun showErrorViewState() {
        // Hides the progress bar and shows the retry container, whose button calls
        // presenter.initRights through the listener set in initView.
        loader.visibility = View.VISIBLE
        loadingBar.visibility = View.GONE
        retry.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        tabLayout.visibility = View.GONE
    }


    companion object {
    }
}
