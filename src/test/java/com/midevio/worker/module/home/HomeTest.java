package com.midevio.worker.module.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home dashboard after sign-in: its tiles, the no-rights dialog, the absence mail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aTileOpensItsSection() {
        Activity home = HomeTiles.signIn();
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.home_recycler_view)).getAdapter().getItemCount());
        shadowOf(home).clearNextStartedActivities();
        View perks = HomeTiles.tile(home, R.string.home_perks);
        perks.performClick();
        assertTrue(Screen.next(home) instanceof PerksCategoriesActivity);
    }

    @Test
    public void aDisabledTileShowsTheNoRightsDialog() {
        backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights").addProperty("typeTempName", "CANDIDAT");
        try {
            Activity home = HomeTiles.signIn();
            View wages = HomeTiles.tile(home, R.string.home_wages);
            Screen.await(() -> wages.getAlpha() < 1f);
            shadowOf(home).clearNextStartedActivities();
            wages.performClick();
            Screen.await(() -> ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("assignment_no_right") != null);
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        } finally {
            backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights").addProperty("typeTempName", "INT\u00c3\u00bfRIMAIRE");
        }
    }

    /** Clicks the toolbar's signal icon, then the given button of its dialog; returns the mail intent. */
    static Intent signal(Activity home, int buttonRes) {
        View signal = home.findViewById(R.id.ic_right);
        Screen.await(() -> signal.getVisibility() == View.VISIBLE);
        shadowOf(home).clearNextStartedActivities();
        signal.performClick();
        Fragment[] dialog = new Fragment[1];
        Screen.await(() -> (dialog[0] = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("signal_dialog_fragment")) != null
                && dialog[0].getView() != null);
        HomeTiles.clickText(dialog[0].getView(), home.getString(buttonRes));
        Intent[] mail = new Intent[1];
        // A permission request the home screen makes meanwhile is no mail: skipped.
        Screen.await(() -> (mail[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_SENDTO.equals(mail[0].getAction()));
        assertEquals("mailto:paris.bastille@midevio.example", Uri.decode(mail[0].getData().toString()));
        return mail[0];
    }

    @Test
    public void anAbsenceIsReportedByMailToTheAgency() {
        Intent mail = signal(HomeTiles.signIn(), R.string.absent_btn);
        assertEquals("Absence de Camille MARTIN - Entrep\u00f4ts du Nord", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("chez Entrep\u00f4ts du Nord."));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Camille MARTIN"));
    }

    @Test
    public void aDelayIsReportedByMailNamingWhomToWarn() {
        Intent mail = signal(HomeTiles.signIn(), R.string.retard_btn);
        assertEquals("Retard de Camille MARTIN - M. Bernard, chef d'\u00e9quipe", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Merci de pr\u00e9venir M. Bernard, chef d'\u00e9quipe."));
    }
}
