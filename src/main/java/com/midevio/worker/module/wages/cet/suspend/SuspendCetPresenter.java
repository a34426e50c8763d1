/*
 * Keeps the chosen kind and duration as fields fed by the screen, and builds and submits the
 * suspension only when the confirm dialog calls onConfirmClicked.
 */
package com.midevio.worker.module.wages.cet.suspend;

import com.midevio.worker.cache.UserCache;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BasePresenter;

import java.util.Calendar;

import timber.log.Timber;

/**
 * Suspends the cached CET, for some months (temporary) or until further notice (definitive), from
 * the first day of next month. The request stays pending until the agency handles it.
 */
public final class SuspendCetPresenter extends BasePresenter {

    /** Durations offered for a temporary suspension, in months. */
    public static final int[] DURATIONS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    private final SuspendCetView view;
    private boolean temporary = true;
    /**
     * Starts at one month, matching the spinner's first entry.
     */
    private int duration = DURATIONS[0];

    public SuspendCetPresenter(SuspendCetView view) {
        this.view = view;
    }

    public final void onKindSelected(boolean temporary) {
        this.temporary = temporary;
        view.showDurationChoice(temporary);
    }

    public final void onDurationSelected(int position) {
        // position must be a valid index; the spinner's labels are built from this array, so it
        // stays within 0 to 11.
        duration = DURATIONS[position];
    }

    public final void onSuspendClicked() {
        view.showConfirmDialog(temporary);
    }

    public final void onConfirmClicked() {
        Cet cached = UserCache.INSTANCE.getUser();
        // Without a cached CET there is nothing to suspend, so the screen closes.
        if (cached == null) {
            getNavigator().goBack();
            return;
        }
        // Start is the first day of next month: a day in month M becomes day 1 of M, then adding a
        // month gives day 1 of M+1; the time of day is kept from now.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.MONTH, 1);
        Calendar end = null;
        // A temporary suspension of 3 months starting on day 1 of M+1 gets day 1 of M+4, then
        // steps back a day to the last day of M+3; a definitive one has no end.
        if (temporary) {
            end = (Calendar) start.clone();
            end.add(Calendar.MONTH, duration);
            end.add(Calendar.DAY_OF_MONTH, -1);
        }
        Cet suspension = cached.copy(cached.getBalance(), start, end, cached.getOptions(),
                temporary ? FileStatus.SUSPENDED_PENDING_TEMP : FileStatus.SUSPENDED_PENDING_DEF,
                cached.getUnblocks(), cached.getEffectiveDate());
        // The loading state is cleared on both success and failure before the matching dialog is
        // shown.
        view.toggleLoading(true);
        autoDispose(getDataManagerAccessor().submitCet(suspension),
                () -> {
                    view.toggleLoading(false);
                    view.showSuccessDialog();
                },
                throwable -> {
                    Timber.e(throwable);
                    view.toggleLoading(false);
                    view.showErrorDialog();
                });
    }

    public final void onSuccessClicked() {
        getNavigator().goBack();
    }
}
