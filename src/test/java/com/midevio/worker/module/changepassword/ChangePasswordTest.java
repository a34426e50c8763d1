/*
 * Walks a password change from the profile: the menu action opens a confirmation dialog, and
 * confirming it goes through a fresh sign-in before the change-password screen appears.
 * Browser.submit posts the change form for the web view, the redirect it returns is fed back, and
 * the profile screen is expected next. A final login post with the new password must succeed.
 */
package com.midevio.worker.module.changepassword;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.midevio.worker.R;
import com.midevio.worker.module.authentication.AuthenticationActivity;
import com.midevio.worker.module.profilepager.ProfilePagerActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password from the profile: sign in again, the change-password page, back on the profile once set. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void passwordChangedFromTheProfile() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_profile).performClick();
        Activity profile = Screen.next(home);
        // clickMenuItem returns false when the menu has no such item, so the assertion also checks
        // that the action exists.
        assertTrue(shadowOf(profile).clickMenuItem(R.id.action_change_password));
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog fragment is found by its tag and waited on until its Dialog exists, since the
        // findViewById below calls getDialog() directly.
        Screen.await(() -> (dialog[0] = (DialogFragment) ((FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag("deactivate_account_dialog_fragment")) != null && dialog[0].getDialog() != null);
        dialog[0].getDialog().findViewById(R.id.positive_button).performClick();

        // The change needs a fresh sign-in: login, then Home, the profile and the change-password page.
        Activity login = Screen.next(Screen.next(profile));
        assertTrue(login instanceof AuthenticationActivity);
        Activity homeAgain = Browser.signIn(login, login.findViewById(R.id.authentication_webview));
        Activity screen = Screen.next(Screen.next(homeAgain));
        assertTrue(screen instanceof ChangePasswordActivity);
        WebView webView = screen.findViewById(R.id.webview);
        // Waits until the web view has loaded a URL before the form is posted to it.
        Screen.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String redirect = Browser.submit(webView, "/identity/changepassword",
                "email", Browser.EMAIL, "oldPassword", Browser.PASSWORD, "newPassword", "Nouveau2027!");
        Browser.arrive(webView, redirect);
        assertTrue(Screen.next(screen) instanceof ProfilePagerActivity);
        // The identity login must now accept the new password; assertNotNull expects submit to
        // return a redirect rather than null.
        assertNotNull(Browser.submit(webView, "/identity/login", "email", Browser.EMAIL, "password", "Nouveau2027!"));
    }
}
