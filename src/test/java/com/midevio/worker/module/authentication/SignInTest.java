/*
 * Drives sign-in from the launch screen: Welcome's sign-in button leads to the login activity,
 * Browser.signIn completes the login in its web view, and the test checks that the screen reached
 * is HomeActivity. The Backend class rule is created once and shared by every test in the class.
 */
package com.midevio.worker.module.authentication;

import android.app.Activity;
import android.webkit.WebView;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Sign-in from Welcome through the login page of the sign-in service, to Home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Reaches the login activity by clicking Welcome's sign-in button; the caller then finds the
     * authentication web view on the returned activity.
     */
    private Activity openLogin() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        return Screen.next(welcome);
    }

    @Test
    public void signInOpensHome() {
        Activity login = openLogin();
        WebView webView = login.findViewById(R.id.authentication_webview);
        Activity home = Browser.signIn(login, webView);
        assertTrue(home instanceof HomeActivity);
    }
}
