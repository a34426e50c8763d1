package com.midevio.worker.module.editbankinfos;

import com.midevio.worker.cache.ErrorCache;
import com.midevio.worker.data.model.ApiException;
import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.PaymentMethodName;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.util.Utils;

import timber.log.Timber;

/**
 * Last step of the bank details change: the new IBAN and beneficiary are shown and, once
 * confirmed, saved as the transfer payment method. A refusal of the server goes back to the form
 * through ErrorCache, which the form reads when it resumes.
 */
public final class PaymentMethodSummaryPresenter extends BasePresenter {
    private final PaymentMethodSummaryView view;
    private String iban;
    private String beneficiary;

    public PaymentMethodSummaryPresenter(PaymentMethodSummaryView view) {
        super();
        this.view = view;
    }

    public final void onPaymentMethodReceived(String iban, String beneficiary) {
        this.iban = iban;
        this.beneficiary = beneficiary;
        view.showPaymentMethod(iban != null ? Utils.INSTANCE.formatIban(iban) : "", beneficiary);
    }

    public final void onConfirmClick() {
        view.setLoading(true);
        autoDispose(getDataManagerAccessor().savePaymentMethod(new PaymentMethod(PaymentMethodName.TRANSFER, iban, beneficiary)),
                this::handleSaveSuccess,
                this::handleSaveError);
    }

    public final void onModifyClick() {
        getNavigator().goBack();
    }

    private void handleSaveSuccess() {
        view.setLoading(false);
        getNavigator().goToProfile();
    }

    private void handleSaveError(Throwable error) {
        Timber.e(error);
        view.setLoading(false);
        if (error instanceof ApiException) {
            ErrorCache.INSTANCE.setError((ApiException) error);
            getNavigator().goBack();
        } else {
            view.showSaveError();
        }
    }
}
