/*
 * Drives the screen that picks the values of one filter facet. handleExtra must run first: it
 * parses the facet type, loads that facet's options and seeds selectedValues from the saved
 * filter. Item taps then replace the selection and clear taps empty it, and each change refreshes
 * the validate and clear controls through showSelection. onValidateClick copies the selection into
 * the matching field of the saved filter and saves the filter before going back.
 */
package com.midevio.worker.module.jobsearch.filterchoices;

import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.module.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Values of one filter facet: lists the facet's values from the last count request, keeps the
 * selection, and writes it into the current filter on validate.
 */
public final class JobSearchFilterChoicesPresenter extends BasePresenter {

    private final JobSearchFilterChoicesView view;
    /**
     * Stays null until handleExtra parses a known type; while it is null, onValidateClick skips
     * the save and only goes back.
     */
    private FilterType filterType;
    private final List<String> selectedValues = new ArrayList<>();

    public JobSearchFilterChoicesPresenter(JobSearchFilterChoicesView view) {
        this.view = view;
    }

    /**
     * An empty or unknown type name (the screen is already closing) shows nothing.
     */
    public void handleExtra(String filterTypeName) {
        try {
            filterType = FilterType.valueOf(filterTypeName);
        } catch (IllegalArgumentException e) {
            return;
        }
        view.setCustomTitle(filterType);
        List<FilterValue> values = getDataManagerAccessor().getFilterOptions(filterType);
        if (values == null || values.isEmpty()) {
            // With no options to choose from, the view shows an error, and onErrorConfirmClick
            // then leaves the screen.
            view.showError();
            return;
        }
        // Cleared before seeding, so a repeated handleExtra does not merge an older selection with
        // the saved one.
        selectedValues.clear();
        Filter filter = getDataManagerAccessor().getFilter();
        List<String> current = filter != null ? getValues(filter) : null;
        if (current != null) {
            selectedValues.addAll(current);
        }
        // The view receives a copy, so changes it makes to that list do not reach selectedValues.
        view.fillListOfFilterValue(filterType, values, new ArrayList<>(selectedValues));
        showSelection();
    }

    public void onItemClick(List<String> selection) {
        selectedValues.clear();
        selectedValues.addAll(selection);
        showSelection();
    }

    public void onClearClick() {
        selectedValues.clear();
        view.deselectAll();
        showSelection();
    }

    public void onValidateClick() {
        Filter filter = getDataManagerAccessor().getFilter();
        if (filter != null && filterType != null) {
            // An empty selection is written as null rather than an empty list; for example,
            // clearing every department calls setDepartments(null).
            List<String> values = selectedValues.isEmpty() ? null : new ArrayList<>(selectedValues);
            switch (filterType) {
                case EMPLOYMENT_TYPE:
                    filter.setEmploymentTypes(values);
                    break;
                case DEPARTMENT:
                    filter.setDepartments(values);
                    break;
                case SECTOR:
                    filter.setSectors(values);
                    break;
                case SUB_SECTOR:
                    filter.setSubSectors(values);
                    break;
            }
            getDataManagerAccessor().saveFilter(filter);
        }
        // Back is taken even when there was no filter or type to save.
        getNavigator().goBack();
    }

    public void onErrorConfirmClick() {
        getNavigator().goBack();
    }

    private void showSelection() {
        // The validate button is always shown and only its count changes; for example, two picked
        // values pass 2.
        view.toggleValidateButton(true, filterType, selectedValues.size());
        view.toggleClearFilter(!selectedValues.isEmpty());
    }

    private List<String> getValues(Filter filter) {
        switch (filterType) {
            case EMPLOYMENT_TYPE:
                return filter.getEmploymentTypes();
            case DEPARTMENT:
                return filter.getDepartments();
            case SECTOR:
                return filter.getSectors();
            case SUB_SECTOR:
                return filter.getSubSectors();
            default:
                // Any other type has no field in Filter, so nothing is preselected.
                return null;
        }
    }
}
