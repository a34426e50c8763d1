/*
 * Callbacks that CancelSuspensionPresenter drives; month is a MONTH_YYYY string or empty when
 * unknown.
 */
package com.midevio.worker.module.wages.cet.cancelsuspension;

import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BaseView;

public interface CancelSuspensionView extends BaseView {

    void showSuspensionStatus(FileStatus status, String month, boolean isPending);

    void toggleLoading(boolean showLoading);

    void showCancelSuccess();
}
