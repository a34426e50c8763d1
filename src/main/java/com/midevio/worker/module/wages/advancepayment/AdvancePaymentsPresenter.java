/*
 * Requests the employment status on each resume and on each retry, and keeps the last answer for
 * the request button.
 */
package com.midevio.worker.module.wages.advancepayment;

import com.midevio.worker.data.model.RequestPaymentInfo;
import com.midevio.worker.module.common.base.BasePresenter;

import timber.log.Timber;

/**
 * Loads the advance payments already asked for and leads to a new request when the digital
 * configuration allows it.
 */
public final class AdvancePaymentsPresenter extends BasePresenter {

    private final AdvancePaymentsView view;
    /**
     * Null until the first successful load; after a failed reload it still holds the last answer.
     */
    private RequestPaymentInfo requestPaymentInfo;

    public AdvancePaymentsPresenter(AdvancePaymentsView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDeposits();
    }

    public final void loadDeposits() {
        view.toggleLoading(true, false);
        autoDispose(getDataManagerAccessor().getEmploymentStatus(),
                info -> onDepositsLoaded(info),
                throwable -> onDepositsError(throwable));
    }

    private void onDepositsLoaded(RequestPaymentInfo info) {
        requestPaymentInfo = info;
        view.toggleLoading(false, false);
        if (info.isAdvancePaymentsViewEnabled()) {
            view.showDeposits(info.getDeposits());
        } else {
            view.showViewDisabled(info.getAdvancePaymentsViewMessage());
        }
        // The view and input flags are independent: if the list is shown but input is disabled,
        // the button is dimmed and a tap shows the message.
        view.setRequestEnabled(info.isAdvancePaymentsInputEnabled());
    }

    private void onDepositsError(Throwable throwable) {
        Timber.e(throwable);
        // Keeps the loading area up and swaps its progress bar for retry.
        view.toggleLoading(true, true);
    }

    public final void onRequestAdvanceClicked() {
        if (requestPaymentInfo != null && requestPaymentInfo.isAdvancePaymentsInputEnabled()) {
            getNavigator().navigateToRequestPayment();
        } else if (requestPaymentInfo != null) {
            view.showRequestDisabledMessage(requestPaymentInfo.getAdvancePaymentsViewMessage());
        }
    }
}
