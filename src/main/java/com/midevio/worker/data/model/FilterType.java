package com.midevio.worker.data.model;

import com.midevio.worker.R;

/**
 * The job search facets a filter can choose values in. titleRes names the facet's choices
 * screen; pluralRes counts the values chosen ("3 selected").
 */
public enum FilterType {
    DEPARTMENT(R.string.filter_type_department_title, R.plurals.filter_type_department_selected),
    EMPLOYMENT_TYPE(R.string.filter_type_employment_type_title, R.plurals.filter_type_employment_type_selected),
    SECTOR(R.string.filter_type_sector_title, R.plurals.filter_type_sector_selected),
    SUB_SECTOR(R.string.filter_type_sub_sector_title, R.plurals.filter_type_sub_sector_selected);

    private final int titleRes;
    private final int pluralRes;

    FilterType(int titleRes, int pluralRes) {
        this.titleRes = titleRes;
        this.pluralRes = pluralRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getPluralRes() {
        return this.pluralRes;
    }
}
