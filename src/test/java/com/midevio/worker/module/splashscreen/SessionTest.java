/*
 * A worker is first signed in through Browser, then a fresh launch must open Home directly as the
 * screen after the launcher, which shows the session is kept from one start to the next.
 */
package com.midevio.worker.module.splashscreen;

import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The session across starts: a signed-in worker comes back straight to Home. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * JUnit class rule: one Backend instance serves the sign-in and the later launch.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void signedInStartGoesStraightToHome() {
        Browser.signInFromStart();
        assertTrue(Screen.next(Screen.launch()) instanceof HomeActivity);
    }
}
