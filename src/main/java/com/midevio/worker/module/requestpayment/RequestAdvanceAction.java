/*
 * A deferred completion callback: it holds the branch, amount text and status chosen for one
 * advance request, and when run it passes them to the presenter's success handler.
 */
package com.midevio.worker.module.requestpayment;

final class RequestAdvanceAction implements io.reactivex.rxjava3.functions.Action {
    final com.midevio.worker.data.model.Branch branch;
    final RequestPaymentPresenter presenter;
    final java.lang.String rpValue;
    final com.midevio.worker.data.model.RequestStatus requestAdvanceStatus;
    
    @Override
    public final void run() {
        // This runs when the repository's requestAdvance completes without error. The status
        // passed on is the caller's status, not the one sent.
        RequestPaymentPresenter.access$handleRequestPaymentSuccess(presenter, branch, rpValue, requestAdvanceStatus);
    }
    
    RequestAdvanceAction(com.midevio.worker.data.model.Branch branch, RequestPaymentPresenter presenter, java.lang.String rpValue, com.midevio.worker.data.model.RequestStatus requestAdvanceStatus) {
        super();
        this.branch = branch;
        this.presenter = presenter;
        this.rpValue = rpValue;
        this.requestAdvanceStatus = requestAdvanceStatus;
    }
}
