package com.midevio.worker.module.jobsearchfilter;

public abstract interface JobSearchFilterView extends com.midevio.worker.module.common.base.BaseView {
    
    /**
     * Called with (true, false) when loading starts, (false, false) on success and (false, true)
     * on failure.
     */
    public abstract void setLoadingState(boolean isLoading, boolean isError);
    
    public abstract void showErrorDialog();
    
    /**
     * Takes whether the type has any values, then how many are selected (0 when none).
     */
    public abstract void setEmploymentTypeButtons(boolean enabled, int labelCount);
    
    public abstract void setDepartmentButtons(boolean active, int count);
    
    public abstract void setSectorButtons(boolean active, int count);
    
    public abstract void setSubSectorButtons(boolean active, int count);
    
    public abstract void setClearButtonVisible(boolean enabled);
    
    public abstract void setRelevantChecked();
    
    public abstract void setPublicationDateChecked();
    
    public abstract void setResultCount(int count);
}
