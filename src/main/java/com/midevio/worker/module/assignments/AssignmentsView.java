/*
 * Screen contract for an assignments tab: fills the list, appends passed pages, and toggles
 * loading and the empty message. paginationFinished tells whether more pages may follow.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface AssignmentsView extends BaseView {
    void fillNextPassedAssignments(List<Assignment> assignments, boolean paginationFinished);

    void toggleLoading(boolean isLoading, boolean isCriticalCase);

    void fillUIList(List<Assignment> assignments, boolean paginationFinished);

    void showEmptyAssignmentsMessage(boolean isVisible);
}
