/*
 * Checks the drawer of a signed-in Home: an item opens its activity, the contact item leaves the
 * job-search screen running, and logout leads to Welcome both at once and on the next launch. The
 * header avatar first shows the placeholder for the worker's gender, then switches to a bitmap
 * once a photo file exists. Each test signs in afresh through Browser.signInFromStart.
 */
package com.midevio.worker.module.common.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer of a signed-in screen: the worker's avatar, an item opens its screen; logout ends the session. */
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
    public void contactLeavesTheJobSearchOpen() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_job_search).performClick();
        Activity jobSearch = Screen.next(home);
        jobSearch.findViewById(R.id.nav_contact).performClick();
        // isFinishing stays false only if the contact item does not finish the job-search
        // activity.
        assertFalse(jobSearch.isFinishing());
    }

    @Test
    public void logoutEndsTheSession() {
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_logout).performClick();
        assertTrue(Screen.next(home) instanceof WelcomeActivity);
        // A new launch must land on Welcome again, so the logged-out state outlives the activity
        // that was closed.
        assertTrue(Screen.next(Screen.launch()) instanceof WelcomeActivity);
    }

    @Test
    public void headerShowsThePhotoElseThePlaceholderOfTheGender() throws Exception {
        Activity home = Browser.signInFromStart();
        ImageView avatar = home.findViewById(R.id.profile_image);
        // The worker (gender F) has no photo yet.
        Screen.await(() -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.drawable.ic_navigation_profile_woman);
        // The photo is written as the signed-in email plus .jpg in the app's files directory; an 8
        // by 8 ARGB bitmap saved as JPEG at quality 90 is enough to be a readable image.
        try (OutputStream photo = new FileOutputStream(new File(home.getFilesDir(), Browser.EMAIL + ".jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Calling onResume directly makes the activity refresh without restarting; the wait after
        // it passes only once the drawable is a BitmapDrawable rather than the resource
        // placeholder.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Screen.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }
}
