/*
 * Declares the display operations that a paid-leave planning screen gives its presenter: loading,
 * error and empty-state toggles, balance and configuration setup, and calendar updates driven by
 * maps keyed by SimpleDate. Nothing here runs on its own; the implementing screen must supply
 * every callback.
 */
package com.midevio.worker.module.planning.paidLeave;

import com.midevio.worker.data.model.UIDayInfo;
import com.midevio.worker.data.model.UILeaveStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeSlot;
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector;
import com.midevio.worker.module.common.base.BaseView;
import com.midevio.worker.utils.CalendarUtils.CalendarDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Map;

public interface PaidLeaveView extends BaseView {
    void toggleCalendarLoading(boolean show);

    void togglePaidLeaveError(boolean showError);

    void togglePaidLeaveBalanceError(boolean showError);

    void toggleLoading(boolean show);

    void prepareInfoDialog(boolean isCDI);

    void toggleCandidateMessage(boolean showMessage);

    void toggleEmptyContentMessage(boolean showMessage);

    /**
     * The three balance figures are doubles, so values that are not whole numbers can be passed.
     * isCDI travels with them, as it does in prepareInfoDialog and prepareDigitalConfig.
     */
    void prepareBalance(boolean isCDI, double currentEarnedBalanceValue, double nextEarnedBalanceValue, double provisionalBalanceValue);

    void prepareDigitalConfig(boolean showMaintenance, boolean showInput, boolean isCDI, boolean enableRequest);

    void changeCalendarDate(CalendarDay calendarDay);

    void addLeavesToCalendar(Map<SimpleDate, UIDayInfo> leaves);

    void showAlertNoBalance();

    void hideTimeSlotSelector();

    /**
     * Gets the current decorators, the days to fade out, the full day map and a leave id in one
     * call, so the calendar can be updated for that leave without any other lookup.
     */
    void fadeLeaveOut(Map<SimpleDate, CalendarDecorator> decorators, Map<SimpleDate, UIDayInfo> uiLeavesToFadeOut, Map<SimpleDate, UIDayInfo> uiLeaves, String leaveId);

    void toggleApiExceptionMessage(boolean showMessage, String errorMessage);

    void showIndication();

    void changeDecorator(CalendarDecorator oldDecorator, SimpleDate newDecoratorDate, UIDayInfo newDecoratorInfo);

    void showTimeSlotSelector(CalendarDay day, TimeSlotSelector.Mode mode, TimeSlot preSelectedTimeSlot);

    /**
     * Takes a start and a final UILeaveStatus for the leave named by leaveId. It also gets the
     * same decorator and day maps as fadeLeaveOut.
     */
    void blinkLeave(Map<SimpleDate, CalendarDecorator> decorators, Map<SimpleDate, UIDayInfo> uiLeaves, String leaveId, UILeaveStatus startStatus, UILeaveStatus finalStatus);
}
