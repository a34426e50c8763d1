package com.midevio.worker.module.requestpayment;

import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

/**
 * Screen contract driven by RequestPaymentPresenter.
 */
public abstract interface RequestPaymentView extends BaseView {
    
    /**
     * Set to true before each request and to false by the success and error handlers.
     */
    public abstract void setLoading(boolean isLoading);
    
    public abstract void showInvalidAmount();
    
    public abstract void showAmountTooHigh();
    
    public abstract void showAmountTooLow();
    
    public abstract void showBranches(List<String> branches);
    
    /**
     * monthLabel is a French month name, and rpTotal is the branch total as text.
     */
    public abstract void showConfirmDialog(String rpValue, String agency, String monthLabel, String rpTotal, RequestStatus requestAdvanceStatus);
    
    public abstract void showSaved(String rpValue, String datePayment);
    
    public abstract void showError();
    
    public abstract void showRequestSubmitted();
    
    /**
     * requestRejected is true only when the branch status is 2.
     */
    public abstract void showAmountExceeded(String maxAmount, String agency, String rpValue, RequestStatus requestAdvanceStatus, boolean requestRejected);
}
