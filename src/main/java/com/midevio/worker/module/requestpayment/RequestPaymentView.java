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
    public abstract void toggleLoading(boolean show);
    
    public abstract void showAmountEmpty();
    
    public abstract void showAmountError2000();
    
    public abstract void showAmountError21();
    
    public abstract void fillUISpinner(List<String> branchLabels);
    
    /**
     * monthLabel is a French month name, and payYear is the branch pay year as text.
     */
    public abstract void showConfirmDialog(String rpValue, String agency, String monthLabel, String payYear, RequestStatus requestAdvanceStatus);
    
    public abstract void displaySuccess(String amount, String datePayment);
    
    public abstract void displayError();
    
    public abstract void displaySuccessWaiting();
    
    /**
     * isPaymentPeriod is true only when the branch status is 2.
     */
    public abstract void showRequestExceedMax(String maxAmount, String agency, String rpValue, RequestStatus pending, boolean isPaymentPeriod);
}
