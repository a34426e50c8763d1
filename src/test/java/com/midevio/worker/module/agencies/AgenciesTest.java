package com.midevio.worker.module.agencies;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.agencydetail.AgencyDetailActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Maps;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agencies map, opened from the drawer: the agencies around the worker's position and around a searched city. */
@RunWith(RobolectricTestRunner.class)
public class AgenciesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Signs in with the device near Bastille, its location allowed, and opens the agencies from the drawer. */
    private static Activity agencies() {
        Maps.locateDevice(48.8532, 2.3691);
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_agencies).performClick();
        Activity agencies = Screen.next(home);
        assertTrue(agencies instanceof AgenciesActivity);
        return agencies;
    }

    @Test
    public void markerOfAnAgencyAroundTheWorkerOpensIt() {
        Activity agencies = agencies();
        Maps.marker(agencies, R.id.map, 48.8722, 2.3316);
        Maps.marker(agencies, R.id.map, 48.8546, 2.3722).performClick();
        Activity detail = Screen.next(agencies);
        assertTrue(detail instanceof AgencyDetailActivity);
        HomeTiles.item(detail.findViewById(R.id.list_agencies), "Midevio Paris Bastille");
        // One tap, one screen: the tap does not come back to the map as another tap.
        Intent more;
        while ((more = shadowOf(agencies).getNextStartedActivity()) != null) {
            assertNull(more.getComponent());
        }
    }

    @Test
    public void searchedCityShowsItsAgencies() {
        Activity agencies = agencies();
        Maps.marker(agencies, R.id.map, 48.8546, 2.3722);
        EditText search = agencies.findViewById(R.id.search_text);
        search.setText("Mars");
        RecyclerView results = agencies.findViewById(R.id.autocomplete_results_list);
        HomeTiles.item(results, "Marseille, France").performClick();
        Screen.await(() -> "Marseille, France".contentEquals(search.getText()));
        // Marseille lies beyond the 500 km the map loads around Paris: its marker comes with the new center.
        Maps.marker(agencies, R.id.map, 43.304, 5.366);
    }
}
