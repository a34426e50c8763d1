/*
 * Two public helpers walk through the first step of a document upload and are reused by the
 * step-two test. openDocumentsTab signs in, opens the profile tile and moves the pager to its
 * second page once the tabs exist. openStepTwo taps the add button, picks the second family and
 * its first type, and follows Valider to the details activity. The test then checks the step-two
 * header and the label of its first field.
 */
package com.midevio.worker.module.documentupload;

import android.app.Activity;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.midevio.worker.module.documentuploaddetails.DocumentUploadDetailsActivity;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 1 of a document upload, from the profile's documents tab: a family, a type, on to step 2. */
@RunWith(RobolectricTestRunner.class)
public class DocumentUploadTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aChosenTypeLeadsToStepTwo() {
        Activity details = openStepTwo(openDocumentsTab());
        Screen.await(() -> Screen.texts(details).contains("item_document_upload_header_title: Justificatif de domicile"));
        assertTrue(Screen.texts(details).contains("item_document_upload_field_one_label: Date d'\u00e9mission"));
    }

    /** From Home to the profile's documents tab; returns the profile. */
    public static Activity openDocumentsTab() {
        Activity home = HomeTiles.signIn();
        // Clearing the recorded started activities means later lookups of started activities begin
        // from the tile click, not from anything Home started earlier.
        shadowOf(home).clearNextStartedActivities();
        HomeTiles.tile(home, HomeSection.PROFILE.getTitleRes()).performClick();
        Activity profile = Screen.next(home);
        ViewPager pager = profile.findViewById(R.id.profile_pager_view_pager);
        // the tabs come once the rights are loaded, as a user sees them
        Screen.await(() -> pager.getAdapter().getCount() > 1);
        // Index 1 is the documents tab; the add button is waited on until that page is current and
        // it is shown.
        pager.setCurrentItem(1);
        Screen.await(() -> profile.findViewById(R.id.add_document_button) != null && profile.findViewById(R.id.add_document_button).isShown());
        return profile;
    }

    /** From the profile's documents tab through step 1 (the home family, the proof of address); returns step 2. */
    public static Activity openStepTwo(Activity profile) {
        shadowOf(profile).clearNextStartedActivities();
        profile.findViewById(R.id.add_document_button).performClick();
        Activity upload = Screen.next(profile);
        assertTrue(upload instanceof DocumentUploadActivity);

        Spinner category = upload.findViewById(R.id.category_spinner);
        Spinner type = upload.findViewById(R.id.document_spinner);
        Screen.await(() -> category.getAdapter() != null && category.getAdapter().getCount() > 0);
        // Valider starts disabled, before a family and a type are chosen.
        assertFalse(upload.findViewById(R.id.validate).isEnabled());
        // Position 1 is the family whose first type leads to the proof-of-address header the test
        // expects.
        category.setSelection(1);
        // Choosing a family fills the type spinner later, hence the wait before the first type is
        // selected.
        Screen.await(() -> type.getAdapter() != null && type.getAdapter().getCount() > 0);
        type.setSelection(0);
        Screen.await(() -> upload.findViewById(R.id.validate).isEnabled());
        upload.findViewById(R.id.validate).performClick();
        Activity details = Screen.next(upload);
        assertTrue(details instanceof DocumentUploadDetailsActivity);
        return details;
    }
}
