package com.midevio.worker.module.wages.advancepayment;

import com.midevio.worker.data.model.Deposit;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

/**
 * Contract of the advance payments tab, driven by AdvancePaymentsPresenter.
 */
public interface AdvancePaymentsView extends BaseView {

    /** showRetry: the load failed and the retry button replaces the progress. */
    void toggleLoading(boolean show, boolean showRetry);

    /** An empty list shows the empty message instead. */
    void showDeposits(List<Deposit> deposits);

    /** Advance payments may not be seen: the message replaces the list. */
    void showViewDisabled(String message);

    /** Dims the request button when no advance may be requested; a tap then shows why. */
    void setRequestEnabled(boolean enabled);

    void showRequestDisabledMessage(String message);
}
