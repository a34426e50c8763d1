/*
 * Drives the advance-request screen. loadAgency fetches branches, fills the spinner with their
 * labels and stores each Branch under its label in branchMap. handleRequest and sendRequestPayment
 * later use that map to resolve the chosen agency. handleRequest checks the typed amount and shows
 * one of three things: an error, the over-limit prompt, or a confirmation dialog built by
 * submitRequest. sendRequestPayment then calls the repository, and on completion
 * handleRequestPaymentSuccess picks the success message. Both the branch fetch and the advance
 * request hide the loading indicator in their success and error handlers.
 */
package com.midevio.worker.module.requestpayment;

import com.midevio.worker.data.model.Branch;
import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.util.Utils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class RequestPaymentPresenter extends BasePresenter {
    private final RequestPaymentView view;
    /**
     * Maps each label to its branch; handleAgencySuccess fills it. The agency string passed back
     * in must match a label exactly, or handleRequest and sendRequestPayment do nothing with it.
     */
    private final HashMap<String, Branch> branchMap;
    
    public RequestPaymentPresenter(RequestPaymentView view) {
        super();
        this.view = view;
        this.branchMap = new HashMap<>();
    }
    
    // Accessors for the private handlers, used by the subscription callbacks.
    public static final void access$handleAgencySuccess(RequestPaymentPresenter presenter, List<Branch> branches) {
        presenter.handleAgencySuccess(branches);
    }
    
    /**
     * Shows loading, then subscribes to the branch list through BasePresenter.autoDispose. Results
     * go to handleAgencySuccess and failures go to handleError.
     */
    public final void loadAgency() {
        view.toggleLoading(true);
        // Kotlin default-argument overload; the mask selects the defaulted parameters.
        BasePresenter.autoDispose(this, getDataManagerAccessor().getBranches(), new Consumer<List<Branch>>() {
            @Override
            public void accept(List<Branch> branches) {
                RequestPaymentPresenter.access$handleAgencySuccess(RequestPaymentPresenter.this, branches);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                RequestPaymentPresenter.access$handleError(RequestPaymentPresenter.this, e);
            }
        }, null, null, 12, null);
    }
    
    public final void onBackClick() {
        getNavigator().goBack();
    }
    
    public static final void access$handleError(RequestPaymentPresenter presenter, Throwable e) {
        presenter.handleError(e);
    }
    
    public static final void access$handleRequestPaymentSuccess(RequestPaymentPresenter presenter, Branch branch, String rpValue, RequestStatus requestAdvanceStatus) {
        presenter.handleRequestPaymentSuccess(branch, rpValue, requestAdvanceStatus);
    }
    
    /**
     * A branch with a null label is skipped entirely. If two branches share a label, both labels
     * reach the spinner but the map keeps only the later branch.
     */
    private final void handleAgencySuccess(List<Branch> branches) {
        view.toggleLoading(false);
        List<String> names = new ArrayList<>();
        for (Branch branch : branches) {
            String name = branch.getBranchLabel();
            if (name != null) {
                names.add(name);
                branchMap.put(name, branch);
            }
        }
        view.fillUISpinner(names);
    }
    
    /**
     * The throwable is not inspected, so every failure produces the same generic error display.
     */
    private final void handleError(Throwable e) {
        view.toggleLoading(false);
        view.displayError();
    }
    
    /**
     * An unknown agency logs the analytics event and does nothing else. Examples: "abc" gives
     * showAmountEmpty and "15" gives error 21. "500" with maxAmount 300 gives the over-limit
     * prompt with PENDING. "200" within the limit gives the confirmation with PENDING when
     * paymentType is non-zero, or SAVED when it is 0.
     */
    public final void handleRequest(String agency, String rpValue) {
        Analytics.logEvent(AnalyticsEvent.REQUEST_PAYMENTS_REQUEST_ADVANCE);
        Branch branch = branchMap.get(agency);
        if (branch != null) {
            Integer amount = StringsKt.toIntOrNull(rpValue);
            if (amount != null) {
                int intValue = amount.intValue();
                // Requested amount must lie between 21 and 2000.
                if (intValue < 21) {
                    view.showAmountError21();
                } else if (intValue > 2000) {
                    view.showAmountError2000();
                } else if (intValue > branch.getMaxAmount()) {
                    view.showRequestExceedMax(String.valueOf(branch.getMaxAmount()), agency, rpValue, RequestStatus.PENDING, branch.getRequestStatus() == 2);
                } else if (branch.getPaymentType() != 0) {
                    submitRequest(agency, rpValue, branch, RequestStatus.PENDING);
                } else {
                    submitRequest(agency, rpValue, branch, RequestStatus.SAVED);
                }
            } else {
                view.showAmountEmpty();
            }
        }
    }
    
    /**
     * Hands the dialog the agency, amount text and status, which sendRequestPayment takes as its
     * arguments.
     */
    private final void submitRequest(String agency, String rpValue, Branch branch, RequestStatus requestAdvanceStatus) {
        int month = branch.getPayMonth();
        Calendar instance = Calendar.getInstance();
        // The day is set to 1 before the month. Otherwise a lenient Calendar on the 31st would
        // roll a 30-day month forward, and payMonth 4 would display as mai.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // payMonth is 1-based while Calendar.MONTH is 0-based, so payMonth 3 becomes 2 and
        // displays as mars.
        instance.set(Calendar.MONTH, month - 1);
        String monthLabel = instance.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE);
        String payYear = String.valueOf(branch.getPayYear());
        view.showConfirmDialog(rpValue, agency, monthLabel, payYear, requestAdvanceStatus);
    }
    
    /**
     * rpValue should be a number already accepted by handleRequest, since Integer.parseInt throws
     * NumberFormatException on other text.
     */
    public final void sendRequestPayment(String agency, String rpValue, RequestStatus requestAdvanceStatus) {
        view.toggleLoading(true);
        Branch branch = branchMap.get(agency);
        if (branch != null) {
            int amount = Integer.parseInt(rpValue);
            // An amount above maxAmount is sent as OVER_AMOUNT; for example, 500 with a maximum of
            // 300. The success action still gets the caller's status, so the message shown follows
            // that status.
            RequestStatus status = amount > branch.getMaxAmount() ? RequestStatus.OVER_AMOUNT : requestAdvanceStatus;
            WorkerRepository repository = getDataManagerAccessor();
            // On completion, RequestAdvanceAction forwards the captured branch, amount text and
            // status to handleRequestPaymentSuccess.
            BasePresenter.autoDispose(this, repository.requestAdvance(branch, amount, status),
                    new RequestAdvanceAction(branch, this, rpValue, requestAdvanceStatus), new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    RequestPaymentPresenter.access$handleError(RequestPaymentPresenter.this, e);
                }
            }, null, 4, null);
        }
    }
    
    private final void handleRequestPaymentSuccess(Branch branch, String rpValue, RequestStatus requestAdvanceStatus) {
        Analytics.logEvent(AnalyticsEvent.REQUEST_PAYMENTS_REQUEST_ADVANCE_SUCCESS);
        view.toggleLoading(false);
        // SAVED requests show the amount and a payment date. Any other status, PENDING included,
        // shows the waiting message.
        if (requestAdvanceStatus == RequestStatus.SAVED) {
            view.displaySuccess(rpValue, buildDatePayment(branch));
        } else {
            view.displaySuccessWaiting();
        }
    }
    
    // Uses the first payment date while it is still ahead, otherwise the second one.
    private final String buildDatePayment(Branch branch) {
        Calendar firstDate = branch.getPaymentDate1();
        Calendar secondDate = branch.getPaymentDate2();
        // Calendar.before returns false for a null argument, so a missing first date falls through
        // to the second date. A null second date reaches Utils as null.
        boolean before = Calendar.getInstance().before(firstDate);
        return before ? Utils.getDateWithFormat(firstDate != null ? firstDate.getTime() : null, Utils.FormatDate.DATE_5)
                : Utils.getDateWithFormat(secondDate != null ? secondDate.getTime() : null, Utils.FormatDate.DATE_5);
    }
}
