/*
 * Screen operations the job search filter presenter calls to show loading, the per-type filter
 * buttons, the sort order and the submit count.
 */
package com.midevio.worker.module.jobsearchfilter;

public abstract interface JobSearchFilterView extends com.midevio.worker.module.common.base.BaseView {
    
    /**
     * The presenter passes (true, false) while fetching values, (false, false) on success and
     * (false, true) on failure.
     */
    public abstract void toggleLoading(boolean isLoading, boolean isError);
    
    public abstract void showErrorDialog();
    
    public abstract void toggleEmploymentTypeButton(boolean enabled, int labelCount);
    
    public abstract void toggleDepartmentButton(boolean active, int count);
    
    public abstract void toggleSectorButton(boolean active, int count);
    
    public abstract void toggleSubSectorButton(boolean active, int count);
    
    public abstract void toggleClearFilter(boolean enabled);
    
    public abstract void checkRelevantOrderType();
    
    public abstract void checkPublicationOrderType();
    
    public abstract void setSubmitButtonText(int count);
}
