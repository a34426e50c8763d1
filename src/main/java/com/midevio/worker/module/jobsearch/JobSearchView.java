package com.midevio.worker.module.jobsearch;

import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface JobSearchView extends BaseView {
    void clearResults();

    /**
     * Items are untyped, so the implementer decides how to render each element.
     */
    void showJobList(List<? extends Object> items, String text, boolean flag);

    void showSuggestions(List<OfferCard> offers);

    void showJob(Distance distance);

    void showSearchResults();

    void setEmptyVisible(boolean visible);

    void setDetailsEnabled(boolean enabled);

    void setLoadMoreEnabled(boolean enabled);

    void setCounterVisible(boolean visible);

    void setVisible(boolean visible);

    /**
     * Visibility and count arrive together, so both are updated in one call.
     */
    void setFilterBadge(boolean visible, int count);

    void setHeader(boolean visible, String text);

    void shouldShowIcRight(boolean show);

    void showEmptyView();

    void hideSearchResults();

    void showMessage(String message);

    void showTitle(String title);

    void hideJobs();

    void setFilterEnabled(boolean enabled);

    void hideProgress();

    void setSearchEnabled(boolean enabled);

    void showPaging();

    /**
     * checked comes first and enabled second; both are booleans, so a swap still compiles.
     */
    void setSwitchState(boolean checked, boolean enabled);

    void showProgress();

    void setSaveSearchVisible(boolean visible);

    void setJobsLoading(boolean loading);

    void showJobDetail(Distance distance);

    void showFilters();

    /**
     * Two booleans in positional order; swapping them still compiles.
     */
    void setButtonsState(boolean firstEnabled, boolean secondEnabled);

    void setSortEnabled(boolean enabled);

    void showNoResults();
}
