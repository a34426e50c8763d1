/*
 * The contract the perks presenter drives: it shows the data, a loading or retry state, and
 * welcoming-pack visibility.
 */
package com.midevio.worker.module.perkscategories;

import androidx.annotation.NonNull;

import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.module.common.base.BaseView;

public interface PerksCategoriesView extends BaseView {

    void showPerksData(@NonNull PerksData perksData);

    /**
     * The presenter passes showRetry as true only after a failed load.
     */
    void showLoadingState(boolean loading, boolean showRetry);

    void showWelcomingPack(boolean visible);
}
