/*
 * Sets version codes in the backend's apiState before launching, then waits for the splash
 * screen's update dialog by its fragment tag. With only the available code raised, the optional
 * dialog's negative button lets the start go on to Welcome. With the required code raised too, the
 * negative button is hidden and the positive one starts a view intent whose data ends with the
 * app's package name. After each test, both codes go back to 1 in the shared data.
 */
package com.midevio.worker.module.splashscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start when the server announces a newer version: optional update (later goes on), required update (no way on). */
@RunWith(RobolectricTestRunner.class)
public class UpdateStatusTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * The apiState object lives in the class-wide Backend, so changes made here reach every later
     * launch in this class.
     */
    private JsonObject apiState() {
        return backend.server().data().getAsJsonObject("apiState");
    }

    /**
     * Runs after each test, even one that failed, so a raised required code cannot carry over into
     * the next test.
     */
    @After
    public void resetVersions() {
        apiState().addProperty("requiredVersionCode", 1);
        apiState().addProperty("availableVersionCode", 1);
    }

    /**
     * Waits until the tagged fragment exists and has created its dialog, because the buttons are
     * looked up in that dialog.
     */
    private static Dialog awaitDialog(Activity splash, String tag) {
        DialogFragment[] fragment = new DialogFragment[1];
        Screen.await(() -> (fragment[0] = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && fragment[0].getDialog() != null);
        return fragment[0].getDialog();
    }

    @Test
    public void optionalUpdateCanBeLeftForLater() {
        apiState().addProperty("availableVersionName", "9.9.0");
        apiState().addProperty("availableVersionCode", 99999);
        Activity splash = Screen.launch();
        Dialog dialog = awaitDialog(splash, "splash_update_available");
        dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(Screen.next(splash) instanceof WelcomeActivity);
    }

    @Test
    public void requiredUpdateOnlyOffersTheStore() {
        apiState().addProperty("availableVersionName", "9.9.0");
        apiState().addProperty("availableVersionCode", 99999);
        // Raising the required code as well is what switches the splash to the other dialog tag,
        // the one with no way to continue.
        apiState().addProperty("requiredVersionCode", 99999);
        Activity splash = Screen.launch();
        Dialog dialog = awaitDialog(splash, "splash_update_required");
        // The negative button is checked with isShown, so it may exist in the layout as long as it
        // is not visible.
        assertFalse(dialog.findViewById(R.id.negative_button).isShown());
        dialog.findViewById(R.id.positive_button).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is only checked to end with the app's own package name.
        assertTrue(store.getDataString().endsWith(splash.getPackageName()));
    }
}
