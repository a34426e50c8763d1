package com.midevio.worker.module.wages.cet.opencet;

import com.midevio.worker.module.common.base.BaseView;

public interface OpenCetView extends BaseView {
    void setLoading(boolean loading);

    void setPaidLeaveVisible(boolean visible);

    void showConfirmDialog();

    /**
     * Shown instead of the confirm dialog whenever no PIN is set.
     */
    void showCountryCode(String code);

    void showError();

    void showMissingFields();

    void showPaidLeave();

    void showPinSection(boolean isSet);

    void showSuccessMessage();
}
