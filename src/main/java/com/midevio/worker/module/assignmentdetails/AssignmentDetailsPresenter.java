/*
 * Loads one assignment's details by id and turns taps on the details screen into analytics events
 * and navigator actions such as calls, map routes, emails, calendar entries and sharing.
 * handleExtras must be called first: it stores the request key and starts the load, and
 * onRetryClick reuses that key. A successful load stores the assignment and profile name that the
 * click handlers read, and most handlers do nothing while no assignment is loaded. The same
 * success step starts a second request that geocodes the customer address so the view can show a
 * map.
 */
package com.midevio.worker.module.assignmentdetails;

import android.util.Pair;

import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.util.Utils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class AssignmentDetailsPresenter extends BasePresenter {

    private final AssignmentDetailsView view;
    /**
     * Null until the first successful load. Every handler that reads it checks for null first,
     * except onAbsentClick and onRetardClick, which fall back to a null recipient instead.
     */
    private Assignment assignment;
    /**
     * The id in its request form, with dashes turned into slashes, kept so onRetryClick can repeat
     * the request.
     */
    private String assignmentIdKey;
    /**
     * The first element of the details result, passed into the absence and late mail drafts.
     */
    private String profileName;

    public AssignmentDetailsPresenter(AssignmentDetailsView view) {
        super();
        this.view = view;
    }

    /**
     * Leaves the loading state on with its second flag set, unlike (true, false) while loading and
     * (false, false) after success.
     */
    private void handleAssignmentDetailsError() {
        this.view.toggleLoading(true, true);
    }

    public final void handleAbsentClick() {
        // The analytics event is logged even when no assignment is loaded and nothing else
        // happens.
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_SEND_ABSENCE);
        if (this.assignment != null) {
            String customerName = this.assignment.getCustomerName();
            String qualification = this.assignment.getQualification();
            String assignmentId = this.assignment.getAssignmentId();
            this.view.navigationToMailAbsent(this.profileName, customerName, qualification, assignmentId);
        }
    }

    public final void handleAgendaClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_ADD_TO_SCHEDULE);
        if (this.assignment != null) {
            this.view.navigationInsertIntoAgenda(this.assignment);
        }
    }

    public final void handleRetardClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_SEND_LATE);
        if (this.assignment != null) {
            String customerName = this.assignment.getCustomerName();
            String qualification = this.assignment.getQualification();
            String assignmentId = this.assignment.getAssignmentId();
            this.view.navigationToMailRetard(this.profileName, customerName, qualification, assignmentId);
        }
    }

    public final void handleShareClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_SHARE_ASSIGNMENT);
        if (this.assignment != null) {
            this.view.navigationToMailShare(this.assignment);
        }
    }

    public final void onCallAgencyClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_CALL_AGENCY_CONTACT);
        if (assignment != null) {
            String phone = assignment.getBranchPhone();
            if (phone != null) {
                // A missing branch phone makes the tap do nothing beyond the analytics event.
                getNavigator().callPhone(phone);
            }
        }
    }

    public final void onCallContactClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_CALL_CUSTOMER_CONTACT);
        if (assignment != null) {
            String phone = assignment.getCustomerPhone();
            if (phone != null) {
                getNavigator().callPhone(phone);
            }
        }
    }

    public final void onGoToAgencyAddressClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_ROUTE_TO_AGENCY);
        if (assignment != null) {
            Address address = assignment.getBranchAddress();
            if (address != null) {
                // Maps receive the address as one comma-separated string built by
                // Utils.formatAddressWithComma.
                getNavigator().openMaps(Utils.INSTANCE.formatAddressWithComma(address));
            }
        }
    }

    public final void onGoToAgencyEmailClick() {
        if (assignment != null) {
            String email = assignment.getBranchEmail();
            if (email != null) {
                getNavigator().sendEmail(email);
            }
        }
    }

    public final void onGoToContactAddressClick() {
        Analytics.logEvent(AnalyticsEvent.ASSIGNMENT_DETAILS_ROUTE_TO_CUSTOMER);
        if (assignment != null) {
            Address address = assignment.getCustomerAddress();
            if (address != null) {
                getNavigator().openMaps(Utils.INSTANCE.formatAddressWithComma(address));
            }
        }
    }

    public final void onRetryClick() {
        // Repeats the last request with the stored key, which is null if handleExtras has not run.
        loadAssignment(assignmentIdKey);
    }

    private void loadAssignment(String idAssignment) {
        // With a null id, for example onRetryClick before handleExtras, the loading state is
        // switched on and no request is sent, so nothing here switches it off again.
        this.view.toggleLoading(true, false);
        if (idAssignment != null) {
            autoDispose(getDataManagerAccessor().getAssignmentDetails(idAssignment),
                    stringAssignmentPair -> handleAssignmentDetailsSuccess(stringAssignmentPair),
                    e -> handleAssignmentDetailsError());
        }
    }

    public final void handleExtras(String idAssignment) {
        Intrinsics.checkParameterIsNotNull(idAssignment, "idAssignment");
        // Replaces every dash, so an id "12-34-5" becomes the key "12/34/5".
        this.assignmentIdKey = StringsKt.replace(idAssignment, "-", "/", false);
        this.loadAssignment(this.assignmentIdKey);
    }

    public final void onAbsentClick(String mailObject, String mailBody) {
        // The recipient is the branch email, or null when no assignment is loaded.
        getNavigator().sendEmail(mailObject, mailBody, assignment != null ? assignment.getBranchEmail() : null);
    }

    public final void onRetardClick(String mailObject, String mailBody) {
        getNavigator().sendEmail(mailObject, mailBody, assignment != null ? assignment.getBranchEmail() : null);
    }

    private void handleAssignmentDetailsSuccess(Pair<String, Assignment> stringAssignmentPair) {
        // The pair carries the profile name first and the assignment second.
        this.assignment = stringAssignmentPair.second;
        this.profileName = stringAssignmentPair.first;

        this.view.toggleLoading(false, false);
        // The view gets fillUIView even if the result holds no assignment; only the map request
        // depends on one.
        this.view.fillUIView(this.assignment);

        if (this.assignment != null) {
            Address address = this.assignment.getCustomerAddress();
            if (address != null) {
                // A geocoding failure is only logged through ErrorLogger; the loading state and
                // the rest of the screen stay as they are.
                autoDispose(getDataManagerAccessor().getCoordinates(Utils.INSTANCE.formatAddressWithComma(address)),
                        it -> view.displayMap(it),
                        AssignmentDetailsPresenter.ErrorLogger.INSTANCE);
            }
        }
    }

    public final void onAgendaClick(String agendaTitle, Calendar startDate, Calendar endDate, String location,
                       String agendaDescription) {
        getNavigator().addToCalendar(agendaTitle, startDate, endDate, location, agendaDescription);
    }

    public final void onShareClick(String mailObject, String mailBody) {
        getNavigator().shareText(mailObject, mailBody);
    }

    /**
     * One shared instance serves as the error callback for the coordinates request, logging the
     * throwable through Timber.
     */
    private final static class ErrorLogger<T> implements Consumer<Throwable> {
        public static final AssignmentDetailsPresenter.ErrorLogger INSTANCE = new AssignmentDetailsPresenter.ErrorLogger();

        @Override
        public final void accept(Throwable e) {
            Timber.e(e);
        }
    }
}
