/*
 * Checks that a notification switch turned off in the preferences screen reaches the backend's
 * shared JSON data and is read back when the screen is opened again. The test waits on the server
 * data rather than asserting it at once, because the change only shows up there after the app's
 * request completes.
 */
package com.midevio.worker.module.preferences;

import android.app.Activity;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification preferences, opened from Home's menu: read from the server and changed there. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * JUnit class rule: one Backend instance serves every test in this class, so changes to its
     * data stay in place from one test to the next.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Scans the notifications for the first entry whose type matches and returns its enabled flag.
     * An unknown type fails the test with an AssertionError naming that type, instead of returning
     * false.
     */
    private static boolean enabledOnServer(String type) {
        for (JsonElement notification : backend.server().data().getAsJsonArray("notifications")) {
            if (type.equals(notification.getAsJsonObject().get("type").getAsString())) {
                return notification.getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void aPreferenceChangedIsKept() {
        Activity home = HomeTiles.signIn();
        // Clearing the started activities first leaves only what the menu tap starts, so the next
        // screen read is the preferences screen.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.nav_preferences).performClick();
        Activity preferences = Screen.next(home);
        assertTrue(preferences instanceof PreferencesActivity);
        CompoundButton payslip = preferences.findViewById(R.id.preferences_payslip_switch);
        CompoundButton marketing = preferences.findViewById(R.id.preferences_marketing_news_switch);
        Screen.await(payslip::isChecked);
        assertFalse(marketing.isChecked());

        // Only the payslip switch is toggled. The check on the contract entry below shows the save
        // changed that one notification and left the others as they were.
        payslip.performClick();
        Screen.await(() -> !enabledOnServer("FR_MIDEVIO_PAYSLIP_AVAILABLE"));
        assertTrue(enabledOnServer("FR_MIDEVIO_TESSI_CONTRACT_TO_SIGN"));

        // The screen is reopened from the same Home to prove the switch states are loaded from the
        // server, not kept from the first screen.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.nav_preferences).performClick();
        Activity again = Screen.next(home);
        CompoundButton contracts = again.findViewById(R.id.preferences_contract_to_sign_switch);
        Screen.await(contracts::isChecked);
        assertFalse(((CompoundButton) again.findViewById(R.id.preferences_payslip_switch)).isChecked());
    }
}
