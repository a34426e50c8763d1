/*
 * Drives the app under Robolectric from its launcher activity to Welcome, then follows each click
 * to the screen it starts, with Screen.next building every started activity. Both tests share one
 * BackendServer from the class rule. The second test turns on a flag in the server's apiState data
 * only while Welcome is set up.
 */
package com.midevio.worker.module.welcome;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.authentication.AuthenticationActivity;
import com.midevio.worker.module.interstitial.InterstitialIntroActivity;
import com.midevio.worker.module.jobsearch.JobSearchActivity;
import com.midevio.worker.module.signup.SignupActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Welcome without an account: the job search opens without a session; the banner introduces the new sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * The server lives for the whole class, so any flag a test changes must be put back, or it
     * leaks into the other test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void jobSearchOpensWithoutAnAccount() {
        Activity welcome = Screen.next(Screen.launch());
        // The other test sets ciamInterstitialEnabled back to false in a finally block, so the
        // banner stays hidden whichever test runs first.
        assertFalse(welcome.findViewById(R.id.interstitial_banner).isShown());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        assertTrue(Screen.next(welcome) instanceof JobSearchActivity);
    }

    @Test
    public void theBannerIntroducesTheNewSignIn() {
        JsonObject features = backend.server().data().getAsJsonObject("apiState");
        features.addProperty("ciamInterstitialEnabled", true);
        Activity welcome;
        try {
            // The flag only needs to be true while Welcome is set up and reads it; the finally
            // block resets it even if the launch fails.
            welcome = Screen.next(Screen.launch());
        } finally {
            features.addProperty("ciamInterstitialEnabled", false);
        }
        // The expected text comes from the same apiState object, so it follows whatever
        // ciamOnBoardingMessage the server holds; Screen.shows matches it inside the banner's "id:
        // text" line.
        assertTrue(Screen.shows(welcome, "interstitial_banner: " + features.get("ciamOnBoardingMessage").getAsString()));
        welcome.findViewById(R.id.interstitial_banner).performClick();
        Activity intro = Screen.next(welcome);
        assertTrue(intro instanceof InterstitialIntroActivity);
        intro.findViewById(R.id.intro_with_account_btn).performClick();
        assertTrue(Screen.next(intro) instanceof AuthenticationActivity);
        // Screen.next has already taken the authentication start, so the start this click asks for
        // is the next one returned.
        intro.findViewById(R.id.intro_without_account_btn).performClick();
        assertTrue(Screen.next(intro) instanceof SignupActivity);
    }
}
