/*
 * Hosts the to-submit and validated time-record tabs in a ViewPager tied to a TabLayout, and
 * forwards each page selection to its presenter for screen analytics. The presenter picks the tab
 * from onResume through initSelectTab, which reads a selectedTab intent extra or falls back to the
 * tab restored from saved state. Back presses are ignored while the presenter reports back as
 * disabled.
 */
package com.midevio.worker.module.timerecord;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class TimeRecordsActivity extends BaseActivity implements TimeRecordsView {
    /**
     * Lazily created cache for _$_findCachedViewById, keyed by view id.
     */
    private HashMap viewCache;
    /**
     * Tab index restored in onCreate and used by initSelectTab when the intent has no extra; 0 on
     * a fresh start.
     */
    private int selectedTab;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Kept so initSelectTab can call onPageSelected directly when the ViewPager would not fire it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final TimeRecordsPresenter presenter;
    public static final TimeRecordsActivity.Companion Companion = new TimeRecordsActivity.Companion((DefaultConstructorMarker)null);

    private final void initViews() {
        View tabsView = this.findViewById(R.id.time_records_tabs);
        this.tabLayout = (TabLayout)tabsView;
        View pagerView = this.findViewById(R.id.time_records_view_pager);
        this.viewPager = (ViewPager)pagerView;
    }

    private final void initViewPager() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        TimeRecordsPagerAdapter pagerAdapter = new TimeRecordsPagerAdapter(this, fragmentManager);
        this.viewPager.setAdapter(pagerAdapter);
        // Only selection is handled; each page change reaches the presenter, which logs the
        // matching screen.
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TimeRecordsActivity.this.getPresenter().onPageChange(position);
            }
        };
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Called after the adapter is set so the tabs take their titles from the adapter's page
        // titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void tagToSubmitListTab() {
        Analytics.logScreen(this, ScreenName.TIME_RECORD_TO_SUBMIT_LIST);
    }

    @Override
    public void tagValidatedListTab() {
        Analytics.logScreen(this, ScreenName.TIME_RECORD_VALIDATED_LIST);
    }

    public final void setCurrentPage(int page) {
        this.viewPager.setCurrentItem(page);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the presenter has it disabled, which happens while a deep-linked
        // record awaits its result.
        if (this.presenter.getEnableBackButton()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab index is saved as a string, so it is parsed back here.
        if (savedInstanceState != null) {
            this.selectedTab = Integer.parseInt(savedInstanceState.getString("selectedTab", "0"));
        }
        this.initViews();
        this.initViewPager();
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = this.getMenuAdapter();
        if (menuAdapter != null) {
            // Both menu helpers act on the time-records menu item and are skipped when there is no
            // menu adapter.
            this.updateItemMenu(menuAdapter.getTimeRecords());
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MenuAdapter menuAdapter = this.getMenuAdapter();
        if (menuAdapter != null) {
            this.resetItemMenuColorFilter(menuAdapter.getTimeRecords());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored as a string to match the parse in onCreate and the string extra read in
        // initSelectTab.
        String currentItem = String.valueOf(this.viewPager.getCurrentItem());
        outState.putString("selectedTab", currentItem);
        this.selectedTab = this.viewPager.getCurrentItem();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected TimeRecordsPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void toggleLoading(boolean show) {
        this.toggleFullPageLoading(show);
    }

    @Override
    public void initSelectTab() {
        // An intent extra wins over the restored tab; a non-numeric extra is only logged and
        // leaves the current page unchanged.
        if (this.getIntent().hasExtra("selectedTab")) {
            try {
                String selectedTabExtra = this.getIntent().getStringExtra("selectedTab");
                int selectedTab = Integer.parseInt(selectedTabExtra);
                if (selectedTab == 0 && this.viewPager.getCurrentItem() == 0) {
                    // the listener is not notified when the first page is already current
                    this.viewPager.post((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            TimeRecordsActivity.this.pageChangeListener.onPageSelected(0);
                        }
                    }));
                    return;
                }

                // For example, an extra of "1" moves to the validated tab, and the listener
                // reports the change to the presenter.
                this.viewPager.setCurrentItem(selectedTab);
            } catch (NumberFormatException exception) {
                Timber.e((Throwable)exception);
            }

        } else {
            // Posted to run later on the UI thread, so the presenter hears about the restored tab
            // even when the ViewPager raises no selection event for it.
            this.viewPager.post((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    TimeRecordsActivity.this.pageChangeListener.onPageSelected(TimeRecordsActivity.this.selectedTab);
                }
            }));
            this.viewPager.setCurrentItem(this.selectedTab);
        }
    }

    /**
     * Looks a view up once by id and reuses it; a missing view caches null, so the next call looks
     * it up again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void setTitle(String title) {
    }

    public TimeRecordsActivity() {
        super(R.layout.activity_time_records, true, false, R.string.time_record_title, false, 20, (DefaultConstructorMarker)null);
        // The presenter is built here, so it exists before any lifecycle callback calls
        // getPresenter.
        this.presenter = new TimeRecordsPresenter(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
