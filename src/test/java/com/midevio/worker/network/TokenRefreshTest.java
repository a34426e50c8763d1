package com.midevio.worker.network;

import android.app.Activity;

import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired access token: renewed with the refresh token and the call sent again; a refused refresh leads back to Welcome. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Signs in, lets the access tokens expire, and opens the perks from Home. */
    private static Activity openPerksAfterExpiry(boolean refreshRevoked) {
        Activity home = HomeTiles.signIn();
        shadowOf(home).clearNextStartedActivities();
        backend.server().expireTokens();
        if (refreshRevoked) {
            backend.server().revokeRefreshTokens();
        }
        HomeTiles.tile(home, HomeSection.PERKS.getTitleRes()).performClick();
        return Screen.next(home);
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheScreenShowsItsData() {
        Activity perks = openPerksAfterExpiry(false);
        Screen.await(() -> Screen.shows(perks, "Logement"));
        assertTrue(Screen.texts(perks).contains("perks_categories_hours: 1380 heures travaill\u00e9es"));
    }

    @Test
    public void aRefusedRefreshLeadsBackToWelcome() {
        Activity perks = openPerksAfterExpiry(true);
        assertTrue(Screen.next(perks) instanceof WelcomeActivity);
    }
}
