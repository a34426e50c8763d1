/*
 * Screen callbacks driven by EditCetPresenter: loading state, prefilled Cet fields, option
 * visibility, and confirm, error and success dialogs.
 */
package com.midevio.worker.module.wages.cet.editcet;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.module.common.base.BaseView;

public interface EditCetView extends BaseView {
    void goBack();

    void toggleLoading(boolean showLoading);

    void showCetDaysOption(boolean isCDIInterim);

    /**
     * Receives true when the edited Cet's status is SUSPENDED_TEMP or SUSPENDED_DEF.
     */
    void showConfirmDialog(boolean isCetSuspended);

    void fillViews(Cet cet);

    void openErrorMessage();

    void showErrorDialog();

    void hideCETMission();

    void showSuccessDialog();
}
