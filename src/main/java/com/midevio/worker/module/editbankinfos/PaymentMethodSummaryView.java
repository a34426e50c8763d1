/*
 * Callbacks the summary presenter drives: show the bank details, toggle loading, and report a
 * failed save.
 */
package com.midevio.worker.module.editbankinfos;

import com.midevio.worker.module.common.base.BaseView;

public interface PaymentMethodSummaryView extends BaseView {
    void showPaymentMethod(String iban, String beneficiary);

    void setLoading(boolean loading);

    void showSaveError();
}
