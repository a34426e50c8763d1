/*
 * Screen contract for the facet value picker: the presenter sets the title, fills the list with
 * the options and the preselected values, and shows or hides the clear and validate controls as
 * the selection changes.
 */
package com.midevio.worker.module.jobsearch.filterchoices;

import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface JobSearchFilterChoicesView extends BaseView {

    void toggleClearFilter(boolean show);

    void deselectAll();

    void setCustomTitle(FilterType filterType);

    /**
     * The count labels the button ("3 selected"); 0 shows the fixed zero label.
     */
    void toggleValidateButton(boolean show, FilterType filterType, int selectedItemsCount);

    void fillListOfFilterValue(FilterType filterType, List<FilterValue> filterValues, List<String> selectedFilterValues);

    void showError();
}
