/*
 * Creates an account starting from Welcome's sign-up button, then checks that the backend's
 * candidates hold the entered email together with the city. createAccount fills the identity step,
 * picks France in the country spinner, moves to the address step, enters a post code and waits for
 * the city list to load before choosing its first city. It then waits for the professions,
 * submits, and returns once the summary is shown. It is public and static, so other test classes
 * can call it with a sign-up screen already open.
 */
package com.midevio.worker.module.signup;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Account creation from Welcome: identity, then a French post code and its city, a profession; the account is sent. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    /**
     * JUnit class rule: one Backend instance holds the candidates that the app's submission is
     * written to.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void accountCreatedFromWelcome() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_up).performClick();
        Activity signup = Screen.next(welcome);
        assertTrue(signup instanceof SignupActivity);
        createAccount(signup);
        // Any candidate holding both the email and the city makes the test pass. On failure, the
        // message prints the whole candidates array.
        boolean sent = false;
        for (JsonElement candidate : backend.server().data().getAsJsonArray("candidates")) {
            sent |= candidate.toString().contains("lea.durand@example.fr") && candidate.toString().contains("Paris");
        }
        assertTrue(backend.server().data().getAsJsonArray("candidates").toString(), sent);
    }

    /** Fills in both steps of the sign-up screen (lea.durand@example.fr) and sends it; returns once the summary shows. */
    public static void createAccount(Activity signup) {
        ((EditText) signup.findViewById(R.id.signup_first_name)).setText("Lea");
        ((EditText) signup.findViewById(R.id.signup_last_name)).setText("Durand");
        ((EditText) signup.findViewById(R.id.signup_email)).setText("lea.durand@example.fr");
        ((EditText) signup.findViewById(R.id.signup_phone)).setText("0612345678");
        Spinner country = signup.findViewById(R.id.signup_country);
        // The loop does not stop at a match, so the last entry equal to "france", ignoring case,
        // is the one selected.
        for (int i = 0; i < country.getCount(); i++) {
            if ("france".equalsIgnoreCase(String.valueOf(country.getItemAtPosition(i)))) {
                country.setSelection(i);
            }
        }
        signup.findViewById(R.id.signup_next).performClick();
        assertTrue(signup.findViewById(R.id.signup_step_address).isShown());

        ((EditText) signup.findViewById(R.id.signup_post_code)).setText("75011");
        ListView cities = signup.findViewById(R.id.signup_city_picker);
        // The city picker fills from the post code asynchronously, so all three conditions must
        // hold before its first row can be clicked.
        Screen.await(() -> cities.getVisibility() == View.VISIBLE && cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        shadowClick(cities);
        Spinner profession = signup.findViewById(R.id.signup_profession);
        // Submitting is done only once a profession list is present, leaving the spinner on its
        // default selection.
        Screen.await(() -> profession.getCount() > 0);
        signup.findViewById(R.id.signup_submit).performClick();

        Screen.await(() -> signup.findViewById(R.id.signup_summary).isShown());
    }

    /**
     * Builds the view for position 0 from the adapter and passes it with that position's id to
     * performItemClick, which calls the list's item click listener as a tap would.
     */
    private static void shadowClick(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
    }
}
