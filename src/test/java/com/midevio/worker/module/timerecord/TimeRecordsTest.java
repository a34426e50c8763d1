/*
 * Drives the time records pager from the Home tile through both of its tabs against the backend.
 * It covers the submission tab's list, the detail screen where a day's hours are picked in a
 * TimePickerDialog and the record is submitted, the validation tab's list, and a record in
 * conflict whose contest button starts a mail intent. laidOut forces a fixed-size layout so the
 * RecyclerView creates its child rows. badge reads the count on the Home tile. The first test
 * checks the backend's JSON after submitting and counts the records before and after.
 */
package com.midevio.worker.module.timerecord;

import com.google.gson.JsonObject;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.timerecord.detail.TimeRecordDetailActivity;
import com.midevio.worker.module.timerecord.submission.TimeRecordsSubmissionFragment;
import com.midevio.worker.module.timerecord.validation.TimeRecordsValidationFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time records pager: a record of the list to submit opened, its hours edited and submitted; the validated list; a record in conflict contested by mail. */
@RunWith(RobolectricTestRunner.class)
public class TimeRecordsTest {
    /**
     * Being static, one backend instance serves every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Measures at exactly 1080 by 4000 pixels and lays out at those bounds, so the list binds rows
     * for that height. It returns the same list so it can be chained inside an await condition,
     * where each evaluation lays out again to pick up adapter changes.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The count the Home tile of the time records shows. */
    private static String badge(Activity home) {
        // Finds the tile by its section's title resource and returns the badge text as shown, for
        // example "2" when there are two records to submit.
        return ((TextView) HomeTiles.tile(home, HomeSection.TIME_RECORDS.getTitleRes()).findViewById(R.id.item_home_section_badge)).getText().toString();
    }

    @Test
    public void aRecordsHoursAreEditedAndItIsSubmitted() {
        Activity home = Sections.home();
        assertTrue(home instanceof HomeActivity);
        // two records to submit: the badge and the list agree
        Screen.await(() -> "2".equals(badge(home)));
        // the tile opens the pager; it is built here with its controller, to come back to it later
        Intent opened = Sections.tap(home, HomeSection.TIME_RECORDS);
        // The tap is checked through the intent's target class, because the pager is built by hand
        // on the next line.
        assertEquals(TimeRecordsActivity.class.getName(), opened.getComponent().getClassName());
        // setup runs create, start and resume. Keeping the controller lets the test pause the
        // pager while the detail screen is in front and resume it later, when the list is checked
        // again.
        ActivityController<TimeRecordsActivity> pager = Robolectric.buildActivity(TimeRecordsActivity.class, opened).setup();
        View page = Sections.fragment(pager.get(), TimeRecordsSubmissionFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.time_records_list);
        Screen.await(() -> laidOut(list).getChildCount() > 0);
        // Two items, matching the badge value waited for above.
        assertEquals(2, list.getAdapter().getItemCount());
        // the oldest record first: last week's, at Entrepôts du Nord
        View row = list.getChildAt(0);
        assertEquals("Entrepôts du Nord", ((TextView) row.findViewById(R.id.item_submit_agency)).getText().toString());
        row.findViewById(R.id.item_time_record_container).performClick();
        // The pager goes to the background while the detail is shown; the later resume brings it
        // back before its list is read again.
        pager.pause();
        Activity detail = Screen.next(pager.get());
        assertTrue(detail instanceof TimeRecordDetailActivity);
        RecyclerView days = detail.findViewById(R.id.time_record_detail_days);
        // If the days never appear, the rethrown AssertionError carries the detail screen's texts
        // and the adapter's item count, or -1 when no adapter is set yet.
        try {
            Screen.await(() -> laidOut(days).getChildCount() > 0);
        } catch (AssertionError e) {
            throw new AssertionError(Screen.texts(detail).toString() + " items " + (days.getAdapter() == null ? -1 : days.getAdapter().getItemCount()));
        }
        // The record holds five days.
        assertEquals(5, days.getAdapter().getItemCount());
        days.getChildAt(0).performClick();
        // Clicking the first day opens a TimePickerDialog, taken as the latest dialog Robolectric
        // recorded.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 8:30 and confirming makes the row show hours, "h" and two-digit minutes: "8h30".
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for an "8" in the row lets the list rebind before the exact comparison.
        Screen.await(() -> ((TextView) laidOut(days).getChildAt(0).findViewById(R.id.item_time_record_day_user_hour)).getText().toString().contains("8"));
        assertEquals("8h30", ((TextView) days.getChildAt(0).findViewById(R.id.item_time_record_day_user_hour)).getText().toString());
        detail.findViewById(R.id.time_record_detail_valid).performClick();
        // Validating finishes the detail screen at once, while the submission reaches the backend
        // afterwards, hence the waits below.
        assertTrue(detail.isFinishing());
        // the record reaches the agency with the hours entered
        JsonObject sent = backend.server().data().getAsJsonArray("timeRecords").get(0).getAsJsonObject();
        // associateValue stays JSON null until the worker's hours arrive, so a non-null value
        // shows the request got through.
        Screen.await(() -> !sent.getAsJsonArray("days").get(0).getAsJsonObject().get("associateValue").isJsonNull());
        // submitted, it waits on the agency and leaves the list of records to submit, and the badge of Home
        Screen.await(() -> "processing".equals(sent.get("status").getAsString()));
        pager.resume();
        // After the resume the list drops from two records to one.
        Screen.await(() -> list.getAdapter().getItemCount() == 1);
        // A fresh Home is built from the first one's intent so the badge is read after a reload,
        // now "1".
        Activity back = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().get();
        Screen.await(() -> "1".equals(badge(back)));
    }

    @Test
    public void aDayWithoutHoursOpensThePickerOnTheHour() {
        Activity pager = Sections.open(Sections.home(), HomeSection.TIME_RECORDS);
        RecyclerView list = Sections.fragment(pager, TimeRecordsSubmissionFragment.class).getView().findViewById(R.id.time_records_list);
        Screen.await(() -> laidOut(list).getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.item_time_record_container).performClick();
        Activity detail = Screen.next(pager);
        RecyclerView days = detail.findViewById(R.id.time_record_detail_days);
        // More than one row is needed because the second day is the one without hours.
        Screen.await(() -> laidOut(days).getChildCount() > 1);
        // the picker for a day without hours, accepted as it opens
        days.getChildAt(1).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the picker unchanged stores its initial time, so "7h00" is the hour the picker
        // opened on.
        assertEquals("7h00", ((TextView) laidOut(days).getChildAt(1).findViewById(R.id.item_time_record_day_user_hour)).getText().toString());
    }

    @Test
    public void validatedRecordsAreListed() {
        Activity pager = Sections.open(Sections.home(), HomeSection.TIME_RECORDS);
        TabLayout tabs = pager.findViewById(R.id.time_records_tabs);
        // The tabs are awaited because the pager adds them after setup. Index 1 is the validated
        // list.
        Screen.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        View page = Sections.fragment(pager, TimeRecordsValidationFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.time_records_list);
        Screen.await(() -> laidOut(list).getChildCount() > 0);
        // The error view stays hidden once the list has loaded.
        assertFalse(page.findViewById(R.id.time_records_error).isShown());
        assertEquals("Entrepôts du Nord", ((TextView) list.getChildAt(0).findViewById(R.id.item_submit_agency)).getText().toString());
    }

    @Test
    public void aRecordInConflictIsContestedByMail() {
        Activity pager = Sections.open(Sections.home(), HomeSection.TIME_RECORDS);
        TabLayout tabs = pager.findViewById(R.id.time_records_tabs);
        Screen.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        RecyclerView list = Sections.fragment(pager, TimeRecordsValidationFragment.class).getView().findViewById(R.id.time_records_list);
        // the agency validated fewer hours than the worker entered at Marché Frais
        HomeTiles.item(list, "Marché Frais").performClick();
        Activity detail = Screen.next(pager);
        View contest = detail.findViewById(R.id.time_record_detail_contest);
        // The contest button only shows once the record in conflict has loaded, along with the
        // conflict message.
        Screen.await(contest::isShown);
        assertEquals(detail.getString(R.string.time_record_detail_conflict_message), ((TextView) detail.findViewById(R.id.time_record_detail_message)).getText().toString());
        contest.performClick();
        // The ACTION_SENDTO intent is recorded by the shadow activity rather than launched.
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // to the record's payroll contact, naming the record and the worker
        assertEquals("mailto:paie.bastille@midevio.example", Uri.decode(mail.getData().toString()));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Contestation du relevé d'heures Marché Frais "));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, body.contains("(contrat C4997, Marché Frais, "));
        assertTrue(body, body.endsWith("Camille Martin"));
    }
}
