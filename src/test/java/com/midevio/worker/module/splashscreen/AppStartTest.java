/*
 * Launches the app signed out and expects the screen that follows the launcher to be Welcome.
 * Before asserting, it prints that screen's class name and each of its texts to standard output,
 * so a failure log shows where the start actually went.
 */
package com.midevio.worker.module.splashscreen;

import android.app.Activity;

import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The start: the launcher runs the versions check against the backend and opens Welcome when signed out. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * JUnit class rule: one Backend instance answers the launcher's versions check for the test
     * below.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void signedOutStartOpensWelcome() {
        Activity splash = Screen.launch();
        Activity next = Screen.next(splash);
        System.out.println("Screen " + next.getClass().getSimpleName() + ":");
        for (String line : Screen.texts(next)) {
            System.out.println("  " + line);
        }
        assertTrue(next instanceof WelcomeActivity);
    }
}
