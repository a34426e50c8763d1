/*
 * Declares the display operations of the paid-leave request screen. They cover calendar loading
 * and decoration against PaidLeaveBoundaries, picking start and end dates with time slots, the
 * confirmation summary, and several success and error dialogs. The implementing screen supplies
 * each callback. The interface itself holds no state and requires no call order.
 */
package com.midevio.worker.module.planning.paidLeaveRequest;

import com.midevio.worker.data.model.PaidLeaveBoundaries;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeSlot;
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector;
import com.midevio.worker.data.model.UIDayInfo;
import com.midevio.worker.module.common.base.BaseView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Map;

public interface PaidLeaveRequestView extends BaseView {
    void showDialogSuccess();

    void prepareDigitalConfig(boolean showMaintenance, boolean showInput);

    void toggleAlertNoBalance(boolean showAlert);

    void toggleEmptyContentMessage(boolean showError);

    void prepareValid(double daysCount);

    void toggleIndication(boolean showIndication);

    void toggleCalendarLoading(boolean showLoading, boolean showRetry);

    void toggleDefaultErrorView(boolean showError);

    void prepareBalance(boolean isCDI, double currentEarnedBalanceValue, double nextEarnedBalanceValue, double provisionalBalanceValue);

    void changeCalendarDate(CalendarDay calendarDay);

    void showDateMissingDialog();

    /**
     * Gets the day information and the boundaries in one call, so decorations can be placed
     * together with the allowed range.
     */
    void addDecorators(Map<SimpleDate, UIDayInfo> days, PaidLeaveBoundaries boundaries);

    void showStartDate(CalendarDay startDay, TimeSlot timeSlot, boolean isTempWorker);

    void clearDates();

    /**
     * Carries the whole request for confirmation: both dates with their time slots, daysCount as a
     * double, and isTempWorker, which showStartDate and showEndDate also receive.
     */
    void showDialogConfirm(boolean isTempWorker, SimpleDate startSimpleDate, TimeSlot startTimeSlot, SimpleDate endSimpleDate, TimeSlot endTimeSlot, double daysCount);

    void strikeExcludedDays(PaidLeaveBoundaries boundaries);

    void clearDecorators();

    /**
     * Unlike the planning screen's variant, this one also takes a SelectorButton to disable in the
     * selector.
     */
    void showTimeSlotSelector(CalendarDay day, TimeSlotSelector.Mode mode, TimeSlot preSelectedTimeSlot, TimeSlotSelector.SelectorButton disableButton);

    void showDialogError();

    void showDialogErrorWithoutRetry(String error);

    void showExceedLimitErrorDialog(String error);

    /**
     * Three separate flags, so loading, the retry control and the balance alert can be set in one
     * call.
     */
    void toggleLoading(boolean showLoading, boolean showRetry, boolean showAlertBalance);

    void toggleCustomErrorView(boolean showError, boolean showRetry, String errorMessage);

    void showEndDate(CalendarDay endDay, TimeSlot timeSlot, boolean isTempWorker);
}
