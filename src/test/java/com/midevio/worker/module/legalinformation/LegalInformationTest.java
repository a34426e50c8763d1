/*
 * Signs in, opens the drawer's legal information entry, and checks the screen's title and some of
 * its listed pages. Tapping "Mentions légales" must then start a view intent carrying that page's
 * address, read from Robolectric's record of started activities so nothing is actually opened.
 */
package com.midevio.worker.module.legalinformation;

import android.app.Activity;
import android.content.Intent;

import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legal information screen of the drawer: its pages listed, a tap opening the page's address. */
@RunWith(RobolectricTestRunner.class)
public class LegalInformationTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aLegalPageOpensItsAddress() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_legal_information).performClick();
        Activity legal = Screen.next(home);
        // Screen.texts lists each text as "view id: text", so the toolbar title is matched
        // together with its id prefix.
        assertTrue(Screen.texts(legal).contains("title_toolbar: " + legal.getString(R.string.legal_information_title)));
        assertTrue(Screen.shows(legal, "Politique de confidentialit\u00e9"));
        assertTrue(Screen.shows(legal, "Accessibilit\u00e9"));

        HomeTiles.clickText(legal.findViewById(R.id.legal_information_pages), "Mentions l\u00e9gales");
        // The intent the tap started is taken from the shadow's record without launching anything.
        Intent opened = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://legal.example/legal-notice", opened.getDataString());
    }
}
