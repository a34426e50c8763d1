/*
 * Screen callbacks the unavailability presenter drives: loading indicators, the month title,
 * calendar marks, month navigation, the Save button, the discard dialog and exit.
 */
package com.midevio.worker.module.planning.unavailability;

import com.midevio.worker.misc.calendarview.model.Day;
import com.midevio.worker.data.model.UnavailabilityType;
import com.midevio.worker.module.common.base.BaseView;

import java.util.Map;

public interface UnavailabilityView extends BaseView {
    void showMonthChangeLoading();

    void hideMonthChangeLoading();

    void setLoading(boolean loading);

    void showUnavailabilitiesRange(Day startDay, Day endDay);

    void setMonthYearTitle(String title);

    /**
     * The wildcard accepts maps of any UnavailabilityType subtype and lets the view read entries
     * but not put them.
     */
    void showEvents(Map<Day, ? extends UnavailabilityType> eventTypeMap);

    void setNextButtonEnabled(boolean isEnabled);

    void setPreviousButtonEnabled(boolean isEnabled);

    void disableNextButton();

    void clearNextMonthState();

    void showDiscardChangesDialog();

    void exitView();

    void disablePreviousButton();

    void clearPreviousMonthState();

    void setSaveEnabled(boolean b);

    void showUpdatedRange(Day startDay, Day endDay);
}
