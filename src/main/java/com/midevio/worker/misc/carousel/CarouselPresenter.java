/*
 * Presenter for the assignment carousel. onAttach shows loading and subscribes asynchronously to
 * the data manager's assignments. Results go to AssignmentsConsumer, which drops PASSED entries
 * and shows either the list or the empty state, and errors go to ErrorConsumer, which shows the
 * error state. Every subscription is held in one CompositeDisposable that onDetach clears. The
 * click handlers log analytics and hand off to the navigator.
 */
package com.midevio.worker.misc.carousel;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.AssignmentStatus;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.base.ViewBoundPresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.utils.AsyncUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CarouselPresenter extends ViewBoundPresenter<CarouselView> {
    private CompositeDisposable subscriptions;

    public final void onAssignmentClick(Assignment assignment) {
        // The event is logged before the null check, so it is sent even when the id is null and no
        // navigation happens.
        Analytics.logEvent(AnalyticsEvent.CAROUSEL_GOTO_ASSIGNMENT_DETAILS, assignment.getAssignmentId());

        String contractId = assignment.getAssignmentId();
        if (contractId != null) {
            // Slashes in the id are replaced by dashes
            this.getNavigator().goToAssignmentDetails(contractId.replace("/", "-"));
        }
    }

    public final void onAssignmentsClick() {
        this.getNavigator().goToAssignments();
    }

    public void onAttach() {
        CarouselView viewContract = this.getView();
        viewContract.showLoading();
        // The disposable is kept in subscriptions so onDetach can cancel the load. Without it,
        // results could reach the view after detach.
        subscriptions.add(AsyncUtils.asyncObservable(this.getDataManagerAccessor().getAssignments()).subscribe(new AssignmentsConsumer<List<Assignment>>(viewContract), new ErrorConsumer<Throwable>(viewContract)));
    }

    public void onDetach() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable for the next onAttach.
        subscriptions.clear();
    }

    static final class AssignmentsConsumer<T> implements Consumer<List<Assignment>> {
        final CarouselView view;

        AssignmentsConsumer(CarouselView view) {
            this.view = view;
        }

        public final void onAssignmentsLoaded(List<Assignment> assignments) {
            // The carousel shows the ongoing, upcoming and future assignments; the passed ones are left out.
            List<Assignment> current = new ArrayList<>();
            for (Assignment assignment : assignments) {
                if (assignment.getStatus() != AssignmentStatus.PASSED) {
                    current.add(assignment);
                }
            }
            // The empty state appears both for an empty input list and when every assignment is
            // PASSED.
            if (current.isEmpty()) {
                view.showEmptyAssignments();
            } else {
                view.showAssignments(current);
            }
        }

        @Override
        public void accept(List<Assignment> assignments) {
            onAssignmentsLoaded(assignments);
        }
    }

    static final class ErrorConsumer<T> implements Consumer<Throwable> {
        final CarouselView view;

        ErrorConsumer(CarouselView view) {
            this.view = view;
        }

        @Override
        public final void accept(Throwable error) {
            view.showError();
        }
    }

    public CarouselPresenter(BaseActivity activity, CarouselView view) {
        super(activity, view);
        // The container is created here, so it exists before the first onAttach adds to it.
        this.subscriptions = new CompositeDisposable();
    }
}
