/*
 * Declares the screen operations CetPresenter drives: the loading and progress state, visibility
 * of the record, unblock list, buttons and footer, the suspended state, and dialogs, warnings and
 * error messages.
 */
package com.midevio.worker.module.wages.cet;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface CetView extends BaseView {

    void showConfirmDeleteDialog();

    void setSuspended(boolean suspended);

    void showErrorMessage(String msg);

    /**
     * CetPresenter passes (true, false) while a request runs, (false, false) when it ends, and
     * (true, true) when loading the record fails.
     */
    void setLoadingState(boolean isUserVisibleContent, boolean isUserNotAgent);

    void showCet(Cet cet);

    void setUnblocksVisible(boolean isVisible, boolean isEnabled);

    void showUnblocks(List<CetUnblock> unblocks, boolean isUpdateEnabled);

    void setCetVisible(boolean isVisibleCet);

    /**
     * CetPresenter passes the not-suspended flag first and the update-enabled flag second.
     */
    void setActionsEnabled(boolean isInitials, boolean visible);

    void setFooterVisible(boolean isFooterVisible);

    void hideProgress();

    void setButtonsVisible(boolean isButtonsVisible);

    void showReleaseLimitWarning();
}
