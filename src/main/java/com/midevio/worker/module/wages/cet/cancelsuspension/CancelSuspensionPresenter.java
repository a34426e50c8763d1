/*
 * Loads the current Cet record, keeps it in a field and tells the view which suspension state and
 * start month to show, and sends a cancel request for that kept record when the user confirms.
 * Every request shows the loading indicator first, and each success or error callback hides it
 * again. onResume calls getCet, so the record is fetched again each time the screen resumes.
 * onCancelClicked sends whatever record the last successful load stored.
 */
package com.midevio.worker.module.wages.cet.cancelsuspension;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.util.Utils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import java.util.Calendar;

import timber.log.Timber;

public final class CancelSuspensionPresenter extends BasePresenter {

    /**
     * Receives the loading, status and success callbacks from this presenter.
     */
    private final CancelSuspensionView view;

    /**
     * Set only in onCetAndUnblocksSuccess and read by onCancelClicked, so it stays null until a
     * load has succeeded.
     */
    private Cet cet;

    public CancelSuspensionPresenter(CancelSuspensionView view) {
        super();
        this.view = view;
    }

    public final void getCet() {
        view.toggleLoading(true);
        autoDispose(getDataManagerAccessor().getCetRecord(), cet -> onCetAndUnblocksSuccess(cet), throwable -> onCetAndUnblocksError(throwable));
    }

    public final void onCancelClicked() {
        view.toggleLoading(true);
        Analytics.logEvent(AnalyticsEvent.CET_CANCEL_SUSPENSION);
        // Logs the analytics event before the request starts, so it is recorded even if the cancel
        // call fails.
        autoDispose(getDataManagerAccessor().cancelCet(cet), () -> onCancelSuspendCetSuccess(), throwable -> onCancelSuspendCetError(throwable));
    }

    public final void toCet() {
        getNavigator().navigateTo("2");
    }

    @Override
    public void onResume() {
        super.onResume();
        getCet();
    }

    private void onCancelSuspendCetSuccess() {
        view.toggleLoading(false);
        view.showCancelSuccess();
    }

    private void onCancelSuspendCetError(Throwable throwable) {
        view.toggleLoading(false);
        Timber.e(throwable);
    }

    private void onCetAndUnblocksSuccess(Cet it) {
        cet = it;
        FileStatus status = cet.getStatus();
        // True only for the two pending states; for example, SUSPENDED_PENDING_TEMP takes the
        // temporary branch below with isPending true.
        boolean isPending = status == FileStatus.SUSPENDED_PENDING_DEF || status == FileStatus.SUSPENDED_PENDING_TEMP;
        // Loading is hidden before the date check, so a record without an effective date ends with
        // no spinner and no status shown.
        view.toggleLoading(false);
        if (cet.getEffectiveDate() != null) {
            if (status == FileStatus.SUSPENDED_TEMP || status == FileStatus.SUSPENDED_PENDING_TEMP) {
                Calendar suspensionStartMonth = cet.getSuspensionStartMonth();
                // A missing start month becomes an empty string in the call below, so the view
                // never receives a null month.
                String month = suspensionStartMonth != null ? Utils.getDateWithFormat(suspensionStartMonth.getTime(), Utils.FormatDate.MONTH_YYYY) : null;
                view.showSuspensionStatus(status, month != null ? month : "", isPending);
            } else if (status == FileStatus.SUSPENDED_DEF || status == FileStatus.SUSPENDED_PENDING_DEF) {
                Calendar suspensionStartMonth = cet.getSuspensionStartMonth();
                String month = suspensionStartMonth != null ? Utils.getDateWithFormat(suspensionStartMonth.getTime(), Utils.FormatDate.MONTH_YYYY) : null;
                view.showSuspensionStatus(status, month != null ? month : "", isPending);
            } else {
                // this is not a contemplated scenario
            }
        }
    }

    private void onCetAndUnblocksError(Throwable throwable) {
        view.toggleLoading(false);
        Timber.e(throwable);
    }
}
