/*
 * Signs in with the device placed near a known agency, opens the agencies map from the drawer and
 * taps that agency's marker to reach the detail screen. The card found in its list is then checked
 * for the address, phone and e-mail text. Each of the three fields is tapped in turn, and the
 * intent each tap starts is read back from the detail activity.
 */
package com.midevio.worker.module.agencydetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Maps;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An agency's card, opened from its marker on the agencies map: its address, phone and e-mail, and what a tap on each starts. */
@RunWith(RobolectricTestRunner.class)
public class AgencyDetailTest {
    /**
     * Being a static ClassRule, the backend is set up once and shared by every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void cardShowsTheAgencyAndDialsMapsAndMailsIt() {
        // The device position is set before the map is opened, so the map starts around it and the
        // marker tapped below lies near it.
        Maps.locateDevice(48.8532, 2.3691);
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_agencies).performClick();
        Activity agencies = Screen.next(home);
        // Tapping the marker is what starts the detail screen that Screen.next returns.
        Maps.marker(agencies, R.id.map, 48.8546, 2.3722).performClick();
        Activity detail = Screen.next(agencies);
        View card = HomeTiles.item(detail.findViewById(R.id.list_agencies), "Midevio Paris Bastille");
        TextView address = card.findViewById(R.id.item_agency_detail_address);
        TextView phone = card.findViewById(R.id.item_agency_detail_phone);
        TextView email = card.findViewById(R.id.item_agency_detail_email);
        // The address keeps its line break and trailing spaces, so the text must match exactly.
        assertEquals("12 rue de la Roquette \n75011 Paris ", address.getText().toString());
        assertEquals("01 43 00 00 01", phone.getText().toString());
        assertEquals("paris.bastille@midevio.example", email.getText().toString());

        phone.performClick();
        // Each tap starts one activity, and getNextStartedActivity takes them in the order they
        // started, so each check must follow its own tap.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("01 43 00 00 01", dial.getData().getSchemeSpecificPart());
        address.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent passes the whole address as the q query of a geo:0,0 URI, with spaces
        // encoded as %20 and the line break as %0A.
        assertEquals("geo:0,0?q=12%20rue%20de%20la%20Roquette%20%0A75011%20Paris%20", map.getDataString());
        email.performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("paris.bastille@midevio.example", mail.getData().getSchemeSpecificPart());
    }
}
