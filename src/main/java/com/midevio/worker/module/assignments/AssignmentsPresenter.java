/*
 * Loads one of three assignment tabs, chosen by an int state, and pages through passed
 * assignments. loadAssignments resets paging and fetches the chosen state. For passed (0), the
 * size of the first batch decides whether more pages exist. handleOnScrolled then requests further
 * pages at offset pageNumber * PAGE_SIZE until a short page arrives. isLoading keeps scroll events
 * from starting overlapping page requests.
 */
package com.midevio.worker.module.assignments;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.AssignmentStatus;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.DisposeEvent;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.List;

import kotlin.text.StringsKt;

public final class AssignmentsPresenter extends BasePresenter {

    /**
     * Items per page; a request's offset is pageNumber times this.
     */
    private static final int PAGE_SIZE = 20;

    private final AssignmentsView view;

    /**
     * Full pages loaded so far; reset to 0 when paging ends or restarts.
     */
    private int pageNumber;
    /**
     * While true, scrolling requests nothing; it starts true so nothing pages before the passed
     * tab has loaded.
     */
    private boolean paginationFinished = true;
    private boolean isLoading;
    /**
     * Selected tab: 0 passed, 1 ongoing, 2 future plus upcoming, as mapped in loadAssignments.
     */
    private int assignmentState = 1;

    public AssignmentsPresenter(AssignmentsView view) {
        this.view = view;
    }

    private void loadMorePassedAssignments() {
        isLoading = true;
        // After two full pages, pageNumber is 2, so this request starts at offset 40.
        autoDispose(getDataManagerAccessor().getPassedAssignments(pageNumber * PAGE_SIZE),
                this::handlePaginationSuccess,
                throwable -> handlePaginationError(throwable));
    }


    private void handlePaginationSuccess(List<Assignment> assignments) {
        isLoading = false;
        // Paging state is updated first so the view receives the new finished flag.
        managePassedAssignmentPagination(assignments.size());
        view.fillNextPassedAssignments(assignments, paginationFinished);
    }

    private void handlePaginationError(Throwable e) {
        isLoading = false;
        // A failed page stops paging until loadAssignments runs again.
        paginationFinished = true;
        pageNumber = 0;
        view.toggleLoading(false, true);
    }

    // A page shorter than PAGE_SIZE means there is nothing more to load
    private void managePassedAssignmentPagination(int sizeAssignments) {
        // For example, 20 items advance pageNumber by one; 7 items end paging and reset it.
        if (sizeAssignments < PAGE_SIZE) {
            paginationFinished = true;
            pageNumber = 0;
        } else {
            paginationFinished = false;
            pageNumber++;
        }
    }

    public void loadAssignments(int state) {
        assignmentState = state;
        // Reset so a tab switch carries no old paging; only state 0 can reopen it in
        // handleAssignmentsSuccess.
        paginationFinished = true;
        pageNumber = 0;
        view.toggleLoading(true, false);
        switch (state) {
            case 0:
                autoDispose(getDataManagerAccessor().getAssignments(AssignmentStatus.PASSED), this::handleAssignmentsSuccess, throwable -> handleAssignmentsError(throwable), Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
                break;
            case 1:
                autoDispose(getDataManagerAccessor().getAssignments(AssignmentStatus.ONGOING), this::handleAssignmentsSuccess, throwable -> handleAssignmentsError(throwable), Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
                break;
            case 2:
                // zip emits only when both requests have emitted, pairing their results in order
                // for the zipper to merge.
                Observable<List<Assignment>> observable = Observable.zip(
                        getDataManagerAccessor().getAssignments(AssignmentStatus.FUTURE),
                        getDataManagerAccessor().getAssignments(AssignmentStatus.UPCOMING),
                        AssignmentsPresenter$FutureOngoingZipper.INSTANCE);
                autoDispose(observable, it -> handleAssignmentsSuccess(it), it -> handleAssignmentsError(it), Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
                break;
        }
    }

    private void handleAssignmentsError(Throwable e) {
        view.toggleLoading(false, true);
    }

    // Loads the next page once the list is scrolled close to its end
    public void handleOnScrolled(int totalItemCount, int lastVisibleItem) {
        // With 40 items, last visible index 38 triggers a load (38 + 2 >= 40); index 37 does not.
        if (!isLoading && !paginationFinished && lastVisibleItem + 2 >= totalItemCount) {
            loadMorePassedAssignments();
        }
    }

    public void onCardClick(String assignmentId) {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENTS_GOTO_ASSIGNMENT_DETAILS, assignmentId);
        if (assignmentId != null) {
            // Same slash-to-dash conversion as the pager before opening details.
            getNavigator().goToAssignmentDetails(StringsKt.replace(assignmentId, "/", "-", false));
        }
    }

    private void handleAssignmentsSuccess(List<Assignment> assignments) {
        view.toggleLoading(false, false);
        // Shows the empty message for a null or empty list.
        view.showEmptyAssignmentsMessage(!(assignments != null && !assignments.isEmpty()));
        if (assignmentState == 0) {
            // Only the passed tab pages; a null list counts as 0 items, which ends paging.
            managePassedAssignmentPagination(assignments != null ? assignments.size() : 0);
        }
        view.fillUIList(assignments, paginationFinished);
    }
}
