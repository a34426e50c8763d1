package com.midevio.worker.module.profilepager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.google.gson.JsonElement;
import com.midevio.worker.module.profilepager.annualinterview.AnnualInterviewsFragment;
import com.midevio.worker.module.documentupload.DocumentUploadActivity;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.welcome.WelcomeActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile pager from Home: the profile, the documents sent, the annual interviews. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagerTest {
    @ClassRule
    public static final Backend backend = new Backend();

    static Activity openProfile() {
        Activity home = HomeTiles.signIn();
        shadowOf(home).clearNextStartedActivities();
        HomeTiles.tile(home, HomeSection.PROFILE.getTitleRes()).performClick();
        Activity profile = Screen.next(home);
        assertTrue(profile instanceof ProfilePagerActivity);
        return profile;
    }

    private static void showTab(Activity profile, int index, String text) {
        ViewPager pager = profile.findViewById(R.id.profile_pager_view_pager);
        pager.setCurrentItem(index);
        Screen.await(() -> Screen.shows(profile, text));
    }

    @Test
    public void theProfileShowsTheWorker() {
        Activity profile = openProfile();
        Screen.await(() -> Screen.shows(profile, "FR14"));
        assertTrue(Screen.texts(profile).contains("profile_user_name: Camille MARTIN"));
        assertTrue(Screen.texts(profile).contains("profile_mail_txv: camille.martin@example.fr"));
        assertTrue(Screen.shows(profile, "Camille Martin"));
    }

    @Test
    public void theDocumentsTabListsTheFamiliesAndOpensTheUpload() {
        Activity profile = openProfile();
        showTab(profile, 1, "Mon identit\u00e9");
        assertTrue(Screen.shows(profile, "Mon domicile"));
        shadowOf(profile).clearNextStartedActivities();
        profile.findViewById(R.id.add_document_button).performClick();
        assertTrue(Screen.next(profile) instanceof DocumentUploadActivity);
    }

    @Test
    public void theInterviewsTabListsTheAnnualInterview() {
        Activity profile = openProfile();
        showTab(profile, 2, "item_annual_interview_name: Entretien annuel");
        assertTrue(Screen.texts(profile).contains("item_annual_interview_date: 01/03/2025"));
    }

    @Test
    public void anAnnualInterviewIsSavedAndOpened() throws Exception {
        Activity profile = openProfile();
        showTab(profile, 2, "item_annual_interview_name: Entretien annuel");
        View row = HomeTiles.item(profile.findViewById(R.id.annual_interviews_list), "Entretien annuel");
        // The first tap asks for the storage permission; once granted, a tap downloads.
        row.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.performClick();
        AnnualInterviewsFragment interviews = Sections.fragment(profile, AnnualInterviewsFragment.class);
        Fragment[] saved = new Fragment[1];
        Screen.await(() -> (saved[0] = interviews.getChildFragmentManager().findFragmentByTag("annual_interviews_success_dialog_fragment")) != null
                && saved[0].getView() != null);
        shadowOf(profile).clearNextStartedActivities();
        HomeTiles.clickText(saved[0].getView(), profile.getString(R.string.open));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String pdf = null;
        for (JsonElement document : backend.server().data().getAsJsonArray("documents")) {
            if ("TG-ENT-01".equals(document.getAsJsonObject().get("tempGuid").getAsString())) {
                pdf = document.getAsJsonObject().get("content").getAsString();
            }
        }
        try (InputStream in = profile.getContentResolver().openInputStream(opened.getData())) {
            assertArrayEquals(Base64.getMimeDecoder().decode(pdf), in.readAllBytes());
        }
    }

    private static Fragment dialog(Activity activity, String text) {
        Fragment[] dialog = new Fragment[1];
        Screen.await(() -> (dialog[0] = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("deactivate_account_dialog_fragment")) != null
                && dialog[0].getView() != null && texts(dialog[0].getView()).contains(text));
        return dialog[0];
    }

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
            backend.server().data().getAsJsonObject("account").addProperty("deactivated", false);
        }
    }

    private void deactivate() {
        Activity profile = openProfile();
        Screen.await(() -> Screen.shows(profile, "FR14"));
        shadowOf(profile).clickMenuItem(R.id.action_deactivate_account);
        Fragment warning = dialog(profile, profile.getString(R.string.edit_profile_be_careful_deactivate_account));
        HomeTiles.clickText(warning.getView(), profile.getString(R.string.profile_understand));
        Fragment done = dialog(profile, profile.getString(R.string.disable_account_success));
        assertTrue(backend.server().data().getAsJsonObject("account").get("deactivated").getAsBoolean());
        shadowOf(profile).clearNextStartedActivities();
        HomeTiles.clickText(done.getView(), profile.getString(R.string.ok));
        Intent[] started = new Intent[1];
        Screen.await(() -> (started[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(WelcomeActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
