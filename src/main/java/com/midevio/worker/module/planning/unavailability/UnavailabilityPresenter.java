/*
 * Drives a month calendar screen where the user marks personal unavailability days, using two maps
 * keyed by Day: a baseline from the last load or save, and a working copy that clicks edit. Save
 * stays enabled while the two maps differ. Month changes, back presses and next or previous clicks
 * check that difference first. When it exists, they show the discard dialog and record the
 * held-back action in a flag, which a later save success or discard resumes. Loading and saving
 * run through autoDispose, each with a success and an error callback.
 */
package com.midevio.worker.module.planning.unavailability;

import com.midevio.worker.data.model.UnavailabilityType;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.misc.calendarview.model.Day;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.util.Utils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class UnavailabilityPresenter extends BasePresenter {

    /**
     * Captured once at construction, so the month-limit checks compare against a fixed month and
     * year while the presenter lives.
     */
    private final Date now;
    /**
     * Holds the shown month; only onCalendarMonthChangedEvent moves it, and the title and limit
     * checks read it.
     */
    private final Calendar currentMonthCalendar;
    private final SimpleDateFormat monthYearFormatter;
    private final UnavailabilityView view;
    /**
     * Each flag records an action held back by the discard dialog; save success or discard clears
     * it and runs the action.
     */
    private boolean isGoNext, isGoPrevious, isExitView;

    /**
     * Baseline from the last load or successful save; clicks never edit it.
     */
    private TreeMap<Day, UnavailabilityType> wsEvents;
    /**
     * Working copy that clicks edit; it is always a separate map from wsEvents, so edits leave the
     * baseline unchanged.
     */
    private TreeMap<Day, UnavailabilityType> events;

    public UnavailabilityPresenter(UnavailabilityView view) {
        this.view = view;
        this.now = new Date();
        this.monthYearFormatter = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        this.currentMonthCalendar = Calendar.getInstance();
        this.events = new TreeMap<>();
        this.wsEvents = new TreeMap<>();
    }

    public void onViewPrepared() {
        view.setMonthYearTitle(Utils.setFirstCapOnMonth(monthYearFormatter.format(currentMonthCalendar.getTime())));
    }

    private void getUnavailabilities(final Day startDay, final Day endDay) {

        view.setLoading(true);

        // Both range ends are formatted with DATE_3 for the request; on failure the same range is
        // handed to showUnavailabilitiesRange.
        autoDispose(
                getDataManagerAccessor().getUnavailabilities(Utils.getDateWithFormat(CalendarUtils.toDate(startDay), Utils.FormatDate.DATE_3),
                        Utils.getDateWithFormat(CalendarUtils.toDate(endDay), Utils.FormatDate.DATE_3)),
                (Consumer<TreeMap<Day, UnavailabilityType>>) unavailabilities -> onUnavailabilitiesSuccess(unavailabilities),
                (Consumer<Throwable>) throwable -> onUnavailabilitiesError(startDay, endDay)
        );
    }

    private void onUnavailabilitiesSuccess(TreeMap<Day, UnavailabilityType> unavailabilities) {
        view.setLoading(false);
        // The loaded map becomes the baseline as is, while resetEvents builds a copy to edit, so
        // right after a load the maps are equal and Save is disabled.
        wsEvents = unavailabilities;
        resetEvents(unavailabilities);
        view.showEvents(unavailabilities);
        view.setSaveEnabled(!checkSameEvents());
    }

    private void resetEvents(Map<Day, ? extends UnavailabilityType> unavailabilityTypeMap) {
        removeAllEvents();
        events = new TreeMap<>(unavailabilityTypeMap);
    }

    private void onUnavailabilitiesError(final Day startDay, final Day endDay) {
        view.setLoading(false);
        view.showUnavailabilitiesRange(startDay, endDay);
    }

    private void removeAllEvents() {
        events.clear();
    }

    private void removeEvents(List<Day> calendarDays) {
        for (Day calendarDay : calendarDays) {
            removeEvent(calendarDay);
        }
    }

    /**
     * Any free day fills the week: each missing day gets PERSO and days already set stay. Only
     * when every day has an entry is the week cleared, and then only PERSO days go. With five
     * PERSO and two CONTRACT days, the five PERSO are removed; with one day free, only that day is
     * added.
     */
    private void addRemoveEventsForWeek(ArrayList<Day> days) {
        boolean remove = true;
        for (final Day calendarDay : days) {
            if (!events.containsKey(calendarDay)) {
                remove = false;
                addEvent(calendarDay, UnavailabilityType.PERSO);
            }
        }
        if (remove) {
            removeEvents(days);
        }
    }

    /**
     * Toggles one day. An absent day gets the given type and an analytics event dated in DATE_4. A
     * present day goes to removeEvent, which drops it only if it is PERSO, so CONTRACT and
     * PLACEMENT days never change here.
     */
    private void addEvent(Day day, UnavailabilityType placement) {
        if (events.containsKey(day)) {
            UnavailabilityType event = events.get(day);
            if (event == UnavailabilityType.CONTRACT || event == UnavailabilityType.PLACEMENT) {
                // Impossible de supprimer un évènement type CONTRACT ou PLACEMENT
            } else {
                removeEvent(day);
            }
        } else {
            events.put(day, placement);
            Analytics.logEvent(AnalyticsEvent.PLANNING_SET_UNAVAILABILITY, Utils.getDateWithFormat(CalendarUtils.toDate(day), Utils.FormatDate.DATE_4));
        }
    }

    /**
     * Absent days and days of any other type are left as they are.
     */
    private void removeEvent(Day day) {
        if (events.containsKey(day) && events.get(day) == UnavailabilityType.PERSO) {
            // Impossible de supprimer un évènement type CONTRACT ou PLACEMENT
            events.remove(day);
            Analytics.logEvent(AnalyticsEvent.PLANNING_REMOVE_UNAVAILABILITY, Utils.getDateWithFormat(CalendarUtils.toDate(day), Utils.FormatDate.DATE_4));
        }
    }

    /**
     * Map equality compares key–value pairs, so clicking the same free day twice makes the maps
     * equal again and disables Save.
     */
    public boolean checkSameEvents() {
        return Objects.equals(events, wsEvents);
    }

    public void onCalendarDayClick(final Day day) {
        addEvent(day, UnavailabilityType.PERSO);
        view.showEvents(events);
        view.setSaveEnabled(!checkSameEvents());
    }

    public void onCalendarWeekClick(ArrayList<Day> days) {
        addRemoveEventsForWeek(days);
        view.showEvents(events);
        view.setSaveEnabled(!checkSameEvents());
    }

    /**
     * Title and buttons follow the new month before the unsaved check; with edits pending, the
     * discard dialog is shown and this range is not loaded.
     */
    public void onCalendarMonthChangedEvent(final Day firstDayOfNewMonth, final Day startDay, final Day endDay) {
        currentMonthCalendar.setTime(CalendarUtils.toDate(firstDayOfNewMonth));
        view.setMonthYearTitle(Utils.setFirstCapOnMonth(monthYearFormatter.format(currentMonthCalendar.getTime())));

        // Disable forward or backward button
        if (CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getMonth() == CalendarUtils.toCalendarDay(now).getMonth()
                && CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getYear() > CalendarUtils.toCalendarDay(now).getYear()) {
            view.disableNextButton();
            view.setNextButtonEnabled(false);
            view.setPreviousButtonEnabled(true);
        } else if (CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getMonth() == CalendarUtils.toCalendarDay(now).getMonth()
                && CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getYear() < CalendarUtils.toCalendarDay(now).getYear()) {
            view.disablePreviousButton();
            view.setNextButtonEnabled(true);
            view.setPreviousButtonEnabled(false);
        } else {
            view.hideMonthChangeLoading();
            view.showMonthChangeLoading();
            view.setNextButtonEnabled(true);
            view.setPreviousButtonEnabled(true);
        }
        if (!checkSameEvents()) {
            view.showDiscardChangesDialog();
            return;
        }

        getUnavailabilities(startDay, endDay);
    }

    public void onSaveChangesClick(final Day startDay, final Day endDay) {
        updateUnavailabilities(startDay, endDay);
        Analytics.logEvent(AnalyticsEvent.PLANNING_SAVE);
    }

    /**
     * Both the baseline and the edited map go to the data layer; on failure the range is handed to
     * showUpdatedRange.
     */
    public void updateUnavailabilities(final Day startDay, final Day endDay) {
        view.setLoading(true);
        autoDispose(
                getDataManagerAccessor().updateUnavailabilities(wsEvents, events),
                (Consumer<Boolean>) updated -> onUpdateUnavailabilitiesSuccess(updated, startDay, endDay),
                (Consumer<Throwable>) throwable -> onUpdateUnavailabilitiesError(startDay, endDay)
        );
    }

    /**
     * Reloads the range, and when the data layer reports a change, copies the working map into the
     * baseline so the maps match at once. Pending flags then run in the order next, previous,
     * exit. Each flag is cleared before its action runs, so an action that shows the dialog again
     * sets it afresh.
     */
    private void onUpdateUnavailabilitiesSuccess(boolean updated, final Day startDay, final Day endDay) {
        view.setLoading(false);
        getUnavailabilities(startDay, endDay);
        if (updated) {
            this.wsEvents = new TreeMap<>(events);
        }
        view.showEvents(events);

        if (isGoNext) {
            isGoNext = false;
            updateUnavailabilities(startDay, endDay);
            onNextMonthClick();
        }

        if (isGoPrevious) {
            isGoPrevious = false;
            onPreviousMonthClick();
        }

        if (isExitView) {
            isExitView = false;
            view.exitView();
        }
    }

    private void onUpdateUnavailabilitiesError(Day startDay, Day endDay) {
        view.setLoading(false);
        view.showUpdatedRange(startDay, endDay);
    }

    /**
     * Only prepares the view for the next month; currentMonthCalendar moves later, in
     * onCalendarMonthChangedEvent, so this check reads the month shown before the move.
     */
    public void onNextMonthClick() {
        if (!checkSameEvents()) {
            isGoNext = true;
            view.showDiscardChangesDialog();
            return;
        }

        isGoNext = false;
        view.clearNextMonthState();
        view.hideMonthChangeLoading();

        // Disable next month button once the shown month is the current month of a later year
        if (CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getMonth() == CalendarUtils.toCalendarDay(now).getMonth()
                && CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getYear() > CalendarUtils.toCalendarDay(now).getYear()) {
            view.disableNextButton();
        }
    }

    /**
     * Leaving with unsaved edits asks first and exits once they are saved or discarded. Returns
     * whether the exit is held back.
     */
    public boolean onBackPressed() {
        if (!checkSameEvents()) {
            isExitView = true;
            view.showDiscardChangesDialog();
            return true;
        }
        return false;
    }

    public void onGetErrorCancel() {
        getNavigator().goBack();
    }

    public void onDiscardChangesClick() {
        // Restores a copy rather than the baseline itself, so later clicks still leave wsEvents
        // unchanged; with the maps equal, the resumed navigation passes its unsaved check.
        events = new TreeMap<>(wsEvents);
        view.showEvents(events);
        if (isGoNext) {
            isGoNext = false;
            onNextMonthClick();
        }
        if (isGoPrevious) {
            isGoPrevious = false;
            onPreviousMonthClick();
        }
        if (isExitView) {
            isExitView = false;
            view.exitView();
        }
        Analytics.logEvent(AnalyticsEvent.PLANNING_CANCEL);
    }

    /**
     * Mirrors onNextMonthClick, but shows the month-change loading instead of hiding it.
     */
    public void onPreviousMonthClick() {
        if (!checkSameEvents()) {
            isGoPrevious = true;
            view.showDiscardChangesDialog();
            return;
        }
        isGoPrevious = false;
        view.clearPreviousMonthState();
        view.showMonthChangeLoading();

        // Disable previous month button once the shown month is the current month of an earlier year
        if (CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getMonth() == CalendarUtils.toCalendarDay(now).getMonth()
                && CalendarUtils.toCalendarDay(currentMonthCalendar.getTime()).getYear() < CalendarUtils.toCalendarDay(now).getYear()) {
            view.disablePreviousButton();
        }
    }
}
