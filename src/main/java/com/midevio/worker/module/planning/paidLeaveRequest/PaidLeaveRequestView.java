package com.midevio.worker.module.planning.paidLeaveRequest;

import com.midevio.worker.data.model.PaidLeaveBoundaries;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeSlot;
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector;
import com.midevio.worker.data.model.CalendarOptions;
import com.midevio.worker.module.common.base.BaseView;
import com.prolificinteractive.materialcalendarview.b_2;

import java.util.Map;

/**
 * Display contract for the paid leave request screen. Each call only updates what is shown.
 */
public interface PaidLeaveRequestView extends BaseView {
    void hideProgress();

    void setButtonsState(boolean enabled, boolean visible);

    void setDateEnabled(boolean enabled);

    void setHalfDayVisible(boolean visible);

    void setHours(double hours);

    void setLoadingVisible(boolean visible);

    void setSlotState(boolean enabled, boolean selected);

    void setSubmitVisible(boolean visible);

    void showAmounts(boolean visible, double firstAmount, double secondAmount, double thirdAmount);

    void showCalendarSelection(b_2 day);

    void showDatePicker();

    /**
     * The per-date options are shown together with the paid leave boundaries.
     */
    void showDayTotals(Map<SimpleDate, CalendarOptions> days, PaidLeaveBoundaries paidLeaveBoundaries);

    void showDayUpdate(b_2 day, TimeSlot timeSlot, boolean selected);

    void showNoDates();

    /**
     * days is a double, so the range total can hold fractional counts next to its start and end
     * slots.
     */
    void showRange(boolean visible, SimpleDate startDate, TimeSlot startSlot, SimpleDate endDate, TimeSlot endSlot, double days);

    void showRequest(PaidLeaveBoundaries paidLeaveBoundaries);

    void showRequestForm();

    void showSlotPicker(b_2 day, TimeSlotSelector.Mode mode, TimeSlot timeSlot, TimeSlotSelector.SelectorButton selectorButton);

    void showSubmitting();

    void showSubtitle(String subtitle);

    void showTitle(String title);

    void showToggles(boolean firstVisible, boolean secondVisible, boolean thirdVisible);

    /**
     * valid and visible are separate flags, so the message can be hidden whatever the validity.
     */
    void showValidation(boolean valid, boolean visible, String message);

    void showDaySlot(b_2 day, TimeSlot timeSlot, boolean selected);
}
