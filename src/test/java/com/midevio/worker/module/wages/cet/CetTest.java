package com.midevio.worker.module.wages.cet;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.wages.cet.cancelsuspension.CancelSuspensionActivity;
import com.midevio.worker.module.wages.cet.demandunblock.DemandUnblockActivity;
import com.midevio.worker.module.wages.cet.suspend.SuspendCetActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The open CET account on the wages pager: an unblock demand and its amount checks, a suspension and its cancellation. */
@RunWith(RobolectricTestRunner.class)
public class CetTest {
    @ClassRule
    public static final Backend backend = new Backend();

    private final JsonObject cet = backend.server().data().getAsJsonObject("cet");

    /** Home, the wages tile, the CET tab; waits for the account. */
    private Activity openCet() {
        Activity wages = Sections.open(Sections.home(), HomeSection.WAGES);
        TabLayout tabs = wages.findViewById(R.id.wages_tab_layout);
        Screen.await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        return wages;
    }

    private View account(Activity wages) {
        View page = Sections.fragment(wages, CetFragment.class).getView();
        Screen.await(() -> page.findViewById(R.id.cet_balance_text).isShown());
        return page;
    }

    @Test
    public void anUnblockIsDemandedWithinTheBalance() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_new_unblock_button).performClick();
        Activity demand = Screen.next(wages);
        assertTrue(demand instanceof DemandUnblockActivity);
        EditText amount = demand.findViewById(R.id.demand_unblock_amount_text);
        View send = demand.findViewById(R.id.demand_unblock_button);
        // at least 50, at most the balance of 52.5
        amount.setText("49");
        assertFalse(send.isEnabled());
        amount.setText("52.6");
        assertFalse(send.isEnabled());
        amount.setText("50");
        assertTrue(send.isEnabled());
        JsonArray unblocks = cet.getAsJsonArray("unblocks");
        int before = unblocks.size();
        send.performClick();
        assertEquals(demand.getString(R.string.demand_unblock_success), Sections.dialogText(demand, "MESSAGE", R.id.description));
        assertEquals(before + 1, unblocks.size());
        assertEquals(50.0, unblocks.get(before).getAsJsonObject().get("requestedAmount").getAsDouble(), 0);
    }

    @Test
    public void theAccountIsSuspendedForGood() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_suspend_button).performClick();
        Activity suspend = Screen.next(wages);
        assertTrue(suspend instanceof SuspendCetActivity);
        suspend.findViewById(R.id.suspend_cet_definitive_radio).performClick();
        suspend.findViewById(R.id.suspend_cet_button).performClick();
        Sections.answer(suspend, "cet_suspend_confirm_dialog_fragment", R.id.positive_button);
        assertEquals(suspend.getString(R.string.cet_suspend_success), Sections.dialogText(suspend, "cet_suspend_success_dialog_fragment", R.id.description));
        assertEquals("SUSPENDED_PENDING_DEF", cet.get("status").getAsString());
    }

    @Test
    public void aSuspensionIsCancelled() {
        cet.addProperty("status", "SUSPENDED_PENDING_TEMP");
        cet.addProperty("suspensionStartMonth", LocalDate.now().plusMonths(1).withDayOfMonth(1).toString());
        cet.addProperty("suspensionEndMonth", LocalDate.now().plusMonths(4).withDayOfMonth(1).toString());
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_cancel_suspension_button).performClick();
        Activity cancel = Screen.next(wages);
        assertTrue(cancel instanceof CancelSuspensionActivity);
        Screen.await(() -> cancel.findViewById(R.id.cancel_suspension_button).isEnabled() && cancel.findViewById(R.id.cancel_suspension_button).isShown());
        cancel.findViewById(R.id.cancel_suspension_button).performClick();
        Sections.dialog(cancel, "cet_cancel_suspension_success_dialog_fragment");
        assertEquals("OPEN", cet.get("status").getAsString());
    }
}
