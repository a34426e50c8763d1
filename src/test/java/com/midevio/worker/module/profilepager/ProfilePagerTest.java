/*
 * Drives the profile pager opened from Home's profile tile through its three tabs (profile,
 * documents, annual interviews) and their actions: payslip subscription, the documents tab sending
 * the worker to the upload screen, interview download and opening, a camera photo becoming the
 * profile image, and account deactivation. Helpers open the pager after sign-in, move to a tab
 * once the adapter has that many pages, and wait for the deactivation dialog to show a given text.
 * Tests that change the backend's shared data put the value back in a finally block, so later
 * tests in the class see the starting state.
 */
package com.midevio.worker.module.profilepager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.module.profilepager.annualinterview.AnnualInterviewsFragment;
import com.midevio.worker.module.profilepager.profile.ProfileFragment;
import com.midevio.worker.module.documentupload.DocumentUploadActivity;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.AppFiles;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile pager from Home: the profile, the documents sent, the annual interviews. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagerTest {
    /**
     * JUnit class rule: one Backend instance is shared by every test here, so its data must be
     * restored after any test that changes it.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Signs in, clears the activities started so far, taps the profile tile, and asserts that the
     * new screen is the pager. It has package access, so other classes in this package can call
     * it.
     */
    static Activity openProfile() {
        Activity home = HomeTiles.signIn();
        shadowOf(home).clearNextStartedActivities();
        HomeTiles.tile(home, HomeSection.PROFILE.getTitleRes()).performClick();
        Activity profile = Screen.next(home);
        assertTrue(profile instanceof ProfilePagerActivity);
        return profile;
    }

    /**
     * Waits until the adapter holds more than index pages before selecting one. For example, index
     * 2 needs a count of 3. It then waits for the page's text, because the page loads its content
     * after it is selected.
     */
    private static void showTab(Activity profile, int index, String text) {
        ViewPager pager = profile.findViewById(R.id.profile_pager_view_pager);
        // the tabs come once the rights are loaded, as a user sees them
        Screen.await(() -> pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index);
        Screen.await(() -> Screen.shows(profile, text));
    }

    @Test
    public void theProfileShowsTheWorker() {
        Activity profile = openProfile();
        // The profile data arrives asynchronously, so the test waits for one of its texts before
        // reading the others.
        Screen.await(() -> Screen.shows(profile, "FR14"));
        assertTrue(Screen.texts(profile).contains("profile_user_name: Camille MARTIN"));
        assertTrue(Screen.texts(profile).contains("profile_mail_txv: camille.martin@example.fr"));
        assertTrue(Screen.shows(profile, "Camille Martin"));
    }

    @Test
    public void thePayslipSubscriptionIsSentToTheServer() {
        // Holds the rights object so the finally block can set payslipId back to 1 even when an
        // assertion fails. The tap is expected to change it to 2.
        JsonObject rights = backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights");
        try {
            Activity profile = openProfile();
            Screen.await(() -> Screen.shows(profile, "FR14"));
            CompoundButton payslip = profile.findViewById(R.id.profile_payslip_switch);
            assertFalse(payslip.isChecked());
            // The loader view is looked up before the tap so the await below can check that the
            // app has finished, not just the server.
            View loading = Sections.fragment(profile, ProfileFragment.class).requireView().findViewById(R.id.loading);
            payslip.performClick();
            // the app has the answer once its loader is gone
            Screen.await(() -> rights.get("payslipId").getAsInt() == 2 && !loading.isShown());
            assertTrue(payslip.isChecked());
        } finally {
            // Restores the shared value for the other tests that use the same Backend.
            rights.addProperty("payslipId", 1);
        }
    }

    @Test
    public void theDocumentsTabListsTheFamiliesAndOpensTheUpload() {
        Activity profile = openProfile();
        showTab(profile, 1, "Mon identit\u00e9");
        assertTrue(Screen.shows(profile, "Mon domicile"));
        // Clearing first makes the next started activity the one this button opens.
        shadowOf(profile).clearNextStartedActivities();
        profile.findViewById(R.id.add_document_button).performClick();
        assertTrue(Screen.next(profile) instanceof DocumentUploadActivity);
    }

    @Test
    public void anAskedDocumentsTabOpensTheUploadOnce() {
        Activity home = HomeTiles.signIn();
        // the calls run only when the test lets them, so the upload pauses the pager while its tabs still load
        TestScheduler io = new TestScheduler();
        // Every request for the io scheduler now returns the test scheduler, so io work runs only
        // when triggerActions is called inside the awaits below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            // Builds the pager directly with the documents tab index passed as the string extra,
            // as a caller asking for that tab would.
            ActivityController<ProfilePagerActivity> controller = Robolectric.buildActivity(ProfilePagerActivity.class,
                    new Intent(home, ProfilePagerActivity.class).putExtra("selectedTab", "1")).setup();
            Activity profile = controller.get();
            // A one-element array lets the lambda hand back the intent it found.
            Intent[] upload = new Intent[1];
            // Each poll runs the pending io work and takes one started intent. An intent without a
            // component is dropped and polling goes on, so the await ends only on the first intent
            // that names an activity.
            Screen.await(() -> {
                io.triggerActions();
                return (upload[0] = shadowOf(profile).getNextStartedActivity()) != null && upload[0].getComponent() != null;
            });
            assertEquals(DocumentUploadActivity.class.getName(), upload[0].getComponent().getClassName());
            // Pausing and resuming stands for leaving for the upload screen and coming back to the
            // pager.
            controller.pause().resume();
            // back from the upload, the documents tab stays on screen, and the tabs show their lists
            Screen.await(() -> {
                io.triggerActions();
                return Screen.shows(profile, "Mon domicile") && Screen.shows(profile, "Entretien annuel");
            });
            Intent next;
            // Drains the started intents and skips those without a component. The loop stops at
            // null or at the first screen started, so the assertNull below holds only if the
            // upload was not started a second time.
            while ((next = shadowOf(profile).getNextStartedActivity()) != null && next.getComponent() == null) {
                // a permission request is no screen of the app
            }
            assertNull(next);
            // Index 1 is the documents tab the pager was opened on.
            assertEquals(1, ((ViewPager) profile.findViewById(R.id.profile_pager_view_pager)).getCurrentItem());
        } finally {
            // A null handler makes RxJava use its default io scheduler again for the tests that
            // follow.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void theInterviewsTabListsTheAnnualInterview() {
        Activity profile = openProfile();
        // The expected date is the first day of the month 90 days back, formatted dd/MM/yyyy. For
        // example, if 90 days ago falls on the 17th of a month, the row must show the 01 of that
        // month.
        showTab(profile, 2, "item_annual_interview_name: Entretien annuel");
        // issued 90 days ago: the month of issue is what the documents API gives
        assertTrue(Screen.texts(profile).contains("item_annual_interview_date: "
                + java.time.LocalDate.now().minusDays(90).withDayOfMonth(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
    }

    @Test
    public void anAnnualInterviewIsSavedAndOpened() throws Exception {
        Activity profile = openProfile();
        showTab(profile, 2, "item_annual_interview_name: Entretien annuel");
        // The row is found by its visible name in the interviews list.
        View row = HomeTiles.item(profile.findViewById(R.id.annual_interviews_list), "Entretien annuel");
        // The first tap asks for the storage permission; once granted, a tap downloads.
        row.performClick();
        // The first tap only asks for the permission and downloads nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is made on the shadow application, so the second tap finds the permission
        // already held.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.performClick();
        AnnualInterviewsFragment interviews = Sections.fragment(profile, AnnualInterviewsFragment.class);
        // Holds the dialog found by the lambda. The await also requires the dialog's view, because
        // clickText searches that view.
        Fragment[] saved = new Fragment[1];
        Screen.await(() -> (saved[0] = interviews.getChildFragmentManager().findFragmentByTag("annual_interviews_success_dialog_fragment")) != null
                && saved[0].getView() != null);
        // Cleared so the intent read next is the one started by the dialog's open button.
        shadowOf(profile).clearNextStartedActivities();
        HomeTiles.clickText(saved[0].getView(), profile.getString(R.string.open));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Finds the expected content in the backend's documents by tempGuid. If several entries
        // match, the last one wins.
        String pdf = null;
        for (JsonElement document : backend.server().data().getAsJsonArray("documents")) {
            if ("TG-ENT-01".equals(document.getAsJsonObject().get("tempGuid").getAsString())) {
                pdf = document.getAsJsonObject().get("content").getAsString();
            }
        }
        // Reads the opened URI through the content resolver and compares its bytes with the
        // MIME-Base64-decoded content, so the saved file must be exactly the server's document.
        try (InputStream in = profile.getContentResolver().openInputStream(opened.getData())) {
            assertArrayEquals(Base64.getMimeDecoder().decode(pdf), in.readAllBytes());
        }
    }

    @Test
    public void aCameraPhotoBecomesTheProfileImage() throws Exception {
        AppFiles.forgetProviderFolders();
        Activity profile = openProfile();
        Screen.await(() -> Screen.shows(profile, "FR14"));
        // Registers a camera activity for ACTION_IMAGE_CAPTURE in the shadow package manager,
        // giving the app a camera it can resolve and start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        profile.findViewById(R.id.custom_image_profile).performClick();
        // With no image yet, the dialog is titled for adding one. The last lines expect the update
        // title once the photo is saved.
        assertEquals(profile.getString(R.string.profile_add_image), Sections.dialogText(profile, "update_image_dialog_fragment", R.id.title));
        HomeTiles.clickText(Sections.dialog(profile, "update_image_dialog_fragment"), profile.getString(R.string.profile_take_image));
        // The camera permission is asked for first; its grant opens the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The recorded request code and permission are handed back through the activity's own
        // callback, and that call is what leads the app to start the capture.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The capture is started for a result, and its intent carries the output URI the app chose
        // in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // The camera writes its photo where the app asked; the app keeps it as the worker's profile image.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // Writes the photo to that URI, as the camera app would.
        try (OutputStream out = profile.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // RESULT_OK with no data intent means the app must take the photo from the output URI it
        // gave, not from the result.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The saved file is named after the signed-in email with a .jpg suffix, in the app's files
        // folder.
        File image = new File(profile.getFilesDir(), Browser.EMAIL + ".jpg");
        Screen.await(image::exists);
        assertArrayEquals(photo, Files.readAllBytes(image.toPath()));
        // A second tap now shows the update title, which proves the app sees the saved image.
        profile.findViewById(R.id.custom_image_profile).performClick();
        Screen.await(() -> profile.getString(R.string.profile_update_image).equals(Sections.dialogText(profile, "update_image_dialog_fragment", R.id.title)));
    }

    /**
     * The warning and the success dialog share one tag, so the text is what tells them apart. The
     * await also requires the view, because texts reads from it.
     */
    private static Fragment dialog(Activity activity, String text) {
        Fragment[] dialog = new Fragment[1];
        Screen.await(() -> (dialog[0] = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("deactivate_account_dialog_fragment")) != null
                && dialog[0].getView() != null && texts(dialog[0].getView()).contains(text));
        return dialog[0];
    }

    /**
     * Gathers the texts of a view tree into a new list through Screen.collectTexts.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        Screen.collectTexts(view, out);
        return out;
    }

    @Test
    public void theAccountIsDeactivatedOnceConfirmed() {
        try {
            deactivate();
        } finally {
            // Reactivates the account in the shared data whether or not deactivate passed.
            backend.server().data().getAsJsonObject("account").addProperty("deactivated", false);
        }
    }

    private void deactivate() {
        Activity profile = openProfile();
        Screen.await(() -> Screen.shows(profile, "FR14"));
        // Deactivation is offered from the pager's options menu, not from a tab.
        shadowOf(profile).clickMenuItem(R.id.action_deactivate_account);
        Fragment warning = dialog(profile, profile.getString(R.string.edit_profile_be_careful_deactivate_account));
        HomeTiles.clickText(warning.getView(), profile.getString(R.string.profile_understand));
        Fragment done = dialog(profile, profile.getString(R.string.disable_account_success));
        // The server flag is checked only after the success dialog shows, by which time the
        // request has completed.
        assertTrue(backend.server().data().getAsJsonObject("account").get("deactivated").getAsBoolean());
        shadowOf(profile).clearNextStartedActivities();
        HomeTiles.clickText(done.getView(), profile.getString(R.string.ok));
        Intent[] started = new Intent[1];
        // Tapping OK ends the session, and the next screen started must be Welcome.
        Screen.await(() -> (started[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(WelcomeActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
