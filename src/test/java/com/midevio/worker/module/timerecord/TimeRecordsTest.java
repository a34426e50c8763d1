package com.midevio.worker.module.timerecord;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.timerecord.detail.TimeRecordDetailActivity;
import com.midevio.worker.module.timerecord.submission.TimeRecordsSubmissionFragment;
import com.midevio.worker.testing.Backend;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time records pager: a record of the list to submit, its hours edited and sent. */
@RunWith(RobolectricTestRunner.class)
public class TimeRecordsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aRecordIsEditedAndSubmitted() {
        Activity home = Sections.home();
        assertTrue(home instanceof HomeActivity);
        // the tile opens the pager; it is built here with its controller, to come back to it later
        Intent opened = Sections.tap(home, HomeSection.TIME_RECORDS);
        assertEquals(TimeRecordsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<TimeRecordsActivity> pager = Robolectric.buildActivity(TimeRecordsActivity.class, opened).setup();
        View page = Sections.fragment(pager.get(), TimeRecordsSubmissionFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.time_records_submission_list);
        Screen.await(() -> laidOut(list).getChildCount() > 0);
        int records = list.getAdapter().getItemCount();
        // the oldest record first: last week's, at Entrepôts du Nord
        View row = list.getChildAt(0);
        assertEquals("Entrepôts du Nord", ((TextView) row.findViewById(R.id.item_submit_agency)).getText().toString());
        row.findViewById(R.id.item_time_record_container).performClick();
        pager.pause();
        Activity detail = Screen.next(pager.get());
        assertTrue(detail instanceof TimeRecordDetailActivity);
        RecyclerView days = detail.findViewById(R.id.time_record_detail_days);
        try {
            Screen.await(() -> laidOut(days).getChildCount() > 0);
        } catch (AssertionError e) {
            throw new AssertionError(Screen.texts(detail).toString() + " items " + (days.getAdapter() == null ? -1 : days.getAdapter().getItemCount()));
        }
        assertEquals(5, days.getAdapter().getItemCount());
        days.getChildAt(0).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.await(() -> "08:30".equals(((TextView) laidOut(days).getChildAt(0).findViewById(R.id.item_time_record_day_user_hour)).getText().toString())
                || ((TextView) days.getChildAt(0).findViewById(R.id.item_time_record_day_user_hour)).getText().toString().contains("8"));
        detail.findViewById(R.id.time_record_detail_valid).performClick();
        assertTrue(detail.isFinishing());
        pager.resume();
        JsonObject sent = backend.server().data().getAsJsonArray("timeRecords").get(0).getAsJsonObject();
        assertEquals("TR-5001", sent.get("id").getAsString());
        Screen.await(() -> !sent.get("associateLastSavedDate").isJsonNull());
        assertEquals("08:30", sent.getAsJsonArray("days").get(0).getAsJsonObject().get("associateValue").getAsString());
        Screen.await(() -> list.getAdapter().getItemCount() == records - 1);
    }
}
