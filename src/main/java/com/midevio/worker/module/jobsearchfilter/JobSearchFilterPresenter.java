package com.midevio.worker.module.jobsearchfilter;

import android.util.Pair;

import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import timber.log.Timber;

@Metadata(d1 = {"\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\f\u001a\u00020\rH\u0002J\u0006\u0010\u000e\u001a\u00020\rJ\u0006\u0010\u000f\u001a\u00020\rJ\u000e\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\tJ\u0010\u0010\u0012\u001a\u00020\r2\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J.\u0010\u0015\u001a\u00020\r2$\u0010\u0016\u001a \u0012\u0016\u0012\u0014\u0012\u0004\u0012\u00020\t\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\b\u0012\u0004\u0012\u00020\u00180\u0017H\u0002J\u0006\u0010\u0019\u001a\u00020\rJ\u0006\u0010\u001a\u001a\u00020\rJ\b\u0010\u001b\u001a\u00020\rH\u0016J\u0006\u0010\u001c\u001a\u00020\rJ\u0006\u0010\u001d\u001a\u00020\rJ\b\u0010\u001e\u001a\u00020\rH\u0002J\b\u0010\u001f\u001a\u00020\rH\u0002R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0007\u001a\u0016\u0012\u0004\u0012\u00020\t\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 "}, d2 = {"Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterView;", "(Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterView;)V", "filter", "Lcom/midevio/worker/data/model/Filter;", "filterValuesMap", "Ljava/util/HashMap;", "Lcom/midevio/worker/data/model/FilterType;", "", "Lcom/midevio/worker/data/model/FilterValue;", "getFilterValues", "", "onClearFilterClick", "onErrorDialogConfirmClick", "onFilterClick", "filterType", "onFilterValuesError", "throwable", "", "onFilterValuesSuccess", "filterValuesData", "Landroid/util/Pair;", "", "onOrderByDateChecked", "onOrderByRelevanceChecked", "onResume", "onRetryClick", "onSubmitClick", "prepareOrderType", "showFilterButtons", "app_prodRelease"}, mv = {1, 1, 16})
public final class JobSearchFilterPresenter extends com.midevio.worker.module.common.base.BasePresenter {
    private final com.midevio.worker.module.jobsearchfilter.JobSearchFilterView view;
    private com.midevio.worker.data.model.Filter filter;
    private java.util.HashMap<com.midevio.worker.data.model.FilterType, java.util.List<com.midevio.worker.data.model.FilterValue>> filterValuesMap;
    
    public JobSearchFilterPresenter(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.module.jobsearchfilter.JobSearchFilterView view) {
        super();
        this.view = view;
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        filter = getDataManagerAccessor().getFilter();
        if (filter != null) {
            getFilterValues();
        } else {
            view.showErrorDialog();
        }
    }
    
    private final void onFilterValuesSuccess(android.util.Pair<java.util.HashMap<com.midevio.worker.data.model.FilterType, java.util.List<com.midevio.worker.data.model.FilterValue>>, java.lang.Integer> filterValuesData) {
        view.toggleLoading(false, false);
        filterValuesMap = filterValuesData.first;
        showFilterButtons();
        prepareOrderType();
        view.setSubmitButtonText(filterValuesData.second);
        Filter filter = this.filter;
        List<String> departments = filter != null ? filter.getDepartments() : null;
        List<String> employmentTypes = filter != null ? filter.getEmploymentTypes() : null;
        List<String> sectors = filter != null ? filter.getSectors() : null;
        List<String> subSectors = filter != null ? filter.getSubSectors() : null;
        // The clear button is shown as soon as any filter list has a selection
        boolean hasSelectedValues = (departments != null && !departments.isEmpty())
                || (employmentTypes != null && !employmentTypes.isEmpty())
                || (sectors != null && !sectors.isEmpty())
                || (subSectors != null && !subSectors.isEmpty());
        view.toggleClearFilter(hasSelectedValues);
    }
    
    private final void onFilterValuesError(java.lang.Throwable throwable) {
        view.toggleLoading(false, true);
        Timber.e(throwable);
    }
    
    private final void showFilterButtons() {
        Filter filter = this.filter;
        List<String> employmentTypes = filter != null ? filter.getEmploymentTypes() : null;
        List<String> departments = filter != null ? filter.getDepartments() : null;
        List<String> sectors = filter != null ? filter.getSectors() : null;
        List<String> subSectors = filter != null ? filter.getSubSectors() : null;
        HashMap<FilterType, List<FilterValue>> filterValuesMap = this.filterValuesMap;
        List<FilterValue> employmentTypeValues = filterValuesMap != null ? filterValuesMap.get(FilterType.EMPLOYMENT_TYPE) : null;
        List<FilterValue> departmentValues = filterValuesMap != null ? filterValuesMap.get(FilterType.DEPARTMENT) : null;
        List<FilterValue> sectorValues = filterValuesMap != null ? filterValuesMap.get(FilterType.SECTOR) : null;
        List<FilterValue> subSectorValues = filterValuesMap != null ? filterValuesMap.get(FilterType.SUB_SECTOR) : null;
        view.toggleEmploymentTypeButton(!(employmentTypeValues == null || employmentTypeValues.isEmpty()),
                employmentTypes != null ? employmentTypes.size() : 0);
        view.toggleDepartmentButton(!(departmentValues == null || departmentValues.isEmpty()),
                departments != null ? departments.size() : 0);
        view.toggleSectorButton(!(sectorValues == null || sectorValues.isEmpty()),
                sectors != null ? sectors.size() : 0);
        view.toggleSubSectorButton(!(subSectorValues == null || subSectorValues.isEmpty()),
                subSectors != null ? subSectors.size() : 0);
    }
    
    private final void prepareOrderType() {
        Filter filter = this.filter;
        Filter.OrderType orderType = filter != null ? filter.getOrderType() : null;
        if (orderType != null) {
            switch (orderType) {
                case RELEVANT:
                    view.checkRelevantOrderType();
                    break;
                case PUBLICATION_DATE:
                    view.checkPublicationOrderType();
                    break;
                default:
                    break;
            }
        }
    }
    
    private final void getFilterValues() {
        view.toggleLoading(true, false);
        Filter filter = this.filter;
        if (filter != null) {
            BasePresenter.autoDispose(this, getDataManagerAccessor().getFilterValues(filter),
                    new Consumer<Pair<HashMap<FilterType, List<FilterValue>>, Integer>>() {
                        @java.lang.Override()
                        public void accept(Pair<HashMap<FilterType, List<FilterValue>>, Integer> filterValuesData) {
                            onFilterValuesSuccess(filterValuesData);
                        }
                    }, new Consumer<Throwable>() {
                        @java.lang.Override()
                        public void accept(Throwable e) {
                            onFilterValuesError(e);
                        }
                    }, null, null, 12, null);
        }
    }
    
    public final void onRetryClick() {
        getFilterValues();
    }
    
    public final void onOrderByRelevanceChecked() {
        Filter filter = this.filter;
        if (filter != null) {
            filter.setOrderType(Filter.OrderType.RELEVANT);
        }
    }
    
    public final void onOrderByDateChecked() {
        Filter filter = this.filter;
        if (filter != null) {
            filter.setOrderType(Filter.OrderType.PUBLICATION_DATE);
        }
    }
    
    public final void onSubmitClick() {
        Filter filter = this.filter;
        if (filter != null) {
            getDataManagerAccessor().saveFilter(filter);
        }
        getNavigator().finishWithResult();
    }
    
    public final void onFilterClick(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.FilterType filterType) {
        getNavigator().openFilterValues(filterType.name());
    }
    
    public final void onClearFilterClick() {
        Filter filter = this.filter;
        if (filter != null) {
            filter.setEmploymentTypes(null);
            filter.setDepartments(null);
            filter.setSectors(null);
            filter.setSubSectors(null);
        }
        getFilterValues();
    }
    
    public final void onErrorDialogConfirmClick() {
        getNavigator().goBack();
    }
}
