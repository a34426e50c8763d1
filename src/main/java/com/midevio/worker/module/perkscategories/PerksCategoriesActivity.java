/*
 * Lists the perk categories and the hours worked, both taken from the PerksData that the presenter
 * passes to showPerksData. Category taps, the welcoming pack button and the loading view's retry
 * action each go straight to the presenter. showLoadingState swaps the list and hours for the
 * loading view. onResume and onPause keep the perks entry of the side menu in step, as on the
 * other drawer screens.
 */
package com.midevio.worker.module.perkscategories;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.misc.customview.LoadingView;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Drawer screen listing the perk categories with the hours worked; a category opens its details.
 */
public final class PerksCategoriesActivity extends BaseActivity implements PerksCategoriesView {

    private final PerksCategoriesPresenter presenter = new PerksCategoriesPresenter(this);
    /**
     * Created with the activity, so its click handler can be set in onCreate before the adapter is
     * attached to the list.
     */
    private final PerksCategoriesAdapter adapter = new PerksCategoriesAdapter();

    private TextView hoursTextView;
    private RecyclerView list;
    private Button welcomingPackButton;
    private LoadingView loadingView;

    public PerksCategoriesActivity() {
        super(R.layout.activity_perks_categories, true, false, R.string.perks_title, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hoursTextView = findViewById(R.id.perks_categories_hours);
        list = findViewById(R.id.perks_categories_list);
        welcomingPackButton = findViewById(R.id.perks_categories_welcoming_pack);
        loadingView = findViewById(R.id.perks_categories_loading);

        list.setLayoutManager(new LinearLayoutManager(this));
        // Kotlin callbacks must return Unit, hence the explicit Unit.INSTANCE.
        adapter.setItemClick(perkCategory -> {
            presenter.onPerksClick(perkCategory);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        welcomingPackButton.setOnClickListener(v -> presenter.onWelcomingPackClick());
        loadingView.setOnRetryListener(() -> {
            presenter.onRetryClick();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.PERKS_CATEGORIES);
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            resetItemMenuColorFilter(menuAdapter.getPerks());
        }
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            updateItemMenu(menuAdapter.getPerks());
        }
        super.onPause();
    }

    @Override
    protected PerksCategoriesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showPerksData(PerksData perksData) {
        // Hours are rounded down to a whole number before formatting, so 12.7 hours shows as 12.
        hoursTextView.setText(getString(R.string.perks_hours, String.valueOf((int) Math.floor(perksData.getHours()))));
        // The adapter gets its own copy; a missing category list becomes an empty one, so the list
        // shows no rows instead of failing.
        adapter.setItems(perksData.getPerkCategories() != null
                ? new ArrayList<>(perksData.getPerkCategories()) : new ArrayList<>());
    }

    /** The list hides behind the loader while loading or when the retry is offered. */
    @Override
    public void showLoadingState(boolean loading, boolean showRetry) {
        // Worked cases: loading=false with showRetry=true shows the loading view with its retry
        // and hides the list and hours; both false hides the loading view and shows the list and
        // hours.
        loadingView.setVisibility(loading || showRetry ? View.VISIBLE : View.GONE);
        loadingView.setItemVisibility(loading, showRetry, showRetry, showRetry);
        list.setVisibility(loading || showRetry ? View.GONE : View.VISIBLE);
        hoursTextView.setVisibility(loading || showRetry ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showWelcomingPack(boolean visible) {
        // The presenter decides whether the welcoming pack button appears.
        welcomingPackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void showMessage(String message) {
    }
}
