/*
 * Marks the server unavailable in the apiState the backend serves, starts the app and checks that
 * the Maintenance screen shows the server's message. It then marks the server available again and
 * checks that Retry leads to the splash screen.
 */
package com.midevio.worker.module.maintenance;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The start while the server is in maintenance: the Maintenance screen, then Retry once the server is back. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void maintenanceShowsTheServerMessageAndRetryLeavesOnceTheServerIsUp() {
        // The same JsonObject is changed in place, so the second half's edits reach the backend
        // without rebuilding it.
        JsonObject apiState = backend.server().data().getAsJsonObject("apiState");
        apiState.addProperty("isServerAvailable", false);
        apiState.addProperty("serverMessage", "Maintenance en cours jusqu'à 14h");
        Activity maintenance = Screen.next(Screen.launch());
        assertTrue(maintenance instanceof MaintenanceActivity);
        // The message is awaited because it appears only once the state request returns.
        Screen.await(() -> Screen.shows(maintenance, "Maintenance en cours jusqu'à 14h"));

        apiState.addProperty("isServerAvailable", true);
        // The message is emptied along with the availability, so the second start sees a server
        // with nothing to report.
        apiState.addProperty("serverMessage", "");
        maintenance.findViewById(R.id.retry).performClick();
        assertTrue(Screen.next(maintenance) instanceof SplashActivity);
    }
}
