/*
 * Drives the CET tab of the wages pager through account states by writing the status and other
 * fields into the backend's cet object before opening it. openCet goes from Home to the wages
 * pager and selects tab 2. account waits until the balance shows and returns the page. Each test
 * then opens the screen a button starts and, after confirming, checks what the cet object holds.
 * The same object serves every test, so tests that need a given status set it first.
 */
package com.midevio.worker.module.wages.cet;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.wages.WagesActivity;
import com.midevio.worker.module.wages.cet.cancelsuspension.CancelSuspensionActivity;
import com.midevio.worker.module.wages.cet.cetclosed.CetClosedFragment;
import com.midevio.worker.module.wages.cet.demandunblock.DemandUnblockActivity;
import com.midevio.worker.module.wages.cet.editcet.EditCetActivity;
import com.midevio.worker.module.wages.cet.norights.NoRightsCetFragment;
import com.midevio.worker.module.wages.cet.suspend.SuspendCetActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The CET tab of the wages pager: the open account (its choices changed, an unblock demand that replaces the
 * pending one and its amount checks, a suspension and its cancellation), a closed account, and a worker without the CET.
 */
@RunWith(RobolectricTestRunner.class)
public class CetTest {
    /**
     * Being static, one backend serves every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Tests write the state they need here before opening the tab and read it back after the app's
     * requests.
     */
    private final JsonObject cet = backend.server().data().getAsJsonObject("cet");

    /** Home, the wages tile, the CET tab; waits for the account. */
    private Activity openCet() {
        return cetTab(Sections.open(Sections.home(), HomeSection.WAGES));
    }

    /** Selects the CET tab of the wages pager. */
    private static Activity cetTab(Activity wages) {
        // Waits for all three tabs, then selects index 2. It returns the same activity so it can
        // also wrap a freshly built pager.
        TabLayout tabs = wages.findViewById(R.id.wages_tab_layout);
        Screen.await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        return wages;
    }

    private View account(Activity wages) {
        View page = Sections.fragment(wages, CetFragment.class).getView();
        // Waiting for the balance text ensures the account has loaded before its buttons are
        // clicked.
        Screen.await(() -> page.findViewById(R.id.cet_balance_text).isShown());
        return page;
    }

    @Test
    public void anUnblockIsDemandedWithinTheBalance() {
        // OPEN gives the page its new-unblock button.
        cet.addProperty("status", "OPEN");
        // a demand still pending, which the new one replaces
        cet.getAsJsonArray("unblocks").add(JsonParser.parseString("{\"buCode\":\"7501\",\"requestedAmount\":30,\"status\":\"PENDING\","
                + "\"requestDate\":\"" + LocalDate.now() + "\",\"unblockMonth\":\"" + LocalDate.now().plusMonths(1).withDayOfMonth(1) + "\"}"));
        // The pending demand's month is the first day of next month, computed from today.
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_new_unblock_button).performClick();
        Activity demand = Screen.next(wages);
        assertTrue(demand instanceof DemandUnblockActivity);
        EditText amount = demand.findViewById(R.id.demand_unblock_amount_text);
        View send = demand.findViewById(R.id.demand_unblock_button);
        // at least 50, at most the balance of 52.5
        amount.setText("49");
        assertFalse(send.isEnabled());
        // 52.6 is just over the balance of 52.5, so the button stays disabled; 50 is the lowest
        // amount accepted.
        amount.setText("52.6");
        assertFalse(send.isEnabled());
        amount.setText("50");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending shows the success text in the MESSAGE dialog.
        assertEquals(demand.getString(R.string.demand_unblock_success), Sections.dialogText(demand, "MESSAGE", R.id.description));
        // back on the CET tab: the accepted demand, and the new one pending in place of the old
        RecyclerView list = account(cetTab(Robolectric.buildActivity(WagesActivity.class, wages.getIntent()).setup().get()))
                .findViewById(R.id.cet_unblocks_list);
        List<String> texts = new ArrayList<>();
        Screen.collectTexts(HomeTiles.item(list, wages.getString(R.string.format_euro, "50")), texts);
        assertTrue(texts.toString(), texts.contains(wages.getString(R.string.unblock_pending)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theAccountIsSuspendedForGood() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_suspend_button).performClick();
        Activity suspend = Screen.next(wages);
        assertTrue(suspend instanceof SuspendCetActivity);
        // The definitive option, the send button, then the confirmation dialog's positive button;
        // afterwards the backend holds SUSPENDED_PENDING_DEF.
        suspend.findViewById(R.id.suspend_cet_definitive_radio).performClick();
        suspend.findViewById(R.id.suspend_cet_button).performClick();
        Sections.answer(suspend, "cet_suspend_confirm_dialog_fragment", R.id.positive_button);
        assertEquals(suspend.getString(R.string.cet_suspend_success), Sections.dialogText(suspend, "cet_suspend_success_dialog_fragment", R.id.description));
        assertEquals("SUSPENDED_PENDING_DEF", cet.get("status").getAsString());
    }

    @Test
    public void aSuspensionIsCancelled() {
        // A temporary suspension from the first day of next month to three months later, giving
        // the cancel button a suspension to cancel.
        cet.addProperty("status", "SUSPENDED_PENDING_TEMP");
        cet.addProperty("suspensionStartMonth", LocalDate.now().plusMonths(1).withDayOfMonth(1).toString());
        cet.addProperty("suspensionEndMonth", LocalDate.now().plusMonths(4).withDayOfMonth(1).toString());
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_cancel_suspension_button).performClick();
        Activity cancel = Screen.next(wages);
        assertTrue(cancel instanceof CancelSuspensionActivity);
        // The button is awaited both enabled and shown before it is clicked.
        Screen.await(() -> cancel.findViewById(R.id.cancel_suspension_button).isEnabled() && cancel.findViewById(R.id.cancel_suspension_button).isShown());
        cancel.findViewById(R.id.cancel_suspension_button).performClick();
        Sections.dialog(cancel, "cet_cancel_suspension_success_dialog_fragment");
        // After the success dialog, the backend's status is OPEN again.
        assertEquals("OPEN", cet.get("status").getAsString());
    }

    @Test
    public void theChoicesAreChanged() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_edit_button).performClick();
        Activity edit = Screen.next(wages);
        assertTrue(edit instanceof EditCetActivity);
        CheckBox prime = edit.findViewById(R.id.edit_my_cet_prime_checkbox);
        CheckBox compensatoryLeave = edit.findViewById(R.id.edit_my_cet_compensatory_leave_checkbox);
        CheckBox flexibleWork = edit.findViewById(R.id.edit_my_cet_flexible_work_checkbox);
        CheckBox mission = edit.findViewById(R.id.edit_my_cet_mission_checkbox);
        // the choices the account holds: the premium and compensatory leave, 10 %
        assertTrue(prime.isChecked());
        assertTrue(compensatoryLeave.isChecked());
        assertFalse(flexibleWork.isChecked());
        assertFalse(mission.isChecked());
        assertEquals("10%", ((TextView) edit.findViewById(R.id.seek_bar_value)).getText().toString());
        // no choice left: refused
        prime.setChecked(false);
        compensatoryLeave.setChecked(false);
        edit.findViewById(R.id.edit_my_cet_button).performClick();
        assertEquals(edit.getString(R.string.my_cet_choices_error_message), Sections.dialogText(edit, "MESSAGE", R.id.description));
        Sections.answer(edit, "MESSAGE", R.id.positive_button);
        // A refused change leaves the backend's options untouched: isPrime is still true.
        assertTrue(cet.getAsJsonObject("options").get("isPrime").getAsBoolean());
        prime.setChecked(true);
        flexibleWork.setChecked(true);
        edit.findViewById(R.id.edit_my_cet_button).performClick();
        // With the premium and flexible work ticked, the button asks for confirmation before
        // sending.
        assertEquals(edit.getString(R.string.update_my_cet_choices_question), Sections.dialogText(edit, "MESSAGE", R.id.description));
        // the success dialog takes the confirmation's tag: waited for by its text
        Sections.dialog(edit, "MESSAGE").findViewById(R.id.positive_button).performClick();
        String success = edit.getString(R.string.update_my_cet_choices_success);
        Screen.await(() -> success.equals(Sections.dialogText(edit, "MESSAGE", R.id.description)));
        // The options hold exactly what was ticked: premium and flexible work true, the other two
        // false, and the percentage unchanged at 10.
        JsonObject options = cet.getAsJsonObject("options");
        assertTrue(options.get("isPrime").getAsBoolean());
        assertTrue(options.get("isFlexibleWork").getAsBoolean());
        assertFalse(options.get("isCompensatoryLeave").getAsBoolean());
        assertFalse(options.get("isMissionEndIndemnity").getAsBoolean());
        assertEquals(10, options.get("percent").getAsInt());
    }

    @Test
    public void choicesLeftUnconfirmedAreNotKept() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_edit_button).performClick();
        Activity edit = Screen.next(wages);
        ((CheckBox) edit.findViewById(R.id.edit_my_cet_prime_checkbox)).setChecked(false);
        // The screen is finished without confirming. When reopened, the box is ticked again
        // because nothing was sent.
        edit.finish();
        account(wages).findViewById(R.id.cet_edit_button).performClick();
        assertTrue(((CheckBox) Screen.next(wages).findViewById(R.id.edit_my_cet_prime_checkbox)).isChecked());
    }

    @Test
    public void theChoicesScreenIsTurnedBeforeADayIsPicked() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_edit_button).performClick();
        Activity edit = Screen.next(wages);
        // nothing picked in the days spinner yet: the screen is rebuilt, as on a rotation
        Activity turned = Robolectric.buildActivity(EditCetActivity.class, edit.getIntent()).setup().recreate().get();
        TextView percent = turned.findViewById(R.id.seek_bar_value);
        Screen.await(() -> "10%".equals(percent.getText().toString()));
    }

    @Test
    public void aClosedAccountShowsTheBalanceStillToBePaid() {
        // CLOSED makes the tab show the closed-account fragment. Its text gives the balance with a
        // comma as decimal separator, 52.5 as "52,5 €".
        cet.addProperty("status", "CLOSED");
        Activity wages = openCet();
        TextView description = Sections.fragment(wages, CetClosedFragment.class).getView().findViewById(R.id.cet_closed_description_textview);
        Screen.await(() -> description.getText().length() > 0);
        assertTrue(description.getText().toString(), description.getText().toString().startsWith("Votre CET est clôturé. Son solde de 52,5 € vous sera versé avec la paie d"));
    }

    @Test
    public void withoutTheCetTheTabSaysWhy() {
        JsonObject apiState = backend.server().data().getAsJsonObject("apiState");
        // With cetViewEnabled false, the tab shows NoRightsCetFragment titled with the backend's
        // cetViewMessage. finally sets the flag back.
        apiState.addProperty("cetViewEnabled", false);
        try {
            Activity wages = openCet();
            TextView title = Sections.fragment(wages, NoRightsCetFragment.class).getView().findViewById(R.id.no_rights_cet_title);
            assertEquals(apiState.get("cetViewMessage").getAsString(), title.getText().toString());
        } finally {
            apiState.addProperty("cetViewEnabled", true);
        }
    }

    @Test
    public void aClearedAmountCannotBeDemanded() {
        cet.addProperty("status", "OPEN");
        Activity wages = openCet();
        account(wages).findViewById(R.id.cet_new_unblock_button).performClick();
        Activity demand = Screen.next(wages);
        EditText amount = demand.findViewById(R.id.demand_unblock_amount_text);
        View send = demand.findViewById(R.id.demand_unblock_button);
        amount.setText("50");
        assertTrue(send.isEnabled());
        // Emptying the field disables the button again, so an empty amount cannot be sent from
        // this screen.
        amount.setText("");
        assertFalse(send.isEnabled());
    }
}
