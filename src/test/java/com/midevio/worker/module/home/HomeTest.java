/*
 * Exercises Home after HomeTiles.signIn: its eight tiles and where one leads, the assignment
 * carousel, forwarding the device location to LocationTracker once permission is granted, the
 * no-rights dialog and the signal dialog's mails. signal is a static, package-visible helper. It
 * clicks the toolbar icon, then a button of the dialog it opens, and returns the ACTION_SENDTO
 * intent after checking its recipient. A test that changes the shared backend data puts it back in
 * a finally block, because the Backend rule is one object for the whole class.
 */
package com.midevio.worker.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ad4screen.sdk.location.LocationTracker;
import com.midevio.worker.R;
import com.midevio.worker.module.assignmentdetails.AssignmentDetailsActivity;
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home dashboard after sign-in: its tiles, the no-rights dialog, the absence mail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One fake backend for all tests here; edits to its data outlive the test that made them
     * unless undone.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aTileOpensItsSection() {
        Activity home = HomeTiles.signIn();
        // The dashboard lists exactly eight tiles for this signed-in profile.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.home_recycler_view)).getAdapter().getItemCount());
        // Cleared so that Screen.next(home) returns the screen opened by the tile, not one started
        // during sign-in.
        shadowOf(home).clearNextStartedActivities();
        View perks = HomeTiles.tile(home, R.string.home_perks);
        perks.performClick();
        assertTrue(Screen.next(home) instanceof PerksCategoriesActivity);
    }

    @Test
    public void theCarouselOpensTheOngoingAssignment() {
        Activity home = HomeTiles.signIn();
        ViewPager pager = home.findViewById(R.id.home_carousel_pager);
        String ongoing = home.getString(R.string.assignment_type_in_progress);
        // The carousel is filled after the assignments load, so the count is read only once it is
        // non-zero.
        Screen.await(() -> pager.getAdapter().getCount() > 0);
        // the ongoing, upcoming and future assignments only: the passed ones are left out
        assertEquals(3, pager.getAdapter().getCount());
        // A one-element array lets the lambda record the matching page.
        View[] page = new View[1];
        // Stops at the first item whose page matches. setCurrentItem with false skips the scroll
        // animation, so the page is laid out at once.
        for (int item = 0; page[0] == null && item < pager.getAdapter().getCount(); item++) {
            pager.setCurrentItem(item, false);
            // The condition always returns true, so this only runs one scan of the pages attached
            // now. A ViewPager also keeps the neighbours of the current item as children, so more
            // than one page is checked each time.
            Screen.await(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    TextView category = pager.getChildAt(i).findViewById(R.id.assignment_category);
                    if (ongoing.contentEquals(category.getText())) {
                        page[0] = pager.getChildAt(i);
                    }
                }
                return true;
            });
        }
        // If no page showed the in-progress category, page[0] is still null and this line fails
        // the test with a NullPointerException.
        assertEquals("Entrep\u00f4ts du nord", ((TextView) page[0].findViewById(R.id.assignment_title)).getText().toString());
        shadowOf(home).clearNextStartedActivities();
        page[0].findViewById(R.id.home_carousel_view_custom).performClick();
        Activity details = Screen.next(home);
        assertTrue(details instanceof AssignmentDetailsActivity);
        // The assignment is handed to the details screen under the assignmentIdKey extra.
        assertEquals("MIS-2001", details.getIntent().getStringExtra("assignmentIdKey"));
    }

    @Test
    public void theWorkersPositionGoesToThePushSdkOnceLocationIsAllowed() {
        // The GPS fix is set up before sign-in so that one is already available when Home starts
        // listening.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8534);
        paris.setLongitude(2.3488);
        // Given the current time; a Location's time is otherwise 0.
        paris.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(paris);

        Activity home = HomeTiles.signIn();
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        // Waits for Home's permission request and keeps it, so the same codes and names can be
        // answered.
        Screen.await(() -> (asked[0] = shadowOf(home).getLastRequestedPermission()) != null);
        assertTrue(Arrays.asList(asked[0].requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The grant is recorded in the shadow application and the result is delivered by hand,
        // because Robolectric does not answer permission requests itself.
        shadowOf(home.getApplication()).grantPermissions(asked[0].requestedPermissions);
        home.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        LocationTracker sdk = LocationTracker.getInstance(home);
        Screen.await(() -> sdk.getLocation() != null);
        // Compared within 1e-6 degrees, since the coordinates travel as doubles.
        assertEquals(48.8534, sdk.getLocation().getLatitude(), 1e-6);
        assertEquals(2.3488, sdk.getLocation().getLongitude(), 1e-6);
    }

    @Test
    public void aDisabledTileShowsTheNoRightsDialog() {
        // Giving the profile the CANDIDAT rights type disables the wages tile; the finally block
        // puts the shared value back.
        backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights").addProperty("typeTempName", "CANDIDAT");
        try {
            Activity home = HomeTiles.signIn();
            View wages = HomeTiles.tile(home, R.string.home_wages);
            // The disabled tile is dimmed below full alpha once the rights are applied, which
            // happens after sign-in, hence the wait.
            Screen.await(() -> wages.getAlpha() < 1f);
            shadowOf(home).clearNextStartedActivities();
            wages.performClick();
            // The click shows the dialog tagged assignment_no_right instead of opening the
            // section.
            Screen.await(() -> ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("assignment_no_right") != null);
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        } finally {
            // Restores the value the shared data holds for the other tests.
            backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights").addProperty("typeTempName", "INT\u00c3\u00bfRIMAIRE");
        }
    }

    /** Clicks the toolbar's signal icon, then the given button of its dialog; returns the mail intent. */
    static Intent signal(Activity home, int buttonRes) {
        // ic_right is the toolbar's signal icon; it is shown only after Home has loaded, so the
        // click waits until it is visible.
        View signal = home.findViewById(R.id.ic_right);
        Screen.await(() -> signal.getVisibility() == View.VISIBLE);
        shadowOf(home).clearNextStartedActivities();
        signal.performClick();
        Fragment[] dialog = new Fragment[1];
        // The fragment is found by its tag; the wait also covers its view, which clickText needs.
        Screen.await(() -> (dialog[0] = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("signal_dialog_fragment")) != null
                && dialog[0].getView() != null);
        HomeTiles.clickText(dialog[0].getView(), home.getString(buttonRes));
        Intent[] mail = new Intent[1];
        // A permission request the home screen makes meanwhile is no mail: skipped.
        Screen.await(() -> (mail[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_SENDTO.equals(mail[0].getAction()));
        // The recipient is compared after Uri.decode, so percent-encoded characters in the mailto
        // URI still match.
        assertEquals("mailto:paris.bastille@midevio.example", Uri.decode(mail[0].getData().toString()));
        return mail[0];
    }

    @Test
    public void anAbsenceIsReportedByMailToTheAgency() {
        Intent mail = signal(HomeTiles.signIn(), R.string.absent_btn);
        // The absence subject joins the worker's name and the assignment's company.
        assertEquals("Absence de Camille MARTIN - Entrep\u00f4ts du Nord", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("chez Entrep\u00f4ts du Nord."));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Camille MARTIN"));
    }

    @Test
    public void aDelayIsReportedByMailNamingWhomToWarn() {
        Intent mail = signal(HomeTiles.signIn(), R.string.retard_btn);
        // The delay subject names the contact from the assignment, and the body asks that this
        // person be warned.
        assertEquals("Retard de Camille MARTIN - M. Bernard, chef d'\u00e9quipe", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Merci de pr\u00e9venir M. Bernard, chef d'\u00e9quipe."));
    }
}
