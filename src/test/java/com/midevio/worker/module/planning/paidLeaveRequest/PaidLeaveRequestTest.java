/*
 * Requests paid leave from the planning's paid-leave tab. openRequest walks from Home through the
 * planning to the request button. pick taps a calendar day and then a half day on the selector
 * shown over it: right for the afternoon, left for the morning, as the tests use them. The first
 * test sends a day and a half, then checks what the backend stored and the planning rebuilt on
 * that tab. The second checks where an afternoon-to-morning span ends, and the third checks the
 * messages for a span over an existing leave and for one beyond the balance. All dates are taken
 * relative to today through mondayAfter, so the spans keep the same position against the leaves in
 * the data.
 */
package com.midevio.worker.module.planning.paidLeaveRequest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.planning.PlanningActivity;
import com.midevio.worker.module.planning.paidLeave.PaidLeaveFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAdjusters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A paid-leave request from the planning's paid-leave tab: dates, half days, day count, confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PaidLeaveRequestTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Home, the planning tile, the paid-leave tab's request button; waits for the calendar. */
    private Activity openRequest() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        assertTrue(planning instanceof PlanningActivity);
        TabLayout tabs = planning.findViewById(R.id.planning_tabs);
        Screen.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        View tab = Sections.fragment(planning, PaidLeaveFragment.class).getView();
        try {
            // If the request button never shows, the timeout's message is replaced by every text
            // on the planning screen, so the failure shows what the tab held.
            Screen.await(() -> tab.findViewById(R.id.paid_leave_request).isShown());
        } catch (AssertionError e) {
            throw new AssertionError(Screen.texts(planning).toString());
        }
        tab.findViewById(R.id.paid_leave_request).performClick();
        Activity request = Screen.next(planning);
        assertTrue(request instanceof PaidLeaveRequestActivity);
        // A visible valid button with the loading view hidden means the calendar and balance are
        // ready.
        Screen.await(() -> request.findViewById(R.id.paid_leave_request_valid).isShown()
                && !request.findViewById(R.id.paid_leave_request_loading).isShown());
        return request;
    }

    /** Taps the day on the calendar, then the half day on the selector shown over it. */
    private void pick(Activity request, LocalDate date, int halfDay) {
        Sections.tapDay(request.findViewById(R.id.paid_leave_request_calendar_view), date,
                () -> !request.findViewById(R.id.paid_leave_request_loading).isShown());
        View selector = request.findViewById(R.id.paid_leave_request_time_slot_selector);
        // The half-day selector appears only after a day is tapped, so it is awaited before the
        // half day is clicked.
        Screen.await(selector::isShown);
        selector.findViewById(halfDay).performClick();
    }

    private static LocalDate mondayAfter(int days) {
        // TemporalAdjusters.next gives the Monday strictly after today + days, so a Monday moves a
        // week on: if today is a Monday, mondayAfter(0) is seven days later.
        return LocalDate.now().plusDays(days).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
    }

    @Test
    public void aLeaveIsRequestedAndSent() {
        Activity request = openRequest();
        // the temp worker's balance, worded as on the planning's tab
        assertEquals("Solde disponible : 12 jours",
                ((TextView) request.findViewById(R.id.paid_leave_request_current_earned_balance)).getText().toString());
        LocalDate monday = mondayAfter(0);
        // Monday from the afternoon to Tuesday evening: one day and a half
        pick(request, monday, R.id.view_time_slot_selector_right);
        // Right on both days means Monday afternoon through Tuesday afternoon, counted as 1.5
        // days.
        pick(request, monday.plusDays(1), R.id.view_time_slot_selector_right);
        TextView valid = request.findViewById(R.id.paid_leave_request_valid);
        // Either decimal separator is accepted, so the wait does not hang on how the number is
        // formatted.
        Screen.await(() -> "Valider 1,5 jour".equals(valid.getText().toString()) || "Valider 1.5 jour".equals(valid.getText().toString()));
        valid.performClick();
        String confirm = Sections.dialogText(request, "confirm_dialog_fragment", R.id.description);
        // For the same reason, only the parts on each side of the separator are checked.
        assertTrue(confirm, confirm.contains("1") && confirm.contains("5 jour"));
        JsonArray leaves = backend.server().data().getAsJsonObject("paidLeave").getAsJsonArray("leaves");
        // The size before confirming is the index at which the appended leave is read afterwards.
        int before = leaves.size();
        Sections.answer(request, "confirm_dialog_fragment", R.id.positive_button);
        assertEquals(request.getString(R.string.paid_leave_request_success), Sections.dialogText(request, "success_dialog_fragment", R.id.description));
        assertEquals(before + 1, leaves.size());
        JsonObject sent = leaves.get(before).getAsJsonObject();
        // Start and end are compared together with their half-day types, e.g. a Monday start in
        // the PM and a Tuesday end in the PM.
        assertEquals(monday.toString() + " PM", sent.get("startDate").getAsString() + " " + sent.get("startDateType").getAsString());
        assertEquals(monday.plusDays(1).toString() + " PM", sent.get("endDate").getAsString() + " " + sent.get("endDateType").getAsString());

        // back on the planning below, built again on its paid-leave tab, where the new leave shows
        Sections.answer(request, "success_dialog_fragment", R.id.positive_button);
        Activity planning = Screen.next(request);
        assertTrue(planning instanceof PlanningActivity);
        // The planning is started with CLEAR_TOP and opens on the paid-leave tab, which is index
        // 1.
        assertTrue((planning.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ViewPager pager = planning.findViewById(R.id.planning_view_pager);
        assertEquals(1, pager.getCurrentItem());
        View tab = Sections.fragment(planning, PaidLeaveFragment.class).getView();
        Screen.await(() -> tab.findViewById(R.id.paid_leave_request).isShown() && !tab.findViewById(R.id.calendar_loading).isShown());
        MaterialCalendarView calendar = tab.findViewById(R.id.paid_leave_calendar_view);
        CalendarDay tuesday = CalendarDay.from(monday.plusDays(1));
        // When Tuesday falls in the next month, for instance a Monday on a month's last day, the
        // arrow moves the calendar on once before the wait.
        if (calendar.findViewWithTag(tuesday) == null) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        }
        Screen.await(() -> !tab.findViewById(R.id.calendar_loading).isShown()
                && calendar.findViewWithTag(tuesday) != null && calendar.findViewWithTag(tuesday).getBackground() != null);
    }

    @Test
    public void anAfternoonToTheNextMorningEndsOnTheNextDay() {
        Activity request = openRequest();
        LocalDate monday = mondayAfter(42);
        pick(request, monday, R.id.view_time_slot_selector_right);
        pick(request, monday.plusDays(1), R.id.view_time_slot_selector_left);
        TextView valid = request.findViewById(R.id.paid_leave_request_valid);
        // Activated marks the valid button as usable; its text is not checked here.
        Screen.await(() -> valid.isActivated() && !request.findViewById(R.id.paid_leave_request_loading).isShown());
        valid.performClick();
        String confirm = Sections.dialogText(request, "confirm_dialog_fragment", R.id.description);
        // An afternoon start and a morning end put the end on Tuesday, written as dd/MM/yyyy in
        // the confirmation.
        assertTrue(confirm, confirm.contains(monday.plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
    }

    @Test
    public void aRequestOverALeaveOrBeyondTheBalanceShowsItsMessage() {
        Activity request = openRequest();
        // two weeks around the validated leave of today + 30 to + 34
        LocalDate around = mondayAfter(20);
        pick(request, around, R.id.view_time_slot_selector_left);
        pick(request, around.plusDays(14), R.id.view_time_slot_selector_right);
        assertEquals("Absence déjà présente sur la période, veuillez contacter votre agence",
                Sections.dialogText(request, "show_dialog_info_dialog_fragment", R.id.description));
        // The overlap dialog is answered so the next two picks start a new selection.
        Sections.answer(request, "show_dialog_info_dialog_fragment", R.id.positive_button);
        // four weeks after the last leave held: twenty working days, more than the 13 left at most
        LocalDate start = mondayAfter(63);
        // mondayAfter(63) is a Monday 64 to 70 days on; adding 25 days reaches the Friday of the
        // fourth week, which makes twenty weekdays.
        pick(request, start, R.id.view_time_slot_selector_left);
        pick(request, start.plusDays(25), R.id.view_time_slot_selector_right);
        String message = Sections.dialogText(request, "show_dialog_info_dialog_fragment", R.id.description);
        // Here the day count is written with a point, as 20.0, unlike the comma of the balance
        // labels.
        assertTrue(message, message.startsWith("Le nombre de jours demandés (20.0) dépasse votre solde estimé"));
        // After the refusal the start date label is back to its prompt, which shows the selection
        // was reset.
        assertEquals(request.getString(R.string.paid_leave_request_pick_date),
                ((TextView) request.findViewById(R.id.paid_leave_request_pick_start_date)).getText().toString());
    }
}
