/*
 * Drives the bank-details change end to end under Robolectric. openForm signs in, opens the
 * profile tile and its edit button, then builds EditBankInfoActivity from the intent the profile
 * started. submit fills that form, validates it and confirms on the summary screen. The three
 * tests share the class-wide Backend, whose data both feeds the screens and records what was
 * saved. They cover a saved IBAN, an IBAN refused after confirmation and shown back on the form,
 * and an incomplete form that starts nothing.
 */
package com.midevio.worker.module.editbankinfos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.profilepager.ProfilePagerActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank details changed from the profile: the form, its summary, and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class EditBankInfoTest {
    /**
     * One fake backend serves every test in the class, so data read or changed through
     * backend.server().data() is the same object for all of them.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Home, the profile tile, the profile's edit button: the bank details form, kept under its controller. */
    private ActivityController<EditBankInfoActivity> openForm() {
        Activity home = HomeTiles.signIn();
        // Empties the queue of started intents, so the next one read comes from the tile click and
        // not from screens started during sign-in.
        shadowOf(home).clearNextStartedActivities();
        HomeTiles.tile(home, HomeSection.PROFILE.getTitleRes()).performClick();
        Activity profile = Screen.next(home);
        assertTrue(profile instanceof ProfilePagerActivity);
        // Waits until the profile's loaded content shows the text FR14, so the edit button is
        // pressed only once the profile has its data.
        Screen.await(() -> Screen.shows(profile, "FR14"));
        shadowOf(profile).clearNextStartedActivities();
        profile.findViewById(R.id.profile_banking_info_edit_btn).performClick();
        // A one-element array, because the lambda can capture only effectively final locals but
        // must hand back the intent it polls for.
        Intent[] started = new Intent[1];
        Screen.await(() -> (started[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(EditBankInfoActivity.class.getName(), started[0].getComponent().getClassName());
        // Robolectric does not launch started activities on its own. The form is built from the
        // captured intent and setup() runs it to resumed. The controller is returned so a test can
        // drive the form's lifecycle later.
        return Robolectric.buildActivity(EditBankInfoActivity.class, started[0]).setup();
    }

    /** Fills the form, validates, and confirms on the summary; returns the summary. */
    private Activity submit(EditBankInfoActivity form, String iban) {
        // The beneficiary field is filled from the server after creation; without this wait the
        // assertion could read the still-empty field.
        Screen.await(() -> ((EditText) form.findViewById(R.id.edit_bank_info_beneficiary)).getText().length() > 0);
        assertEquals("Camille Martin", ((EditText) form.findViewById(R.id.edit_bank_info_beneficiary)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_bank_info_iban)).setText(iban);
        ((CheckBox) form.findViewById(R.id.edit_bank_info_confirmation)).setChecked(true);
        // Validation goes on to the summary only with an IBAN entered and the box ticked; the
        // incomplete-form test shows the other case.
        form.findViewById(R.id.edit_bank_info_validate).performClick();
        Activity summary = Screen.next(form);
        assertTrue(summary instanceof PaymentMethodSummaryActivity);
        // Confirming sends the change; the caller observes the outcome on the summary it gets
        // back.
        summary.findViewById(R.id.payment_method_summary_confirm).performClick();
        return summary;
    }

    @Test
    public void aValidIbanIsSaved() {
        ActivityController<EditBankInfoActivity> form = openForm();
        // The IBAN is typed with spaces, as a user would group it.
        Activity summary = submit(form.get(), "DE89 3704 0044 0532 0130 00");
        Screen.await(() -> shadowOf(summary).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity still
        // returns it here.
        assertEquals(ProfilePagerActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        // The stored value has its spaces removed: the 27 typed characters become 22.
        assertEquals("DE89370400440532013000", backend.server().data().getAsJsonObject("paymentMethod").get("IBAN").getAsString());
    }

    @Test
    public void anInvalidIbanIsShownOnTheForm() {
        ActivityController<EditBankInfoActivity> form = openForm();
        View error = form.get().findViewById(R.id.edit_bank_info_iban_error);
        assertEquals(View.GONE, error.getVisibility());
        // This IBAN gets past the form's own check to the summary; the refusal only arrives after
        // confirmation.
        Activity summary = submit(form.get(), "FR76 3000 6000 0112 3456 7890 180");
        // Stopping the form stands in for it being hidden under the summary. The error is checked
        // only after restart/start/resume brings the form back to the foreground.
        form.pause().stop();
        Screen.await(summary::isFinishing);
        form.restart().start().resume();
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void anIncompleteFormShowsWhatIsMissing() {
        EditBankInfoActivity form = openForm().get();
        // The beneficiary is filled in from the server; only the IBAN and the confirmation are missing.
        Screen.await(() -> ((EditText) form.findViewById(R.id.edit_bank_info_beneficiary)).getText().length() > 0);
        // Cleared so that a null afterwards means the validate click started no screen at all.
        shadowOf(form).clearNextStartedActivities();
        form.findViewById(R.id.edit_bank_info_validate).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_bank_info_iban_error).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_bank_info_confirmation_error).getVisibility());
        // The beneficiary has no error because it was filled from the server.
        assertEquals(View.GONE, form.findViewById(R.id.edit_bank_info_beneficiary_error).getVisibility());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
