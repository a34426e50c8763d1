package com.midevio.worker.module.wages.cet.opencet;

import com.midevio.worker.module.common.base.BaseView;

public interface OpenCetView extends BaseView {
    void toggleLoading(boolean showLoading);

    void showCetDaysOption(boolean isCDIInterim);

    void showConfirmDialog();

    /**
     * Shown instead of the confirm dialog whenever CET updates are disabled.
     */
    void showMessageDigitalConfig(String message);

    void showErrorDialog();

    void openErrorMessage();

    void hideCETMission();

    void enableOpenCet(boolean isCetUpdateEnabled);

    void showSuccessDialog();
}
