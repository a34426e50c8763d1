/*
 * Screen contract for the pager: loading flags, loaded notice, missing-code message.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.module.common.base.BaseView;

public interface AssignmentsPagerView extends BaseView {
    void showNoContractCode();

    void setLoadingState(boolean isLoading, boolean isCriticalCase);

    void onAssignmentsLoaded();
}
