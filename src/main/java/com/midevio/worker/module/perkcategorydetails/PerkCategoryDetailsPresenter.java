package com.midevio.worker.module.perkcategorydetails;

import com.midevio.worker.data.model.Perk;
import com.midevio.worker.data.model.PerkCategory;
import com.midevio.worker.module.common.base.BasePresenter;

import timber.log.Timber;

/**
 * Loads one perk category by its id and opens the link of the perk tapped.
 */
public final class PerkCategoryDetailsPresenter extends BasePresenter {
    private final PerkCategoryDetailsView view;

    public PerkCategoryDetailsPresenter(PerkCategoryDetailsView view) {
        super();
        this.view = view;
    }

    /**
     * The id comes from the intent as a string; one that is not a number is handled as missing.
     */
    public final void loadPerkCategory(String perkCategoryId) {
        int id;
        try {
            id = Integer.parseInt(perkCategoryId);
        } catch (NumberFormatException e) {
            onPerkCategoryIdMissing();
            return;
        }
        autoDispose(getDataManagerAccessor().getPerkCategory(id), this::handlePerkCategorySuccess, this::handlePerkCategoryError);
    }

    /** Without a category to show, the screen closes. */
    public final void onPerkCategoryIdMissing() {
        getNavigator().goBack();
    }

    /** The action button looks for job offers, where the hours that open the perks are earned. */
    public final void onActionClick() {
        getNavigator().goToJobSearch();
    }

    public final void onPerksCategoryDetailItemClick(Perk perk) {
        String link = perk.getLink();
        if (link != null && !link.isEmpty()) {
            getNavigator().openUrl(link);
        }
    }

    private void handlePerkCategorySuccess(PerkCategory perkCategory) {
        view.fill(perkCategory);
    }

    private void handlePerkCategoryError(Throwable error) {
        Timber.e(error);
        getNavigator().goBack();
    }
}
