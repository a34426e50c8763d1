/*
 * Loads perks data every time the screen resumes and drives the view through loading, content and
 * error states. loadPerksData turns on loading, then hands the data request to autoDispose with a
 * success and an error callback. Success turns loading off, shows the data and sets welcoming-pack
 * visibility from isCDI. Error logs and leaves a retry state, and onRetryClick runs the same load
 * again.
 */
package com.midevio.worker.module.perkscategories;

import androidx.annotation.NonNull;

import com.midevio.worker.data.model.PerkCategory;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import timber.log.Timber;

public final class PerksCategoriesPresenter extends BasePresenter {
    private final PerksCategoriesView view;

    public PerksCategoriesPresenter(@NonNull PerksCategoriesView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadPerksData();
    }

    private void loadPerksData() {
        view.showLoadingState(true, false);

        autoDispose(getDataManagerAccessor().getPerksData(), this::handlePerksDataSuccess, this::handlePerksDataError);
    }

    public void onWelcomingPackClick() {
        getNavigator().openWelcomingPack();
    }

    public void onRetryClick() {
        loadPerksData();
    }

    private void handlePerksDataSuccess(PerksData perksData) {
        view.showLoadingState(false, false);
        view.showPerksData(perksData);
        // The welcoming-pack entry follows the data's isCDI flag, so it is shown or hidden again
        // on every successful load.
        view.showWelcomingPack(perksData.isCDI());
    }

    private void handlePerksDataError(Throwable e) {
        Timber.e(e);
        view.showLoadingState(false, true);
    }

    public void onPerksClick(PerkCategory perkCategory) {
        Analytics.logEvent(AnalyticsEvent.PERKS_CATEGORIES_GOTO_PERK_DETAILS, perkCategory.getTitle());
        // The numeric category id is turned into a string, because the navigator takes the id as
        // text.
        getNavigator().openPerkDetails(String.valueOf(perkCategory.getId()));

    }
}
