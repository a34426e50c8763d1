// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), because 2.x
// is not served and the served 1.4.3 needs the unserved support library. A small working month view:
// a title with two arrows, a row of week-day labels and a grid of 6 x 7 day cells for the current
// month, with single selection and the decorators applied to every day they choose.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Lays out a title between two arrows, a week-day row and six rows of seven cells for one month,
 * and render redraws all of it whenever the month, the selection, the labels or the decorators
 * change. Unlike 2.x's pager, the month changes only through the arrows or setCurrentDate, never
 * by swiping. The widget's own XML attributes are not read either, since attrs only reach
 * LinearLayout.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final int WEEKS = 6;
    private static final int DAYS_PER_WEEK = 7;
    /** Height of every row (title, week-day labels, weeks), in dp, as 2.x's default tile size. */
    private static final int TILE_SIZE_DP = 44;

    private final ImageView leftArrow;
    private final ImageView rightArrow;
    private final TextView title;
    private final TextView[] weekDayViews = new TextView[DAYS_PER_WEEK];
    private final TextView[] dayViews = new TextView[WEEKS * DAYS_PER_WEEK];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int tileHeight;
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

    private CharSequence[] weekDayLabels;
    private CharSequence[] titleMonths;
    private CalendarDay currentMonth = CalendarDay.from(LocalDate.now().withDayOfMonth(1));
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangedListener monthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeight = (int) (TILE_SIZE_DP * context.getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = new ImageView(context);
        rightArrow = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(leftArrow);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrow);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, tileHeight));
        leftArrow.setOnClickListener(v -> changeMonth(-1));
        rightArrow.setOnClickListener(v -> changeMonth(1));

        addView(row(weekDayViews, 0), new LayoutParams(LayoutParams.MATCH_PARENT, tileHeight));
        for (int week = 0; week < WEEKS; week++) {
            addView(row(dayViews, week * DAYS_PER_WEEK), new LayoutParams(LayoutParams.MATCH_PARENT, tileHeight));
        }
        for (TextView dayView : dayViews) {
            dayView.setOnClickListener(v -> onDayClicked((CalendarDay) v.getTag()));
        }
        render();
    }

    private LinearLayout row(TextView[] cells, int start) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < DAYS_PER_WEEK; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cells[start + i] = cell;
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        return row;
    }

    public void setWeekDayLabels(CharSequence[] labels) {
        weekDayLabels = labels;
        render();
    }

    public void setTitleMonths(CharSequence[] months) {
        titleMonths = months;
        render();
    }

    public void setLeftArrow(int drawableRes) {
        leftArrow.setImageResource(drawableRes);
    }

    public void setRightArrow(int drawableRes) {
        rightArrow.setImageResource(drawableRes);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * Shows the month of the given day; the listener hears of the change, as when the user pages.
     */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day == null) {
            return;
        }
        // useSmoothScroll is ignored: the new month is drawn at once, with none of the scrolling
        // 2.x can animate.
        CalendarDay month = CalendarDay.from(day.getDate().withDayOfMonth(1));
        if (!month.equals(currentMonth)) {
            currentMonth = month;
            render();
            if (monthChangedListener != null) {
                monthChangedListener.onMonthChanged(this, currentMonth);
            }
        }
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Width of one day cell, in pixels. */
    public int getTileWidth() {
        return dayViews[0].getWidth() > 0 ? dayViews[0].getWidth() : getWidth() / DAYS_PER_WEEK;
    }

    /** Height of one day cell, in pixels. */
    public int getTileHeight() {
        return tileHeight;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    public void addDecorators(Collection<? extends DayViewDecorator> newDecorators) {
        for (DayViewDecorator decorator : newDecorators) {
            if (decorator != null) {
                decorators.add(decorator);
            }
        }
        render();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    private void changeMonth(int months) {
        setCurrentDate(CalendarDay.from(currentMonth.getDate().plusMonths(months)), true);
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null) {
            return;
        }
        boolean selected = !day.equals(selectedDate);
        selectedDate = selected ? day : null;
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, day, selected);
        }
    }

    private void render() {
        LocalDate first = currentMonth.getDate();
        int monthIndex = first.getMonthValue() - 1;
        CharSequence monthName = titleMonths != null && titleMonths.length > monthIndex
                ? titleMonths[monthIndex] : new DateFormatSymbols().getMonths()[monthIndex];
        title.setText(monthName + " " + first.getYear());

        for (int i = 0; i < DAYS_PER_WEEK; i++) {
            DayOfWeek dayOfWeek = firstDayOfWeek.plus(i);
            // As in 2.x, the labels are indexed by day of week, Monday first.
            weekDayViews[i].setText(weekDayLabels != null && weekDayLabels.length >= DAYS_PER_WEEK
                    ? weekDayLabels[dayOfWeek.getValue() - 1]
                    : dayOfWeek.name().substring(0, 1));
        }

        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + DAYS_PER_WEEK) % DAYS_PER_WEEK;
        int length = first.lengthOfMonth();
        for (int i = 0; i < dayViews.length; i++) {
            TextView cell = dayViews[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackground(null);
                cell.setEnabled(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(first.withDayOfMonth(dayOfMonth));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean isSelected = day.equals(selectedDate);
            cell.setTag(day);
            cell.setText(text);
            cell.setSelected(isSelected);
            cell.setEnabled(!facade.daysDisabled);
            // Day numbers are always black, or gray on a day a decorator disables, rather than
            // following a themed text appearance as in 2.x.
            cell.setTextColor(facade.daysDisabled ? Color.GRAY : Color.BLACK);
            // When no decorator gives a selection drawable, a selected day shows no mark of its
            // own here, unlike 2.x, which draws its own selection.
            cell.setBackground(isSelected && facade.selectionDrawable != null
                    ? facade.selectionDrawable : facade.backgroundDrawable);
        }
    }
}
