/*
 * Drives the paid-leave detail screen. handleExtra stores a leave id and loads that leave, and the
 * loaded leave is kept in a field for the later cancel flow. The load result picks one of three
 * status screens and a cancellable flag. A cancel click shows the leave details, and confirming
 * sends the cancellation, then shows either the stored status or a cancel error. Retry actions
 * replay the last load or the last confirmation. Results arrive through callbacks wrapped by
 * autoDispose, and every outcome updates the view's loading state.
 */
package com.midevio.worker.module.planning.paidLeaveDetail;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.data.model.ApprovalStatus;
import com.midevio.worker.data.model.Leave;
import com.midevio.worker.data.model.PaidLeaveData;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import timber.log.Timber;

public final class PaidLeaveDetailPresenter extends BasePresenter {
    private boolean isCDI;
    private boolean isTempWorker;
    /**
     * Set only by a successful load and null until then; no cancellation request is sent while it
     * is null.
     */
    private Leave leave;
    /**
     * Kept from handleExtra so that onRetryClick reloads the same leave.
     */
    private String paidLeaveId;
    private final PaidLeaveDetailView view;

    public PaidLeaveDetailPresenter(PaidLeaveDetailView paidLeaveDetailView) {
        super();
        this.view = paidLeaveDetailView;
    }

    public final void onOkDialogButtonClick() {
        toPlanning();
    }

    /**
     * Replays the whole confirm step, including its analytics event and its loading state.
     */
    public final void onRetryDialogClick() {
        onConfirmDialogClick();
    }

    public final void onRetryClick() {
        getLeaveById(this.paidLeaveId);
    }

    public final void onCancelClick() {
        Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_CANCEL);
        prepareDialogConfirm();
    }

    private final void toPlanning() {
        // isCDI is only assigned in getLeaveById, so before the first load it is false and the
        // plain planning route is used.
        if (this.isCDI) getNavigator().goToPlanning("1"); else getNavigator().goToPlanning();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once on creation; it is passed later when the leave details are shown for
        // cancelling.
        this.isTempWorker = getDataManagerAccessor().isTempWorker();
    }

    private final void getLeaveById(String paidLeaveId) {
        // The error flag is false, so only the loading indicator goes up before the request.
        view.setLoadingState(true, false);
        this.isCDI = getDataManagerAccessor().isCDI();
        BasePresenter.autoDispose(this, getDataManagerAccessor().getLeaveById(paidLeaveId), new Consumer<Leave>() {
            @Override
            public void accept(Leave leave) {
                handleLeaveSuccess(leave);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                handleLeaveError(e);
            }
        }, null, null, 12, null);
    }

    private final void handleLeaveSuccess(Leave leave) {
        this.view.setLoadingState(false, false);
        this.leave = leave;
        boolean cancellable = false;
        PaidLeaveData paidLeaveData = leave.getPaidLeaveData();
        // All three checks must hold: paid-leave data is present, it is flagged cancellable, and
        // the data manager has cancellation enabled. For example, a validated leave with
        // isCancellable true but cancellation disabled leads to showValidated(leave, false).
        if (paidLeaveData != null && paidLeaveData.isCancellable() && getDataManagerAccessor().isPaidLeaveCancellationEnabled()) {
            cancellable = true;
        }
        ApprovalStatus statusValue = leave.getStatusValue();
        // If the status is null or outside the three handled cases, the only change on screen is
        // that the loading state is cleared.
        if (statusValue != null) {
            switch (statusValue) {
                case VALIDATED:
                    this.view.showValidated(leave, cancellable);
                    return;
                case REJECTED:
                    this.view.showRejected(leave, cancellable);
                    return;
                case AWAITING_APPROVAL:
                    this.view.showAwaitingApproval(leave, cancellable);
                    return;
                default:
                    return;
            }
        }
    }

    private final void handleLeaveError(Throwable e) {
        Timber.e(e);
        // The error flag is true here. A failed cancellation instead clears the error flag and
        // shows its own dialog.
        this.view.setLoadingState(false, true);
    }

    private final void handleCancelPaidLeaveSuccess() {
        Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_CANCEL_OK);
        this.view.setLoadingState(false, false);
        // Shows the status of the leave held from the last load, because the leave is not fetched
        // again after cancelling.
        Leave leave = this.leave;
        if (leave != null) {
            ApprovalStatus statusValue = leave.getStatusValue();
            if (statusValue != null) {
                this.view.showStatus(statusValue);
            }
        }
    }

    private final void handleCancelPaidLeaveError(Throwable e) {
        Timber.e(e);
        this.view.setLoadingState(false, false);
        this.view.showCancelError();
    }

    public final void onConfirmDialogClick() {
        Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_CANCEL_CONFIRM);
        this.view.setLoadingState(true, false);
        Leave leave = this.leave;
        if (leave != null) {
            BasePresenter.autoDispose(this, getDataManagerAccessor().cancelPaidLeave(leave), new Action() {
                @Override
                public void run() {
                    handleCancelPaidLeaveSuccess();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    handleCancelPaidLeaveError(e);
                }
            }, null, 4, null);
        }
    }

    /**
     * Returns null when no leave is loaded and Unit otherwise. onCancelClick ignores the result,
     * so the only effect is whether the details are shown.
     */
    private final Unit prepareDialogConfirm() {
        Leave leave = this.leave;
        if (leave == null) {
            return null;
        }
        this.view.showLeaveDetails(this.isTempWorker, leave);
        return Unit.INSTANCE;
    }

    public final void handleExtra(String paidLeaveId) {
        this.paidLeaveId = paidLeaveId;
        getLeaveById(paidLeaveId);
    }
}
