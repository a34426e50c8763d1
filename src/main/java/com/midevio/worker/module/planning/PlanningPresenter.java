package com.midevio.worker.module.planning;

import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Tab host of the planning: the unavailability page (when enabled) and the paid-leave page, and
 * the Planbition icon for eligible users. pageId is the page asked for by the intent, or -1.
 */
public final class PlanningPresenter extends BasePresenter {

    private final PlanningView view;
    private int pageId = -1;

    public PlanningPresenter(PlanningView view) {
        this.view = view;
    }

    public final void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public final void saveCurrentPage(int page) {
        this.pageId = page;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The pager is built once; the requested page is selected as it is built.
        view.initViewPager(pageId, getDataManagerAccessor().isUnavailabilityEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        view.initSelectTab();
        checkPlanbitionEligibility();
    }

    private void checkPlanbitionEligibility() {
        view.toggleToolbarLoading(true);
        autoDispose(getDataManagerAccessor().isPlanbitionEligible(),
                (Consumer<Boolean>) isEligible -> {
                    view.toggleToolbarLoading(false);
                    if (isEligible) {
                        view.showPlanbitionIcon();
                    }
                },
                (Consumer<Throwable>) e -> {
                    Timber.e(e);
                    view.toggleToolbarLoading(false);
                });
    }

    /**
     * With two pages, position 0 is the unavailability calendar and 1 the paid leaves; with one
     * page, position 0 is the paid leaves.
     */
    public final void onPageSelected(int position) {
        if (position == 0 && getDataManagerAccessor().isUnavailabilityEnabled()) {
            view.tagUnavailabilityTab();
        } else {
            view.tagPaidLeaveTab();
        }
    }

    public final void onRightIconClick() {
        view.showPlanbition();
    }
}
