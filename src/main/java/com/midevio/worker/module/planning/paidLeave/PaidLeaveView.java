package com.midevio.worker.module.planning.paidLeave;

import com.midevio.worker.data.model.CalendarOptions;
import com.midevio.worker.data.model.DayState;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeSlot;
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector;
import com.midevio.worker.module.common.base.BaseView;
import com.midevio.worker.utils.CalendarUtils.CalendarDecorator;
import com.prolificinteractive.materialcalendarview.b_2;

import java.util.Map;

/**
 * Display contract for the paid leave planning screen. Each call only updates what is shown and
 * returns nothing.
 */
public interface PaidLeaveView extends BaseView {
    void setCalendarEnabled(boolean enabled);

    void setEnabledState(boolean enabled);

    void setErrorVisible(boolean visible);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void setSubmitEnabled(boolean enabled);

    void setVisible(boolean visible);

    void showAmounts(boolean visible, double firstAmount, double secondAmount, double thirdAmount);

    void showButtons(boolean firstVisible, boolean secondVisible, boolean thirdVisible, boolean fourthVisible);

    void showCalendarDay(b_2 day);

    void showDays(Map<SimpleDate, CalendarOptions> days);

    void showDefault();

    void showEmptyState();

    /**
     * Takes two separate option maps keyed by date next to the decorators. Keep them in this order
     * when calling.
     */
    void showLeaveDays(Map<SimpleDate, CalendarDecorator> decorators, Map<SimpleDate, CalendarOptions> options, Map<SimpleDate, CalendarOptions> otherOptions, String message);

    void showMessage(boolean visible, String message);

    void showRetry();

    void showSelectedSlot(CalendarDecorator decorator, SimpleDate date, CalendarOptions options);

    void showSlotSelection(b_2 day, TimeSlotSelector.Mode mode, TimeSlot timeSlot);

    /**
     * The start and end day states are passed apart from the per-date maps.
     */
    void showSummary(Map<SimpleDate, CalendarDecorator> decorators, Map<SimpleDate, CalendarOptions> options, String message, DayState startState, DayState endState);
}
