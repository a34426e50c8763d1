/*
 * Draws a month as a fixed grid of 42 day cells in six rows, each row led by a week cell, under a
 * header of week-day names. The cells are built once in the constructor and refilled by render()
 * whenever the month, the events or the colour mapper change. The shown month is one Calendar kept
 * on its first day. weekStart() derives each row's first date from it, and render(), the week
 * clicks and the visible-day getters all use weekStart(). nextMonth() and previousMonth() move
 * that Calendar, then redraw and tell the month listener.
 */
package com.midevio.worker.misc.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midevio.worker.misc.calendarview.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * A month grid: the week-day names, then six weeks of seven days starting on the first day of the
 * week of the locale. Each row starts with a cell that selects the whole week. Days with an event
 * are filled with the colour its {@link IntMapper} gives; days of the neighbouring months are
 * dimmed.
 *
 * @param <T> the type of the events.
 */
public final class MonthCalendarView<T> extends LinearLayout {

    /**
     * Six rows always suffice: a month starts at most six cells into its first row and has at most
     * 31 days, so it ends by cell 37 of 42.
     */
    private static final int WEEKS = 6;

    public interface OnDayClickListener {
        void onDayClick(Day day);
    }

    public interface OnWeekClickListener {
        void onWeekClick(ArrayList<Day> days);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(Day firstDayOfMonth, Day firstVisibleDay, Day lastVisibleDay);
    }

    /**
     * The shown month, set to its first day in the constructor, so adding or subtracting a month
     * never clamps the day of month.
     */
    private final Calendar month = Calendar.getInstance();
    private final CalendarEvents<T> events = new CalendarEvents<>(Calendar.getInstance());
    private final TextView[][] dayViews = new TextView[WEEKS][7];
    private final TextView[] weekViews = new TextView[WEEKS];
    private IntMapper<T> colorMapper;
    private OnDayClickListener onDayClickListener;
    private OnWeekClickListener onWeekClickListener;
    private OnMonthChangedListener onMonthChangedListener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = newRow();
        // This empty cell sits above the week-selector column, so the day names line up with the
        // day columns.
        header.addView(newCell(""));
        // The names start from the same first day of week as the grid, since both come from the
        // calendar of the default locale.
        for (String name : CalendarUtils.getWeekdayNames(Locale.getDefault(), month.getFirstDayOfWeek(), true)) {
            header.addView(newCell(name));
        }
        addView(header);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = newRow();
            final int weekIndex = week;
            weekViews[week] = newCell("\u25B8");
            // The row's dates are computed at click time, so the listener gets the week of the
            // month shown now, not the month shown at construction.
            weekViews[week].setOnClickListener(v -> {
                if (onWeekClickListener != null) {
                    onWeekClickListener.onWeekClick(events.getWeekDays(weekStart(weekIndex)));
                }
            });
            row.addView(weekViews[week]);
            for (int column = 0; column < 7; column++) {
                final TextView dayView = newCell("");
                // The Day comes from the cell's tag, which render() sets. render() runs at the end
                // of the constructor, so every cell has a tag before it can be tapped.
                dayView.setOnClickListener(v -> {
                    if (onDayClickListener != null) {
                        onDayClickListener.onDayClick((Day) v.getTag());
                    }
                });
                dayViews[week][column] = dayView;
                row.addView(dayView);
            }
            addView(row);
        }
        render();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        // A zero width with weight 1 shares each row's width equally among its eight cells.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    /** First day shown in the given row. */
    private Date weekStart(int week) {
        Calendar calendar = (Calendar) month.clone();
        // Days from the first day of the week back to the 1st; the +7 keeps the value
        // non-negative. With weeks starting on Monday (2) and the 1st on a Wednesday (4), the
        // offset is 2 and row 0 starts on the Monday before. With the 1st on a Sunday (1), it is
        // (1 - 2 + 7) % 7 = 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, week * 7 - offset);
        return calendar.getTime();
    }

    private void render() {
        Map<Day, T> shown = events.getEventsAroundMonth(month.get(Calendar.MONTH), month.get(Calendar.YEAR));
        for (int week = 0; week < WEEKS; week++) {
            ArrayList<Day> days = events.getWeekDays(weekStart(week));
            weekViews[week].setSelected(events.hasEventsForWeek(weekStart(week)));
            for (int column = 0; column < 7; column++) {
                Day day = days.get(column);
                TextView dayView = dayViews[week][column];
                dayView.setTag(day);
                dayView.setText(String.valueOf(day.getDay()));
                // Cells whose day is not in the shown month are dimmed to 40% opacity; only the
                // month field is compared.
                dayView.setAlpha(day.getMonth() == month.get(Calendar.MONTH) ? 1f : 0.4f);
                T event = shown.get(day);
                // The mapper gives a colour resource id, which is resolved here. Every other cell
                // is reset to transparent because cells are reused across renders and would
                // otherwise keep an earlier colour.
                if (event != null && colorMapper != null) {
                    dayView.setBackgroundColor(ContextCompat.getColor(getContext(), colorMapper.map(event)));
                } else {
                    dayView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    public void setColorMapper(IntMapper<T> colorMapper) {
        this.colorMapper = colorMapper;
        render();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        this.onWeekClickListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    /** Replaces the events shown. */
    public void setEvents(Map<Day, ? extends T> newEvents) {
        events.clear();
        events.addEvents(newEvents);
        render();
    }

    public void nextMonth() {
        // The day stays 1, so every row is recomputed from the new month's 1st.
        month.add(Calendar.MONTH, 1);
        notifyMonthChanged();
    }

    public void previousMonth() {
        month.add(Calendar.MONTH, -1);
        notifyMonthChanged();
    }

    /** Draws the shown month and reports it with its first and last visible days. */
    public void notifyMonthChanged() {
        render();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(getFirstDayOfMonth(), getFirstVisibleDay(), getLastVisibleDay());
        }
    }

    public Day getFirstVisibleDay() {
        return CalendarUtils.toCalendarDay(weekStart(0));
    }

    public Day getLastVisibleDay() {
        // This is the start of row 5 plus 6 days: the 42nd cell, 41 days after
        // getFirstVisibleDay().
        Calendar last = Calendar.getInstance();
        last.setTime(weekStart(WEEKS - 1));
        last.add(Calendar.DAY_OF_MONTH, 6);
        return CalendarUtils.toCalendarDay(last.getTime());
    }

    public Day getFirstDayOfMonth() {
        return CalendarUtils.toCalendarDay(month.getTime());
    }
}
