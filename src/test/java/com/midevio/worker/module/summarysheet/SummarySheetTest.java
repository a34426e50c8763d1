/*
 * Walks from Home to the profile section, taps the talent entry and checks that the summary sheet
 * it starts shows the first two expertises and the first one's rating. Each read of a view that
 * fills in asynchronously waits through Screen.await first.
 */
package com.midevio.worker.module.summarysheet;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.profilepager.profile.ProfileFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The talent summary sheet, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class SummarySheetTest {
    /**
     * Being static, one backend serves every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theSummarySheetShowsTheTalentsScores() {
        Activity profile = Sections.open(Sections.home(), HomeSection.PROFILE);
        View page = Sections.fragment(profile, ProfileFragment.class).getView();
        View talent = page.findViewById(R.id.profile_talent_midevio_clickablev);
        // The entry appears only once the profile has loaded, so clicking earlier would act on an
        // empty page.
        Screen.await(talent::isShown);
        talent.performClick();
        Activity sheet = Screen.next(profile);
        assertTrue(sheet instanceof SummarySheetActivity);
        TextView first = sheet.findViewById(R.id.summary_first_expertise_txv);
        // Waiting for non-empty text ensures the sheet's data has arrived before the exact values
        // are compared.
        Screen.await(() -> first.getText().length() > 0);
        assertEquals("Préparatrice de commandes", first.getText().toString());
        // The delta of 0 means the rating must be exactly 4.
        assertEquals(4f, ((RatingBar) sheet.findViewById(R.id.summary_first_expertise)).getRating(), 0);
        assertEquals("Cariste", ((TextView) sheet.findViewById(R.id.summary_second_expertise_txv)).getText().toString());
    }
}
