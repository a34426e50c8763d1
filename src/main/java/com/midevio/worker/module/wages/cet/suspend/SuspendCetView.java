package com.midevio.worker.module.wages.cet.suspend;

import com.midevio.worker.module.common.base.BaseView;

/**
 * Contract of the CET suspension screen, driven by SuspendCetPresenter.
 */
public interface SuspendCetView extends BaseView {

    void toggleLoading(boolean showLoading);

    /** The months of a temporary suspension are chosen only for that kind. */
    void showDurationChoice(boolean visible);

    void showConfirmDialog(boolean temporary);

    void showSuccessDialog();

    void showErrorDialog();
}
