package com.midevio.worker.misc.calendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.midevio.worker.misc.calendarview.model.Day;
import kotlin.collections.MapsKt;

/**
 * {@link CalendarEvents} is the structure where all events are put and grouped accordingly.
 * Events are grouped in two different ways: we split them per month and also keep track of
 * those events for quick access.
 *
 * @param <T> the type of the event/day decorator.
 */
public final class CalendarEvents<T> {

    // This builds a Map<'year' + '_' + 'month', Map<Day, T>>.
    private final Map<String, Map<Day, T>> eventsByMonth;

    /**
     * Scratch calendar shared by several methods; each call overwrites its time.
     */
    private final Calendar tempCalendar;

    private final Map<Day, T> allEvents;

    public CalendarEvents(Calendar eventsCalendar) {
        eventsByMonth = new LinkedHashMap<>();
        tempCalendar = Calendar.getInstance();
        // Only the time is copied; the time zone and locale stay the device defaults.
        tempCalendar.setTime(eventsCalendar.getTime());
        allEvents = new LinkedHashMap<>();
    }

    /**
     * Get all events belonging to the given month and year.
     */
    private Map<Day, T> getEventsForMonth(int month, int year) {
        // The key must be built exactly as in addEvent. A month with no events gives an empty map,
        // never null.
        Map<Day, T> events = eventsByMonth.get(String.valueOf(year) + "_" + month);
        return events == null ? MapsKt.<Day, T>emptyMap() : events;
    }

    /**
     * Add a day with an event. If the day already exists, its month group keeps the earlier
     * event while the quick-access map takes the latter one.
     *
     * @param day - the day to instantiate it.
     * @param event - the event itself.
     */
    public void addEvent(Day day, T event) {
        tempCalendar.setTime(CalendarUtils.toDate(day));
        String key = String.valueOf(day.getYear()) + "_" + day.getMonth();
        Map<Day, T> events = eventsByMonth.get(key);
        if (events == null) {
            events = new LinkedHashMap<>();
            eventsByMonth.put(key, events);
        }
        if (!events.containsKey(day)) {
            events.put(day, event);
        }
        allEvents.put(day, event);
    }

    /**
     * Check whether every day of the week starting at the given date has an event.
     */
    public boolean hasEventsForWeek(Date weekStart) {
        tempCalendar.setTime(weekStart);
        // Walks seven consecutive days from weekStart and stops at the first day without an event.
        for (int i = 0; i < 7; i++) {
            if (!allEvents.containsKey(CalendarUtils.toCalendarDay(tempCalendar.getTime()))) {
                return false;
            }
            // Adding days rolls over month and year ends, so a week can span December and January.
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return true;
    }

    public void clear() {
        eventsByMonth.clear();
        allEvents.clear();
    }

    public void addEvents(Map<Day, ? extends T> events) {
        for (Map.Entry<Day, ? extends T> entry : events.entrySet()) {
            addEvent(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Return all events of the given month and of the months right before and after it.
     *
     * @param month a month within a provided year.
     * @param year the respective year to the provided month.
     */
    public Map<Day, T> getEventsAroundMonth(int month, int year) {
        // Point the calendar at the provided month; the first day avoids rolling over into the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        // Put all the days in a flat structure.
        Map<Day, T> events = new LinkedHashMap<>();
        // Order of insertion: the given month, then the next one, then the previous one.
        events.putAll(getEventsForMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        // The month groups never share a day, so later putAll calls overwrite nothing.
        calendar.add(Calendar.MONTH, 1);
        events.putAll(getEventsForMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        // Going back two months from the next month lands on the previous month. For example,
        // month 0 gives month 11 of the prior year.
        calendar.add(Calendar.MONTH, -2);
        events.putAll(getEventsForMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));

        return events;
    }

    public ArrayList<Day> getWeekDays(Date weekStart) {
        ArrayList<Day> ans = new ArrayList<>();
        tempCalendar.setTime(weekStart);
        for (int i = 0; i < 7; i++) {
            ans.add(CalendarUtils.toCalendarDay(tempCalendar.getTime()));
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        return ans;
    }

}
