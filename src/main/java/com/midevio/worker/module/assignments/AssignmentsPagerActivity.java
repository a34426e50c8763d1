/*
 * Hosts the worker's assignments as a tab bar over a ViewPager with one fragment per tab. These
 * stay hidden behind a loading or retry panel until the presenter reports a result. The presenter
 * calls setLoadingState while loading and onAssignmentsLoaded once the data arrives. It calls
 * showNoContractCode to show an information dialog. The retry button asks it to load again, and
 * the tabs are built on the first load only.
 */
package com.midevio.worker.module.assignments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;

import kotlin.Unit;

/**
 * The worker's assignments in three tabs: passed, in progress and future. A contract code in the
 * "contractCode" extra opens the matching assignment instead.
 */
public final class AssignmentsPagerActivity extends BaseActivity implements AssignmentsPagerView {

    public static final String EXTRA_CONTRACT_CODE = "contractCode";

    /**
     * The tab order is the position given to AssignmentsFragment.newInstance: 0 is passed, 1 is in
     * progress, 2 is future.
     */
    private static final int[] TAB_TITLES = {
            R.string.assignments_tab_passed, R.string.assignments_tab_in_progress, R.string.assignments_tab_future};

    private final AssignmentsPagerPresenter presenter = new AssignmentsPagerPresenter(this);

    private View loading;
    private View loadingProgressBar;
    private View retryContainer;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public AssignmentsPagerActivity() {
        super(R.layout.activity_assignments_pager, true, false, R.string.assignments_title, false);
    }

    @Override
    protected AssignmentsPagerPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = findViewById(R.id.loading);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        retryContainer = findViewById(R.id.retry_container);
        tabLayout = findViewById(R.id.assignments_tab_layout);
        viewPager = findViewById(R.id.assignments_view_pager);
        findViewById(R.id.retry).setOnClickListener(v -> presenter.loadAssignments());
        String contractCode = getIntent().getStringExtra(EXTRA_CONTRACT_CODE);
        // A missing or empty extra is ignored; handleExtras only ever gets a non-empty code.
        if (contractCode != null && !contractCode.isEmpty()) {
            presenter.handleExtras(contractCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.ASSIGNMENTS);
        MenuAdapter menuAdapter = getMenuAdapter();
        // The base activity may have no menu adapter, hence the null checks here and in onPause.
        if (menuAdapter != null) {
            resetItemMenuColorFilter(menuAdapter.getAssignments());
        }
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            updateItemMenu(menuAdapter.getAssignments());
        }
        super.onPause();
    }

    @Override
    public void showNoContractCode() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.assignments_no_contract_code));
        // The dialog has one OK button whose action returns Unit and does nothing else.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag("assignments_no_contract_code_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void setLoadingState(boolean isLoading, boolean isCriticalCase) {
        // (true, false) shows only the spinner, (false, true) only the retry button, and (false,
        // false) only the tabs and pager. (true, true) shows the spinner and the retry button
        // together, with the content hidden.
        loading.setVisibility(isLoading || isCriticalCase ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        retryContainer.setVisibility(isCriticalCase ? View.VISIBLE : View.GONE);
        int contentVisibility = isLoading || isCriticalCase ? View.GONE : View.VISIBLE;
        tabLayout.setVisibility(contentVisibility);
        viewPager.setVisibility(contentVisibility);
    }

    /**
     * The tabs are built once; a later refresh keeps them, and each tab reloads its own list.
     */
    @Override
    public void onAssignmentsLoaded() {
        if (viewPager.getAdapter() != null) {
            return;
        }
        // A limit of 3 keeps the neighbours of any tab alive, so all three fragments stay created
        // while swiping.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The in-progress tab opens first.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void setTitle(String title) {
        // The screen keeps the title given to the base activity.
    }

    private final class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fragmentManager) {
            // Only the visible tab's fragment is resumed; the others stop at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the manager has no fragment yet for this position, so each tab's
            // fragment is created once and then reused.
            return AssignmentsFragment.Companion.newInstance(position);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes TAB_TITLES, so the titles follow the same order as the
            // fragments.
            return getString(TAB_TITLES[position]);
        }
    }
}
