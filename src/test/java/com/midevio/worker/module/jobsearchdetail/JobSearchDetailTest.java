/*
 * Checks two actions of an offer's detail screen, reached through JobSearchTest's helpers with the
 * keyword Cariste. The share icon starts a chooser around an ACTION_SEND intent carrying the
 * offer's public link and a subject. The map preview opens JobSearchDetailMapActivity, whose
 * SupportMapFragment must hold one marker at the offer's coordinates, titled with the offer and
 * its place.
 */
package com.midevio.worker.module.jobsearchdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.midevio.worker.R;
import com.midevio.worker.module.jobsearchdetail.map.JobSearchDetailMapActivity;
import com.midevio.worker.module.jobsearch.JobSearchTest;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Maps;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An offer's detail: sharing it, and seeing it on the map. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theShareIconSharesTheOffersLink() {
        Activity detail = JobSearchTest.offerDetail(JobSearchTest.openSearch(), "Cariste");
        detail.findViewById(R.id.ic_right).performClick();
        Intent[] started = new Intent[1];
        // The share intent is started after the click, so it is polled for.
        Screen.await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared link carries the offer's reference as its ID parameter.
        assertEquals("https://jobs.example/offres-d-emploi/?ID=REF-OF-1002", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Une offre d'emploi pour vous", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theMapPreviewOpensTheMapWithAMarkerOnTheOffer() {
        Activity detail = JobSearchTest.offerDetail(JobSearchTest.openSearch(), "Cariste");
        detail.findViewById(R.id.job_search_detail_map_preview).performClick();
        Activity map = Screen.next(detail);
        assertTrue(map instanceof JobSearchDetailMapActivity);
        SupportMapFragment fragment = Sections.fragment(map, SupportMapFragment.class);
        // Maps.marker looks up the marker at these coordinates in the fragment with that id; the
        // Marker itself travels as the found object's tag.
        Marker marker = (Marker) Maps.marker(map, fragment.getId(), 48.813, 2.385).getTag();
        // The fragment's root view holds a single child.
        assertEquals(1, ((ViewGroup) fragment.getView()).getChildCount());
        assertEquals("Cariste CACES 1 et 5 H/F", marker.getTitle());
        assertEquals("Ivry-sur-Seine (94)", marker.getSnippet());
    }
}
