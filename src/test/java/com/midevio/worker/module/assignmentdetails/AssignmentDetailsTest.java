/*
 * Checks an assignment's detail screen as reached from the drawer's assignments list. Both tests
 * share ongoingAssignment, which signs in, opens the list, taps the ongoing assignment and waits
 * until its title is filled. The first test reads the shown fields, then checks the calendar
 * insert intent and the share chooser. The second checks the two mail intents that report an
 * absence and a delay to the agency.
 */
package com.midevio.worker.module.assignmentdetails;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An assignment opened from the worker's assignments: its data, adding it to the calendar, sharing it, telling the agency of an absence or a delay. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentDetailsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Signs in, opens the assignments from the drawer and taps the ongoing one (MIS/2001) once its data is shown. */
    private static Activity ongoingAssignment() {
        // The session cache is cleared first, so this sign-in does not start from whatever an
        // earlier test left in it.
        SessionCache.INSTANCE.clear();
        Activity home = Browser.signInFromStart();
        home.findViewById(R.id.nav_assignments).performClick();
        Activity assignments = Screen.next(home);
        // The one-element array lets the lambda store the list it finds, because a lambda may only
        // capture effectively final locals. The wait repeats the lookup until the list view
        // exists.
        RecyclerView[] list = new RecyclerView[1];
        Screen.await(() -> (list[0] = assignments.findViewById(R.id.assignment_list)) != null);
        // The click goes to the row's content_group view, not to the row itself.
        HomeTiles.item(list[0], "Entrepôts du Nord").findViewById(R.id.content_group).performClick();
        Activity details = Screen.next(assignments);
        assertTrue(details instanceof AssignmentDetailsActivity);
        TextView title = details.findViewById(R.id.assignment_title);
        // Waiting for a non-empty title means the assignment data has arrived before the tests
        // read any field.
        Screen.await(() -> title.getText().length() > 0);
        return details;
    }

    @Test
    public void showsTheAssignmentAndAddsItToTheCalendarAndSharesIt() {
        Activity details = ongoingAssignment();
        assertEquals("Entrepôts du Nord", ((TextView) details.findViewById(R.id.assignment_title)).getText().toString());
        assertEquals("Préparatrice de commandes", ((TextView) details.findViewById(R.id.assignment_function)).getText().toString());
        assertEquals("Midevio Paris Bastille", ((TextView) details.findViewById(R.id.assignment_branch_name)).getText().toString());

        // The agenda button starts ACTION_INSERT, and the event title, location and description
        // travel as CalendarContract extras.
        details.findViewById(R.id.btn_agenda).performClick();
        Intent agenda = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, agenda.getAction());
        assertEquals("Préparatrice de commandes – Entrepôts du Nord", agenda.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("2 avenue du Stade de France, 93200 Saint-Denis", agenda.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The id travels as "MIS-2001" in the extras and is shown in the server's form again.
        assertTrue(agenda.getStringExtra(CalendarContract.Events.DESCRIPTION).startsWith("Mission MIS/2001\nClient : Entrepôts du Nord\n"));

        details.findViewById(R.id.ic_right).performClick();
        // The share button starts a chooser, and the actual ACTION_SEND intent is carried inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ma mission : Préparatrice de commandes chez Entrepôts du Nord", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the agency block of the shared text is checked, hence contains rather than an exact
        // match.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Agence : Midevio Paris Bastille\n12 rue de la Roquette, 75011 Paris\n01 43 00 00 01"));
    }

    @Test
    public void absenceAndDelayAreMailedToTheAgency() {
        Activity details = ongoingAssignment();
        // The absence button starts a SENDTO to the agency's e-mail, with the worker's name and
        // the client in the subject.
        details.findViewById(R.id.btn_absent).performClick();
        Intent absence = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, absence.getAction());
        assertEquals("paris.bastille@midevio.example", absence.getData().getSchemeSpecificPart());
        assertEquals("Absence de Camille MARTIN - Entrepôts du Nord", absence.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(absence.getStringExtra(Intent.EXTRA_TEXT).contains("mon absence sur ma mission de Préparatrice de commandes (contrat MIS/2001)"));
        // The delay mail differs from the absence mail only in its wording. Its body also names
        // the function and the contract id in its slash form.
        details.findViewById(R.id.btn_retard).performClick();
        Intent delay = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, delay.getAction());
        assertEquals("paris.bastille@midevio.example", delay.getData().getSchemeSpecificPart());
        assertEquals("Retard de Camille MARTIN - Entrepôts du Nord", delay.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(delay.getStringExtra(Intent.EXTRA_TEXT).contains("mon retard sur ma mission de Préparatrice de commandes (contrat MIS/2001)"));
    }
}
