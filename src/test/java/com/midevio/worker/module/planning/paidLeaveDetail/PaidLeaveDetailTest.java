/*
 * Opens the planning's paid-leave tab and taps a day of the validated leave CP-0902 to open its
 * details. It cancels the leave through the confirm dialog, then checks the success text and that
 * the backend data now marks the leave as cancelling. After the success dialog the planning is
 * started again, and the same day reopens the leave showing "Annulation demandée". Dialogs are
 * found by their fragment tags and answered through their button ids.
 */
package com.midevio.worker.module.planning.paidLeaveDetail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.planning.PlanningActivity;
import com.midevio.worker.module.planning.paidLeave.PaidLeaveFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A leave opened from the paid-leave calendar, and its cancellation, as the planning then shows it. */
@RunWith(RobolectricTestRunner.class)
public class PaidLeaveDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aValidatedLeaveIsOpenedAndCancelled() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        View tab = Sections.fragment(planning, PaidLeaveFragment.class).getView();
        // Both the tab's loading view and the calendar's must be hidden before a day can be
        // tapped.
        Screen.await(() -> !tab.findViewById(R.id.loading).isShown() && !tab.findViewById(R.id.calendar_loading).isShown());
        // CP-0902: validated, from today + 30 days
        Sections.tapDay(tab.findViewById(R.id.paid_leave_calendar_view), Sections.weekday(LocalDate.now().plusDays(31)),
                () -> !tab.findViewById(R.id.calendar_loading).isShown());
        Activity detail = Screen.next(planning);
        assertTrue(detail instanceof PaidLeaveDetailActivity);
        View cancel = detail.findViewById(R.id.paid_leave_detail_cancel);
        // The cancel button shows only after the leave loads, so it is awaited before the click.
        Screen.await(cancel::isShown);
        cancel.performClick();
        Sections.answer(detail, "cancel_confirm_dialog_fragment", R.id.positive_button);
        assertEquals(detail.getString(R.string.paid_leave_detail_cancel_requested),
                Sections.dialogText(detail, "cancel_success_dialog_fragment", R.id.description));
        // Index 1 is checked to be CP-0902 first, so a change in the data's order fails on the id
        // rather than on the status.
        JsonObject leave = backend.server().data().getAsJsonObject("paidLeave").getAsJsonArray("leaves").get(1).getAsJsonObject();
        assertEquals("CP-0902", leave.get("id").getAsString());
        // The status is matched loosely, on containing "cancel", and is itself the failure
        // message.
        assertTrue(leave.get("status").getAsString(), leave.get("status").getAsString().contains("cancel"));

        // back on the planning, the leave stays until the agency accepts its cancellation: it opens, awaiting
        Sections.answer(detail, "cancel_success_dialog_fragment", R.id.positive_button);
        // Answering the success dialog starts the planning as a new screen from the detail, so it
        // is read as the next started activity.
        Activity back = Screen.next(detail);
        assertTrue(back instanceof PlanningActivity);
        ((TabLayout) back.findViewById(R.id.planning_tabs)).getTabAt(1).select();
        View again = Sections.fragment(back, PaidLeaveFragment.class).getView();
        TextView balance = again.findViewById(R.id.paid_leave_current_earned_balance);
        // The rebuilt tab needs both its balance and its calendar loaded before a day is tapped
        // again.
        Screen.await(() -> balance.getText().length() > 0 && !again.findViewById(R.id.calendar_loading).isShown());
        Sections.tapDay(again.findViewById(R.id.paid_leave_calendar_view), Sections.weekday(LocalDate.now().plusDays(31)),
                () -> !again.findViewById(R.id.calendar_loading).isShown());
        Activity reopened = Screen.next(back);
        TextView status = reopened.findViewById(R.id.paid_leave_detail_status);
        Screen.await(status::isShown);
        assertEquals("Annulation demandée", status.getText().toString());
    }
}
