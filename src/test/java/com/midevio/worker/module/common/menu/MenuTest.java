package com.midevio.worker.module.common.menu;

import android.app.Activity;

import com.midevio.worker.R;
import com.midevio.worker.module.legalinformation.LegalInformationActivity;
import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The drawer of a signed-in screen: an item opens its screen; logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void drawerItemOpensItsScreen() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_legal_information).performClick();
        assertTrue(Screen.next(home) instanceof LegalInformationActivity);
    }

    @Test
    public void logoutEndsTheSession() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_logout).performClick();
        assertTrue(Screen.next(home) instanceof WelcomeActivity);
        assertTrue(Screen.next(Screen.launch()) instanceof WelcomeActivity);
    }
}
