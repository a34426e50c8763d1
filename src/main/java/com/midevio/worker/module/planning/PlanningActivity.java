/*
 * Hosts the planning screen: a tabbed ViewPager of unavailability and paid-leave pages, plus a
 * toolbar icon that opens a full-screen dialog. The presenter calls back through PlanningView to
 * build the pager, pick a tab, show the icon, toggle the toolbar loader and open the dialog. The
 * starting page comes from the string intent extra "planningPageId", parsed in onCreate.
 * onSaveInstanceState stores the current page and reports it to the presenter. The planning menu
 * entry is updated on pause and reset on resume.
 */
package com.midevio.worker.module.planning;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlanningActivity extends BaseActivity implements PlanningView {
    /**
     * The presenter is built when the activity is constructed, but viewPager and tabLayout stay
     * null until initViews runs in onCreate, so callbacks that touch them need onCreate to have
     * run first.
     */
    private final PlanningPresenter presenter = new PlanningPresenter(this);
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public PlanningActivity() {
        super(R.layout.activity_planning, true, false, R.string.nav_planning, false, 20, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra "1" gives page 1. An extra that is present but null gives -1, meaning no page
        // was requested. A non-numeric string makes Integer.parseInt throw NumberFormatException.
        if (getIntent().hasExtra("planningPageId")) {
            presenter.setPageId(getIntent().getStringExtra("planningPageId") != null
                    ? Integer.parseInt(getIntent().getStringExtra("planningPageId"))
                    : -1);
        }

        initViews();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.planning_tabs);
        viewPager = findViewById(R.id.planning_view_pager);
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        // The menu adapter can be null, in which case the menu update is skipped.
        if (menuAdapter != null)
            updateItemMenu(menuAdapter.getPlanning());

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null)
            resetItemMenuColorFilter(menuAdapter.getPlanning());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The page is stored as an int here, while onCreate reads the same key from the intent as
        // a string. The presenter receives the same index.
        outState.putInt("planningPageId", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
        presenter.saveCurrentPage(viewPager.getCurrentItem());
    }

    @Override
    protected PlanningPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void initSelectTab() {
        // The extra is parsed again, with the same NumberFormatException risk for non-numeric
        // text.
        if (getIntent().hasExtra("planningPageId") && getIntent().getStringExtra("planningPageId") != null) {
            viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("planningPageId")));
        }
    }

    private void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void setTitle(@NonNull String title) {

    }

    @Override
    public void initViewPager(int pageId, boolean isUnavailabilityViewEnabled) {
        // The adapter's page count depends on the flag: two pages when it is true, one when it is
        // false.
        PlanningPagerAdapter adapter = new PlanningPagerAdapter(PlanningActivity.this, getSupportFragmentManager(), isUnavailabilityViewEnabled);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        };

        // Selections are forwarded to the presenter. Tabs are set up only after the adapter is
        // attached, so they are built from its page titles.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps neighbouring pages alive, so both fragments stay created while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // -1 means no page was requested
        if (pageId != -1) setCurrentPage(pageId);

        // Tabs are hidden when there is only one page. The analytics tag matches the screen at
        // position 0.
        tabLayout.setVisibility(isUnavailabilityViewEnabled ? View.VISIBLE : View.GONE);
        if (isUnavailabilityViewEnabled) {
            tagUnavailabilityTab();
        } else {
            tagPaidLeaveTab();
        }
    }

    @Override
    public void showPlanbitionIcon() {
        // The right-hand toolbar icon is shown, and its clicks reach the presenter through
        // onRightIconClick.
        setRightIcon(R.drawable.ic_onsite);
        shouldShowIcRight(true);
    }

    @Override
    public void toggleToolbarLoading(boolean show) {
        toggleToolbarLoader(show);
    }

    @Override
    public void showPlanbition() {
        // The dialog is fully configured (layout, full screen, animation, page holder and the two
        // click handlers) before launch is called last.
        final CustomDialogFragment fragment = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        fragment.layout(R.layout.custom_view_planbition);
        fragment.fullScreen();
        fragment.animate(R.style.PlanbitionTheme);
        fragment.bindPageHolder(new CustomPlanbitionDialogHolder(), PlanbitionShownHandler.INSTANCE);

        fragment.click(R.id.planbition_button, PlanbitionButtonHandler.INSTANCE);
        fragment.click(R.id.planbition_tap, PlanbitionTapHandler.INSTANCE);
        fragment.launch();
    }

    /**
     * A page holder for the dialog view. bindView runs the base binding before doing its own
     * lookups.
     */
    public final class CustomPlanbitionDialogHolder extends CustomDialogFragment.PageHolder {
        @Override
        public void bindView(View view) {
            super.bindView(view);

            Button planbitionButton = view.findViewById(R.id.planbition_button);
        }
    }

    @Override
    protected void onRightIconClick() {
        // The base click handling runs before the presenter is told about the click.
        super.onRightIconClick();

        presenter.onRightIconClick();
    }

    @Override
    public void tagPaidLeaveTab() {
        // Each tab method logs a different screen name for analytics.
        Analytics.logScreen(this, ScreenName.PAID_LEAVE_LIST);
    }

    @Override
    public void tagUnavailabilityTab() {
        Analytics.logScreen(this, ScreenName.UNAVAILABILITY);
    }

    /**
     * Has no members; the constructor that takes a marker delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
