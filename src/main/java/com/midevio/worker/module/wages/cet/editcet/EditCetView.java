package com.midevio.worker.module.wages.cet.editcet;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.module.common.base.BaseView;

public interface EditCetView extends BaseView {
    void goBack();

    /**
     * Turned on before the update request and off again on success or error.
     */
    void setLoading(boolean loading);

    void setPaidLeaveVisible(boolean visible);

    void setSuccessButtonEnabled(boolean enabled);

    void showCet(Cet cet);

    void showConfirmDialog();

    void showError();

    void showPaidLeave();

    void showSuccessMessage();
}
