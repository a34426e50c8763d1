/*
 * Hosts the wages pager and relays page changes and CET state between the pager and
 * WagesPresenter. The pager adapter is created once, on the presenter's first setPagerAdapter
 * call; until then setSelectedTab and setCetStatus do nothing. The wanted tab index lives in
 * selectedTab, which the launching intent and user swipes set, and showTab applies it. The CET
 * page starts empty and is swapped for a state-specific fragment on each setCetStatus.
 */
package com.midevio.worker.module.wages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.module.wages.advancepayment.AdvancePaymentsFragment;
import com.midevio.worker.module.wages.cet.CetActionCallback;
import com.midevio.worker.module.wages.cet.CetFragment;
import com.midevio.worker.module.wages.cet.cetclosed.CetClosedFragment;
import com.midevio.worker.module.wages.cet.cetnotopened.CetNotOpenedFragment;
import com.midevio.worker.module.wages.cet.norights.NoRightsCetFragment;
import com.midevio.worker.module.wages.salary.SalariesFragment;

/**
 * Tabbed pager of the advance payments, the payslips and the CET. The "selectedTab" extra, a String
 * "0", "1" or "2" as in the other pagers, names the tab to open on.
 */
public final class WagesActivity extends BaseActivity implements WagesView {

    public static final String SELECTED_TAB = "selectedTab";

    private final WagesPresenter presenter = new WagesPresenter(this);
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View loading;
    private WagesPagerAdapter pagerAdapter;
    /**
     * Index of the tab to show; it stays 0 until an intent extra or a page change sets it.
     */
    private int selectedTab;

    public WagesActivity() {
        super(R.layout.activity_wages, true, false, R.string.home_wages, false);
    }

    @Override
    protected WagesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.wages_view_pager);
        tabLayout = findViewById(R.id.wages_tab_layout);
        loading = findViewById(R.id.loading);
        // Read before any adapter exists, so the index waits in selectedTab until showTab applies
        // it.
        readSelectedTab(getIntent());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping the field in step with swipes makes a later showTab keep the user's page
                // instead of the tab named by the launching intent.
                selectedTab = position;
                presenter.onPageChange(position);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only stores the index; the pager moves when setSelectedTab or setPagerAdapter runs next.
        readSelectedTab(intent);
    }

    private void readSelectedTab(Intent intent) {
        String tab = intent.getStringExtra(SELECTED_TAB);
        // Without the extra, the index is left as it was, for example the last page the user
        // selected.
        if (tab != null) {
            selectedTab = Integer.parseInt(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MenuAdapter menuAdapter = getMenuAdapter();
        // Both onResume and onPause skip the menu work when no menu adapter is present, and touch
        // only its wages item.
        if (menuAdapter != null) {
            resetItemMenuColorFilter(menuAdapter.getWages());
        }
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            updateItemMenu(menuAdapter.getWages());
        }
        super.onPause();
    }

    @Override
    public void toggleLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Called before the pager has its adapter too; setPagerAdapter then applies the tab.
     */
    @Override
    public void setSelectedTab() {
        if (pagerAdapter != null) {
            showTab();
        }
    }

    private void showTab() {
        // ViewPager fires no onPageSelected when the item does not change, so the presenter is told
        // directly.
        viewPager.setCurrentItem(selectedTab, false);
        viewPager.post(() -> presenter.onPageChange(selectedTab));
    }

    /**
     * The pager keeps its three tabs; when payslips may not be seen the salaries tab is dimmed and
     * its page shows the reason.
     */
    @Override
    public void setPagerAdapter(boolean salariesAllowed, boolean canGoToSalaries) {
        // The adapter, its tab setup and the first showTab happen only on the first call; later
        // calls only refresh the salaries tab's alpha.
        if (pagerAdapter == null) {
            pagerAdapter = new WagesPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            showTab();
        }
        TabLayout.Tab salariesTab = tabLayout.getTabAt(WagesPresenter.WagesType.SALARIES.ordinal());
        if (salariesTab != null) {
            // Full opacity needs both flags: salariesAllowed true with canGoToSalaries false still
            // gives 0.5.
            salariesTab.view.setAlpha(salariesAllowed && canGoToSalaries ? 1f : 0.5f);
        }
    }

    /**
     * Not eligible: no rights; no file yet: the offer to open one; closed: the closing summary;
     * open or suspended: the account itself.
     */
    @Override
    public void setCetStatus(Pair<Boolean, FileStatus> isEligibleCetStatusPair) {
        // A CET state that arrives before the adapter exists is dropped, and the page keeps its
        // empty placeholder.
        if (pagerAdapter == null) {
            return;
        }
        Fragment fragment;
        FileStatus status = isEligibleCetStatusPair.second;
        // Eligibility is tested first, so an ineligible user gets the no-rights page whatever the
        // file status. A null status counts as no file.
        if (!isEligibleCetStatusPair.first) {
            fragment = new NoRightsCetFragment();
        } else if (status == null || status == FileStatus.NO_CONTENT) {
            fragment = new CetNotOpenedFragment();
        } else if (status == FileStatus.CLOSED) {
            CetClosedFragment closedFragment = new CetClosedFragment();
            closedFragment.setOnRefreshCetListener(refreshCetListener);
            fragment = closedFragment;
        } else {
            CetFragment cetFragment = new CetFragment();
            cetFragment.setOnRefreshCetListener(refreshCetListener);
            fragment = cetFragment;
        }
        pagerAdapter.setCetFragment(fragment);
    }

    /**
     * Set as a field initializer during construction, so it exists before any setCetStatus call
     * reads it. A refresh from the closed or open CET page clears authorization through the
     * presenter.
     */
    private final CetActionCallback refreshCetListener = () -> presenter.clearAuthorization();

    @Override
    public void openAdvancedPayments() {
        // The three open* methods only log the screen for analytics; changing the page is left to
        // the pager.
        Analytics.logScreen(this, ScreenName.ADVANCED_PAYMENTS);
    }

    @Override
    public void openWages() {
        Analytics.logScreen(this, ScreenName.WAGES);
    }

    @Override
    public void openCet() {
        Analytics.logScreen(this, ScreenName.CET);
    }

    @Override
    public void setTitle(String title) {
        setTitleToolbar(title);
    }

    /**
     * Pages in WagesType order. The CET page is replaced whenever its state is known, under a new
     * item id so that the pager drops the previous one.
     */
    private final class WagesPagerAdapter extends FragmentPagerAdapter {

        /**
         * Created with the adapter and returned by every getItem call, so these two pages stay the
         * same instances while the activity holds this adapter.
         */
        private final Fragment advancePaymentsFragment = new AdvancePaymentsFragment();
        private final Fragment salariesFragment = new SalariesFragment();
        /**
         * Empty placeholder until the first setCetFragment call.
         */
        private Fragment cetFragment = new Fragment();
        /**
         * Raised by one on each replacement, for example 2, then 3, then 4, so each CET fragment
         * gets an item id that no earlier one had.
         */
        private long cetFragmentId = 2;

        WagesPagerAdapter(FragmentManager fragmentManager) {
            // Only the current page is resumed; the others stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void setCetFragment(Fragment fragment) {
            cetFragment = fragment;
            // FragmentPagerAdapter finds its fragments by item id, so the new id keeps it from
            // reattaching the previous CET fragment.
            cetFragmentId++;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return WagesPresenter.WagesType.values().length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (WagesPresenter.WagesType.Companion.fromValue(position)) {
                case ADVANCED_PAYMENT:
                    return advancePaymentsFragment;
                case SALARIES:
                    return salariesFragment;
                // Any position that maps to neither of the first two types gets the CET fragment.
                default:
                    return cetFragment;
            }
        }

        @Override
        public long getItemId(int position) {
            return position == WagesPresenter.WagesType.CET.ordinal() ? cetFragmentId : position;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object == advancePaymentsFragment) {
                return WagesPresenter.WagesType.ADVANCED_PAYMENT.ordinal();
            }
            if (object == salariesFragment) {
                return WagesPresenter.WagesType.SALARIES.ordinal();
            }
            // A replaced CET fragment no longer matches by identity and gets POSITION_NONE, so
            // notifyDataSetChanged removes it from the pager.
            return object == cetFragment ? WagesPresenter.WagesType.CET.ordinal() : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (WagesPresenter.WagesType.Companion.fromValue(position)) {
                case ADVANCED_PAYMENT:
                    return getString(R.string.wages_tab_advance_payments);
                case SALARIES:
                    return getString(R.string.wages_tab_salaries);
                default:
                    return getString(R.string.wages_tab_cet);
            }
        }
    }
}
