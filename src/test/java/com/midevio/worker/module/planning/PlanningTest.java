/*
 * Opens the planning from Home and checks its two tabs. It then checks the colours the
 * unavailability calendar gives two days, and the paid-leave balances and calendar. Both calendars
 * page by month, so cell clicks a next arrow until the wanted day's cell is in the view tree,
 * waiting after each click for a loading view to hide. Days are matched by view tag: a CalendarDay
 * built by CalendarUtils from a Date for the unavailability calendar, and one from a LocalDate for
 * the paid-leave calendar. Every colour or text is awaited, because the tabs load their data after
 * showing.
 */
package com.midevio.worker.module.planning;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.planning.paidLeave.PaidLeaveFragment;
import com.midevio.worker.module.planning.unavailability.UnavailabilityFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The planning's tabs: the worker's unavailabilities, then the paid-leave balance and calendar. */
@RunWith(RobolectricTestRunner.class)
public class PlanningTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theTabsShowTheUnavailabilitiesAndThePaidLeaves() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        TabLayout tabs = planning.findViewById(R.id.planning_tabs);
        // The tabs are filled after the screen shows, so their count is awaited before the titles
        // are read.
        Screen.await(() -> tabs.getTabCount() == 2);
        assertEquals("Indisponibilités", tabs.getTabAt(0).getText().toString());
        assertEquals("Congés payés", tabs.getTabAt(1).getText().toString());
        assertEquals(0, ((ViewPager) planning.findViewById(R.id.planning_view_pager)).getCurrentItem());

        // today, in the ongoing assignment, in the contracts' colour; the stand-in's PERSO unavailability, from today + 45
        // days to today + 47, in its own
        View unavailability = Sections.fragment(planning, UnavailabilityFragment.class).getView();
        // Counts as loaded once the loading view is hidden; isShown is also false while any parent
        // is not visible.
        BooleanSupplier loaded = () -> !unavailability.findViewById(R.id.loading).isShown();
        assertEquals(ContextCompat.getColor(planning, R.color.yellow_orange), color(unavailability, 0, loaded));
        // Day 46 is the middle day of the unavailability running from today + 45 to + 47.
        assertEquals(ContextCompat.getColor(planning, R.color.warm_grey), color(unavailability, 46, loaded));

        // Selecting the second tab brings in the paid-leave page, whose fragment is then looked up
        // by class.
        tabs.getTabAt(1).select();
        View paidLeave = Sections.fragment(planning, PaidLeaveFragment.class).getView();
        TextView current = paidLeave.findViewById(R.id.paid_leave_current_earned_balance);
        // The balance text is blank until loaded, so non-empty text marks it ready.
        Screen.await(() -> current.getText().length() > 0);
        assertEquals("Solde disponible : 12 jours", current.getText().toString());
        assertEquals("Solde prévisionnel : 14,5 jours",
                ((TextView) paidLeave.findViewById(R.id.paid_leave_provisional_balance)).getText().toString());
        // the validated leave CP-0902, from today + 30 days to today + 34, is drawn on the calendar
        BooleanSupplier calendarLoaded = () -> !paidLeave.findViewById(R.id.calendar_loading).isShown();
        Screen.await(calendarLoaded);
        ViewGroup calendar = paidLeave.findViewById(R.id.paid_leave_calendar_view);
        // Today + 31 lies inside the leave of today + 30 to + 34. The third child of the
        // calendar's first child serves as the arrow that moves on a month.
        View leaveDay = cell(calendar, CalendarDay.from(Sections.weekday(LocalDate.now().plusDays(31))),
                ((ViewGroup) calendar.getChildAt(0)).getChildAt(2), calendarLoaded);
        // The wait does the work; the assert that follows only states the outcome.
        Screen.await(() -> leaveDay.getBackground() != null);
        assertNotNull(leaveDay.getBackground());
    }

    /** The colour the unavailability calendar fills the day so many days from today with, once it has one. */
    private static int color(View page, int fromToday, BooleanSupplier loaded) {
        // The day is built from local midnight in the system zone and converted to a Date, so it
        // names the wanted local day when compared with the cells' tags.
        Object day = CalendarUtils.INSTANCE.toCalendarDay(DateTimeUtils.toDate(LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        View cell = cell(page.findViewById(R.id.unavailability_calendar_view), day, page.findViewById(R.id.unavailability_next_month), loaded);
        // A ColorDrawable of colour 0 is fully transparent, so it counts as not filled yet and the
        // wait goes on.
        Screen.await(() -> cell.getBackground() instanceof ColorDrawable && ((ColorDrawable) cell.getBackground()).getColor() != 0);
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    /** The day's cell, moving on a month (the next arrow, then waiting till settled) while it is not shown. */
    public static View cell(ViewGroup calendar, Object day, View next, BooleanSupplier settled) {
        // Waits first so that a month still loading is not searched.
        Screen.await(settled);
        View found;
        // Each miss moves on one month and waits again, so a day is only reached forward from the
        // month already shown.
        while ((found = find(calendar, day)) == null) {
            next.performClick();
            Screen.await(settled);
        }
        return found;
    }

    /**
     * Depth-first search of the view tree: a child whose tag equals the day is returned before its
     * own children are searched, and null means no match anywhere below.
     */
    private static View find(ViewGroup group, Object day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // day.equals is called on the day, so a child with a null tag never throws.
            if (day.equals(child.getTag())) {
                return child;
            }
            View inner = child instanceof ViewGroup ? find((ViewGroup) child, day) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
