/*
 * Requests an advance payment from the wages screen's advance tab and checks the amount rules.
 * openRequest goes from Home to the wages screen and taps the request button once it is enabled,
 * then waits for the agency spinner to fill and asserts its selected agency. ask types an amount
 * and taps the request button, and each outcome is read from the dialog fragment it opens, found
 * by tag and answered through Sections.answer. The tests read the backend's payroll deposits to
 * check that an accepted request adds exactly one entry.
 */
package com.midevio.worker.module.requestpayment;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.wages.WagesActivity;
import com.midevio.worker.module.wages.advancepayment.AdvancePaymentsFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new advance from the wages pager: its amount checks and the request sent to the agency, within the maximum or over it. */
@RunWith(RobolectricTestRunner.class)
public class RequestPaymentTest {
    /**
     * JUnit class rule: one Backend serves both tests, so deposits added by one test are still
     * there in the other. Each test therefore reads positions relative to the list's size.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Home, the wages tile (advance payments tab), "new advance"; waits for the agencies. */
    private Activity openRequest() {
        Activity wages = Sections.open(Sections.home(), HomeSection.WAGES);
        assertTrue(wages instanceof WagesActivity);
        AdvancePaymentsFragment payments = Sections.fragment(wages, AdvancePaymentsFragment.class);
        Screen.await(() -> payments.getView().findViewById(R.id.advance_payments_request_button).isEnabled());
        payments.getView().findViewById(R.id.advance_payments_request_button).performClick();
        Activity request = Screen.next(wages);
        assertTrue(request instanceof RequestPaymentActivity);
        // The spinner fills after the agencies load, so the test waits for a selected item and
        // expects the first agency to be chosen.
        Spinner agencies = request.findViewById(R.id.rp_agency_dropdown);
        Screen.await(() -> agencies.getSelectedItem() != null);
        assertEquals("Midevio Paris Bastille", agencies.getSelectedItem());
        return request;
    }

    /**
     * Replaces the field's text and taps the request button. An empty string exercises the
     * empty-amount check.
     */
    private void ask(Activity request, String amount) {
        ((EditText) request.findViewById(R.id.rp_value)).setText(amount);
        request.findViewById(R.id.request_payment_btn).performClick();
    }

    @Test
    public void anAdvanceIsRequestedFromTheAgency() {
        Activity request = openRequest();
        JsonArray deposits = backend.server().data().getAsJsonObject("payroll").getAsJsonArray("deposits");
        // The size before the request gives the index where the new deposit must appear. For
        // example, with 3 deposits already, the new one is at index 3 and the size becomes 4.
        int before = deposits.size();
        ask(request, "100");
        String confirm = "request_payment_confirm_dialog_fragment";
        // The confirmation text names both the amount entered and the agency selected in the
        // spinner.
        assertTrue(Sections.dialogText(request, confirm, R.id.description).startsWith("Vous demandez un acompte de 100 € auprès de l'agence Midevio Paris Bastille"));
        Sections.answer(request, confirm, R.id.positive_button);
        // paymentType 1: the agency decides, so the worker is told the request was passed on
        assertEquals(request.getString(R.string.request_payment_success_waiting),
                Sections.dialogText(request, "request_payment_success_dialog_fragment", R.id.description));
        assertEquals(before + 1, deposits.size());
        assertEquals(100, deposits.get(before).getAsJsonObject().get("requestedAmount").getAsInt());
    }

    @Test
    public void amountsOutsideTheRulesAreRefused() {
        Activity request = openRequest();
        // 20 is one below the lower bound and 2001 one above the upper bound, and each opens its
        // own error dialog.
        ask(request, "20");
        assertEquals(request.getString(R.string.amount_error_21), Sections.dialogText(request, "request_payment_error_21_dialog_fragment", R.id.description));
        Sections.answer(request, "request_payment_error_21_dialog_fragment", R.id.positive_button);
        ask(request, "2001");
        assertEquals(request.getString(R.string.amount_error_2000), Sections.dialogText(request, "request_payment_error_2000_dialog_fragment", R.id.description));
        Sections.answer(request, "request_payment_error_2000_dialog_fragment", R.id.positive_button);
        ask(request, "");
        // The empty amount is reported through the fragment tagged for the over-2000 error, but
        // with the empty-amount message.
        assertEquals(request.getString(R.string.amount_error_empty), Sections.dialogText(request, "request_payment_error_2000_dialog_fragment", R.id.description));
        Sections.answer(request, "request_payment_error_2000_dialog_fragment", R.id.positive_button);
        // 21 and 2000 themselves pass the bounds: 21 goes on to the confirmation
        ask(request, "21");
        // The confirmation for 21 is answered with the neutral button and no deposit is checked
        // here. Only the over-maximum request below is verified on the server.
        Sections.answer(request, "request_payment_confirm_dialog_fragment", R.id.neutral_button);
        // the agency allows at most 400 a month: the worker goes on, and the request is passed on marked over the maximum
        ask(request, "401");
        String exceed = "request_payment_error_exceed_max_dialog_fragment";
        // The message is formatted with the agency's monthly maximum of 400, and 401 is the first
        // amount above it.
        assertEquals(request.getString(R.string.amount_error_exceed_max, "400"), Sections.dialogText(request, exceed, R.id.description));
        Sections.answer(request, exceed, R.id.neutral_button);
        assertEquals(request.getString(R.string.request_payment_success_waiting),
                Sections.dialogText(request, "request_payment_success_dialog_fragment", R.id.description));
        // Read after the success dialog, so the request just sent is the last deposit in the list.
        JsonArray deposits = backend.server().data().getAsJsonObject("payroll").getAsJsonArray("deposits");
        assertEquals(5, deposits.get(deposits.size() - 1).getAsJsonObject().get("status").getAsInt());
    }
}
