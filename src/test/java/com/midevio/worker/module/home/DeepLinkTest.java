/*
 * Checks that a link given to SplashActivity survives sign-in and that Home then opens the screen
 * the link names. follow builds the splash from an ACTION_VIEW intent, goes through Welcome and
 * the WebView login via Browser.signIn, and waits for the first intent Home starts that names a
 * component. It then builds that activity with classOf, which turns the named class into an
 * Activity class. The tests cover a web offer link, perks, document upload and time records. The
 * time-records test also opens a second link while already signed in, which skips Welcome.
 */
package com.midevio.worker.module.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.midevio.worker.R;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.module.documentupload.DocumentUploadActivity;
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity;
import com.midevio.worker.module.profilepager.ProfilePagerActivity;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.module.timerecord.TimeRecordsActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A link opens the app; once signed in, Home goes on to the screen the link names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Shared by every test in the class, so a sign-in in one test can still be in effect later in
     * the same test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Opens the app on the link, signs in; returns the screen Home goes on to. */
    private static Activity follow(String link) {
        // setClass targets SplashActivity directly and skips intent resolution; the offer test
        // checks the manifest's resolution on its own.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity welcome = Screen.next(Robolectric.buildActivity(SplashActivity.class, view).setup().get());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        Activity home = Browser.signIn(login, (WebView) login.findViewById(R.id.authentication_webview));
        assertTrue(home instanceof HomeActivity);
        Intent[] started = new Intent[1];
        // Intents without a component are skipped, because classOf needs a class name; the one
        // captured is also the one built.
        Screen.await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null && started[0].getComponent() != null);
        // Built from Home's own intent, so the data and extras Home passed reach the screen under
        // test.
        return Robolectric.buildActivity(classOf(started[0]), started[0]).setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity. A
            // missing class becomes an AssertionError, which fails the test without a throws
            // clause.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSharedOfferLinkOpensThatOffer() {
        String link = "https://jobs.example/offres-d-emploi/?ID=REF-OF-1002";
        // With the BROWSABLE category, as a browser sends it, resolveActivity shows that the
        // manifest routes this https link to SplashActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Home goes first to an intermediate screen, which in turn opens the offer's detail, hence
        // the extra Screen.next.
        Activity detail = Screen.next(follow(link));
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        assertEquals("Cariste CACES 1 et 5 H/F", title.getText().toString());
    }

    @Test
    public void aPerksLinkOpensThePerks() {
        assertTrue(follow("mobile://perks") instanceof PerksCategoriesActivity);
        // Once followed, the link is no longer held by DeepLinkHandler, so it is not followed a
        // second time.
        assertNull(DeepLinkHandler.INSTANCE.getTarget());
    }

    @Test
    public void anUploadLinkOpensTheDocumentsTabThenTheUpload() {
        Activity profile = follow("mobile://upload-documents");
        assertTrue(profile instanceof ProfilePagerActivity);
        // The profile itself starts the upload screen, while its pager sits on index 1, the
        // documents tab.
        assertTrue(Screen.next(profile) instanceof DocumentUploadActivity);
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.profile_pager_view_pager)).getCurrentItem());
    }

    /** The tab the time records open on. */
    private static int timeRecordsTab(Activity timeRecords) {
        // The cast fails the test with ClassCastException if Home opened some other screen.
        TabLayout tabs = ((TimeRecordsActivity) timeRecords).findViewById(R.id.time_records_tabs);
        // The tabs are added after creation; reading the selection before both exist could report
        // the wrong position.
        Screen.await(() -> tabs.getTabCount() == 2);
        return tabs.getSelectedTabPosition();
    }

    @Test
    public void aValidatedTimeRecordLinkOpensTheValidatedTab() {
        // The -validated link selects tab 1; the plain timerecord link below selects tab 0.
        assertEquals(1, timeRecordsTab(follow("mobile://timerecord-validated")));
        // Signed in now: the start goes straight on to Home, which follows the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("mobile://timerecord")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Signed in from the previous step, so the splash goes straight to Home and a single
        // Screen.next reaches it.
        Activity home = Screen.next(Robolectric.buildActivity(SplashActivity.class, view).setup().get());
        Activity timeRecords = Screen.next(home);
        assertEquals(0, timeRecordsTab(timeRecords));
        // no record named: back leaves
        timeRecords.onBackPressed();
        // onBackPressed finishes the screen instead of going back to a record, since the link
        // named none.
        assertTrue(timeRecords.isFinishing());
    }
}
