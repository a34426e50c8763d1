/*
 * Drives a pager screen that either refreshes the assignment list or, given a contract code, looks
 * up the matching assignment id and opens its details. handleExtras stores the code and starts the
 * lookup, and onResume skips the refresh while a code is pending. Both lookup outcomes clear the
 * code, so later resumes refresh again. Loading is shown before each request and cleared in every
 * result handler.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import kotlin.text.StringsKt;

public final class AssignmentsPagerPresenter extends BasePresenter {

    private final AssignmentsPagerView view;
    /**
     * Pending code from handleExtras; null or empty means none, and it is set back to null when
     * the lookup ends.
     */
    private String contractCode;

    public AssignmentsPagerPresenter(AssignmentsPagerView view) {
        this.view = view;
    }

    private void toAssignmentDetails(String assignmentId) {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENTS_GOTO_ASSIGNMENT_DETAILS, contractCode);
        if (assignmentId != null) {
            // Slashes become dashes before navigating, so "A/12/3" opens "A-12-3".
            getNavigator().goToAssignmentDetails(StringsKt.replace(assignmentId, "/", "-", false));
        } else {
            view.showNoContractCode();
        }
        // Cleared so the next onResume reloads the list instead of waiting on an old code.
        contractCode = null;
    }

    private void checkContractCodeExist() {
        view.setLoadingState(true, false);
        // A found id goes to handleIdAssignmentsSuccess, which navigates; a failure goes to
        // handleUdAssignmentError.
        autoDispose(getDataManagerAccessor().getAssignmentIdByContractCode(contractCode),
                it -> handleIdAssignmentsSuccess(it),
                it -> handleUdAssignmentError(it));
    }

    private void handleAssignmentsError() {
        // The second flag marks this refresh failure as the critical case.
        view.setLoadingState(false, true);
    }

    private void handleAssignmentsSuccess() {
        view.setLoadingState(false, false);
        view.onAssignmentsLoaded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a pending contract code, the assignments are refreshed instead
        if (contractCode == null || contractCode.length() == 0) {
            loadAssignments();
        }
    }

    private void handleIdAssignmentsSuccess(String idAssignment) {
        view.setLoadingState(false, false);
        view.onAssignmentsLoaded();
        // Navigation happens only after the screen has been marked loaded.
        toAssignmentDetails(idAssignment);
    }

    public void loadAssignments() {
        view.setLoadingState(true, false);
        autoDispose(getDataManagerAccessor().refreshAssignments(), this::handleAssignmentsSuccess, throwable -> handleAssignmentsError());
    }

    private void handleUdAssignmentError(Throwable e) {
        // A failed lookup is not critical: the screen is marked loaded, the missing-code message
        // shows and the code is dropped.
        view.setLoadingState(false, false);
        view.onAssignmentsLoaded();
        view.showNoContractCode();
        contractCode = null;
    }

    public void handleExtras(String contractCode) {
        // Stored first because checkContractCodeExist reads the field for its request.
        this.contractCode = contractCode;
        checkContractCodeExist();
    }
}
