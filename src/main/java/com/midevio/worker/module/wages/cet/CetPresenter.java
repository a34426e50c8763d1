/*
 * Loads a Cet record through the data-manager accessor, keeps it in a field and in UserCache, and
 * drives the CetView's loading, visibility and enablement state from the record's status and the
 * accessor's isCetUpdateEnabled flag. Every edit-type click handler checks that flag first and
 * otherwise shows the accessor's disabled message instead of acting. Both network calls go through
 * autoDispose with a success and an error handler. onCreateUnblockClick reads the stored record,
 * so getCet must have succeeded before it is called.
 */
package com.midevio.worker.module.wages.cet;

import com.midevio.worker.cache.UserCache;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import java.util.List;

import timber.log.Timber;

public final class CetPresenter extends BasePresenter {

    private final CetView view;

    /**
     * Last successfully loaded record; null until onCetAndUnblocksSuccess runs.
     */
    private Cet cet;

    public CetPresenter(CetView view) {
        this.view = view;
    }

    /**
     * A failed load passes true for both loading flags, unlike the cancel-error path, which clears
     * both.
     */
    private void onCetAndUnblocksError(Throwable error) {
        view.setLoadingState(true, true);
        Timber.e(error);
    }

    private void onCancelUnblocksError(Throwable error) {
        view.setLoadingState(false, false);
        Timber.e(error);
    }

    /**
     * Only resets the loading state and hides progress; the record and unblock list are not
     * reloaded here.
     */
    private void onCancelUnblocksSuccess() {
        view.setLoadingState(false, false);
        view.hideProgress();
    }

    /**
     * The loading state is set before subscribing so the view is in loading mode for the whole
     * request.
     */
    public final void getCet() {
        view.setLoadingState(true, false);

        autoDispose(getDataManagerAccessor().getCet(),
                cet -> onCetAndUnblocksSuccess(cet),
                throwable -> onCetAndUnblocksError(throwable));
    }

    public final void onCancelSuspensionClicked() {
        if (getDataManagerAccessor().isCetUpdateEnabled()) {
            getNavigator().navigateToCetSuspensionCancellation();
        } else {
            view.showErrorMessage(getDataManagerAccessor().getCetUpdateDisabledMessage());
        }
    }

    public final void onCetUnblockItemClicked() {
        if (getDataManagerAccessor().isCetUpdateEnabled()) {
            view.showConfirmDeleteDialog();
        } else {
            view.showErrorMessage(getDataManagerAccessor().getCetUpdateDisabledMessage());
        }
    }

    /**
     * cancelCetUnblocks takes no identifier, so the request is not tied to the row that opened the
     * dialog.
     */
    public final void onConfirmDeleteClicked() {
        view.setLoadingState(true, false);

        autoDispose(getDataManagerAccessor().cancelCetUnblocks(),
                () -> onCancelUnblocksSuccess(),
                throwable -> onCancelUnblocksError(throwable));
    }

    public final void onCreateUnblockClick() {
        if (getDataManagerAccessor().isCetUpdateEnabled()) {
            // Requires the stored record; a balance under 50 only shows a warning, while 50 or
            // more logs the analytics event and navigates.
            if (cet.getBalance() < 50) {
                view.showReleaseLimitWarning();
            } else {
                Analytics.logEvent(AnalyticsEvent.CET_DEMAND_NEW_RELEASE);
                getNavigator().navigateToCetUnblockCreation();
            }
        } else {
            view.showErrorMessage(getDataManagerAccessor().getCetUpdateDisabledMessage());
        }
    }

    public final void onEditCetClick() {
        if (getDataManagerAccessor().isCetUpdateEnabled()) {
            getNavigator().navigateToCetEdition();
        } else {
            view.showErrorMessage(getDataManagerAccessor().getCetUpdateDisabledMessage());
        }
    }

    public final void onInfoClick() {
        getNavigator().helpAndSupport();
    }

    public final void onSuspendCetClick() {
        if (getDataManagerAccessor().isCetUpdateEnabled()) {
            getNavigator().navigateToCetSuspension();
        } else {
            view.showErrorMessage(getDataManagerAccessor().getCetUpdateDisabledMessage());
        }
    }

    private void onCetAndUnblocksSuccess(Cet retrievedCet) {
        // Stored first because later click handlers read this field.
        cet = retrievedCet;

        FileStatus status = retrievedCet.getStatus();
        // Definitive and temporary suspensions, pending or not
        boolean isSuspended = FileStatus.SUSPENDED_DEF == status ||
                FileStatus.SUSPENDED_PENDING_DEF == status ||
                FileStatus.SUSPENDED_TEMP == status ||
                FileStatus.SUSPENDED_PENDING_TEMP == status;
        boolean isUnblockEnabled = getDataManagerAccessor().isCetUpdateEnabled();

        view.setLoadingState(false, false);
        // The record is cached in UserCache before any view update.
        initWorkflowCet(retrievedCet);

        // Without an effective date only the record block is hidden; suspension, actions and the
        // unblock list are left untouched in that branch.
        if (cet.getEffectiveDate() != null) {
            view.setCetVisible(true);
            view.showCet(retrievedCet);
            // Actions are disabled for any of the four suspended statuses, for example
            // SUSPENDED_TEMP gives setActionsEnabled(false, flag).
            view.setActionsEnabled(!isSuspended, isUnblockEnabled);
            view.setSuspended(isSuspended);
            final List<CetUnblock> unblocks = retrievedCet.getUnblocks();
            // A null list skips showUnblocks, but the section is still made visible below.
            if (unblocks != null) {
                view.showUnblocks(unblocks, isUnblockEnabled);
            }
            view.setUnblocksVisible(true, isUnblockEnabled);

        } else {
            view.setCetVisible(false);

        }
        // Buttons and footer follow the update flag in both branches, whether or not the record is
        // shown.
        view.setButtonsVisible(isUnblockEnabled);
        view.setFooterVisible(isUnblockEnabled);
    }

    /**
     * Writes the record into the UserCache singleton through setUser.
     */
    private void initWorkflowCet(Cet cetToCache) {
        UserCache.INSTANCE.setUser(cetToCache);
    }
}
