/*
 * Declares what the paid-leave detail presenter drives on screen: a combined loading and error
 * state, one view per approval status with a cancellable flag, the leave details before
 * cancelling, and the status or error after a cancellation.
 */
package com.midevio.worker.module.planning.paidLeaveDetail;

import com.midevio.worker.data.model.ApprovalStatus;
import com.midevio.worker.data.model.Leave;
import com.midevio.worker.module.common.base.BaseView;

public interface PaidLeaveDetailView extends BaseView {
    void setLoadingState(boolean loading, boolean error);

    void showAwaitingApproval(Leave leave, boolean cancellable);

    void showCancelError();

    void showLeaveDetails(boolean isTempWorker, Leave leave);

    void showRejected(Leave leave, boolean cancellable);

    void showStatus(ApprovalStatus approvalStatus);

    void showValidated(Leave leave, boolean cancellable);
}
