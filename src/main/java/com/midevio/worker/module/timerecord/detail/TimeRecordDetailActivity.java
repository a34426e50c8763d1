/*
 * Displays one time record and sends every user action to TimeRecordDetailPresenter, which calls
 * back the view methods here. showEditableMode or showReadOnlyMode must run before showDays,
 * because the editable flag they set is combined with timeEditionEnabled when the days are filled.
 * Tapping a day asks the presenter for a time picker; the picked time is written through the
 * presenter, and the days are then redrawn from presenter.getDays(). Contest e-mails are built
 * here from string resources and handed back to the presenter to send.
 */
package com.midevio.worker.module.timerecord.detail;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeRecordDay;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One time record: its period, client and job, status labels and totals, and its days with the
 * hours the worker entered and those the agency validated. Open and to-submit records can be
 * edited day by day and saved or submitted; a record in conflict can be contested by mail. The
 * record id comes in the "timeRecordId" extra.
 */
public final class TimeRecordDetailActivity extends BaseActivity implements TimeRecordDetailView {
    public static final String TIME_RECORD_ID = "timeRecordId";

    private final TimeRecordDetailPresenter presenter = new TimeRecordDetailPresenter(this);
    private final DaysAdapter daysAdapter = new DaysAdapter();
    private View content;
    private View loading;
    private View retryView;
    private TextView period;
    private TextView client;
    private TextView job;
    private TextView workerStatus;
    private TextView agencyStatus;
    private TextView userTotal;
    private TextView agencyTotal;
    private TextView message;
    private Button valid;
    private Button contest;
    /**
     * Set by the mode methods and read by showDays; it is false until showEditableMode runs, so
     * days are read-only by default.
     */
    private boolean editable;

    public TimeRecordDetailActivity() {
        super(R.layout.activity_time_record_detail, false, true, R.string.time_record_detail_title, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldShowIcLeft();
        content = findViewById(R.id.time_record_detail_content);
        loading = findViewById(R.id.loading);
        retryView = findViewById(R.id.time_record_detail_retry_view);
        period = findViewById(R.id.time_record_detail_period);
        client = findViewById(R.id.time_record_detail_client);
        job = findViewById(R.id.time_record_detail_job);
        workerStatus = findViewById(R.id.time_record_detail_worker_status);
        agencyStatus = findViewById(R.id.time_record_detail_agency_status);
        userTotal = findViewById(R.id.time_record_detail_user_total);
        agencyTotal = findViewById(R.id.time_record_detail_agency_total);
        message = findViewById(R.id.time_record_detail_message);
        valid = findViewById(R.id.time_record_detail_valid);
        contest = findViewById(R.id.time_record_detail_contest);
        RecyclerView days = findViewById(R.id.time_record_detail_days);
        days.setLayoutManager(new LinearLayoutManager(this));
        days.setAdapter(daysAdapter);

        valid.setOnClickListener(v -> presenter.onValidClick());
        contest.setOnClickListener(v -> presenter.onContestClick());
        findViewById(R.id.time_record_detail_retry).setOnClickListener(v -> presenter.onRetryClick());

        // Called last, after the views and listeners exist, so any view call the presenter makes
        // from here finds them set; a missing extra passes null.
        presenter.handleExtra(getIntent().getStringExtra(TIME_RECORD_ID));
    }

    @Override
    protected TimeRecordDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        // Loading and content are never visible together.
        content.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRetry(boolean show) {
        retryView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Hiding the retry view doesn't bring the content back; showLoading(false) does that.
            content.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditableMode() {
        editable = true;
        Analytics.logScreen(this, ScreenName.TIME_RECORD_TO_SUBMIT_DETAILS);
    }

    @Override
    public void showReadOnlyMode() {
        editable = false;
        // Read-only mode hides the validate button and logs the validated-details screen instead
        // of the to-submit one.
        valid.setVisibility(View.GONE);
        Analytics.logScreen(this, ScreenName.TIME_RECORD_VALIDATED_DETAILS);
    }

    @Override
    public void showPeriod(String period) {
        this.period.setText(getString(R.string.time_record_detail_period, period));
    }

    @Override
    public void showTimeRecord(FullTimeRecord fullTimeRecord) {
        client.setText(fullTimeRecord.getClientName());
        job.setText(fullTimeRecord.getJobName());
        workerStatus.setText(fullTimeRecord.getWorkerStatusLabel());
        agencyStatus.setText(fullTimeRecord.getMidevioStatusLabel());
        userTotal.setText(getString(R.string.time_record_detail_user_total, formatTotal(fullTimeRecord.getUserHoursTotal())));
        agencyTotal.setText(getString(R.string.time_record_detail_agency_total, formatTotal(fullTimeRecord.getMidevioHoursTotal())));
        // Contest is hidden on every record refresh and shown again only by showConflictRecord, so
        // this method must run before that one.
        contest.setVisibility(View.GONE);
    }

    private String formatTotal(Double total) {
        // A null total shows as "-" instead of a number.
        return total == null ? "-" : Utils.doubleToString(total);
    }

    /** The validate button shows only where the hours may be edited. */
    private void showValid(int textRes, boolean visible) {
        valid.setText(textRes);
        valid.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showMessage(int textRes) {
        message.setText(textRes);
    }

    @Override
    public void showOpenRecord(FullTimeRecord fullTimeRecord, boolean timeEditionEnabled) {
        showMessage(R.string.time_record_detail_open_message);
        // Open records get a save button, to-submit records a submit button and
        // processing-submitted records a modify button; each is visible only with
        // timeEditionEnabled.
        showValid(R.string.time_record_detail_save, timeEditionEnabled);
    }

    @Override
    public void showToSubmitRecord(FullTimeRecord fullTimeRecord, boolean timeEditionEnabled) {
        showMessage(R.string.time_record_detail_to_submit_message);
        showValid(R.string.time_record_detail_submit, timeEditionEnabled);
    }

    @Override
    public void showProcessingSubmittedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean timeEditionEnabled) {
        showMessage(R.string.time_record_detail_processing_message);
        showValid(R.string.time_record_detail_modify, timeEditionEnabled);
    }

    @Override
    public void showProcessingRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty) {
        // These statuses change only the message; the button visibility stays as earlier calls
        // left it.
        showMessage(R.string.time_record_detail_processing_message);
    }

    @Override
    public void showValidatedSubmittedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty) {
        showMessage(R.string.time_record_detail_validated_message);
    }

    @Override
    public void showValidatedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty) {
        showMessage(R.string.time_record_detail_validated_message);
    }

    @Override
    public void showConflictRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty, boolean isConflict, boolean contestEnabled) {
        showMessage(isConflict ? R.string.time_record_detail_conflict_message : R.string.time_record_detail_validated_message);
        // Example: isConflict true with contestEnabled false shows the conflict message but keeps
        // contest hidden, while isConflict false shows the validated message.
        contest.setVisibility(isConflict && contestEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDays(ProcessingStatus status, List<TimeRecordDay> days, boolean timeEditionEnabled) {
        // Days are editable only when the record's mode and timeEditionEnabled both allow it; the
        // status isn't used here.
        daysAdapter.fill(days, editable && timeEditionEnabled);
    }

    @Override
    public void showTimePicker(int hour, int minute, boolean editable) {
        // A non-editable request opens no dialog.
        if (!editable) {
            return;
        }
        // A 24-hour picker that starts at the given time.
        new TimePickerDialog(this, (picker, hourOfDay, pickedMinute) -> {
            // The time is written and confirmed, then the days are redrawn from the presenter's
            // list as editable, since a picker only opens in editable mode.
            presenter.onUpdateRecordDay(hourOfDay, pickedMinute);
            presenter.onOkDialogClick();
            daysAdapter.fill(presenter.getDays(), true);
        }, hour, minute, true).show();
    }

    @Override
    public void prepareContestEmail(String firstName, String lastName, FullTimeRecord fullTimeRecord) {
        SimpleDate startDate = fullTimeRecord.getStartDate();
        SimpleDate endDate = fullTimeRecord.getEndDate();
        // The range needs both dates; if either is null, the subject and body get an empty string
        // in its place.
        String dates = startDate != null && endDate != null ? Utils.convertDatesToString(this, startDate, endDate) : "";
        String subject = getString(R.string.time_record_contest_subject, fullTimeRecord.getClientName(), dates);
        String body = getString(R.string.time_record_contest_body, fullTimeRecord.getContractNumber(),
                fullTimeRecord.getClientName(), dates, firstName, lastName);
        // The presenter gets the mail subject and body, with the account manager's address as
        // recipient and null as the last argument.
        presenter.handleContestClick(subject, body, fullTimeRecord.getAccountManagerEmail(), null);
    }

    @Override
    public void setTitle(String title) {
    }

    /** The days of the record; an editable day opens the time picker. */
    private final class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DayViewHolder> {
        /**
         * Starts empty so getItemCount works before the first fill.
         */
        private List<TimeRecordDay> days = new ArrayList<>();
        private boolean editable;

        void fill(List<TimeRecordDay> days, boolean editable) {
            // A null list is replaced by an empty one; notifyDataSetChanged rebinds every row,
            // since changes to single items aren't tracked.
            this.days = days != null ? days : new ArrayList<>();
            this.editable = editable;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayViewHolder(ViewUtils.inflate(parent, R.layout.item_time_record_day));
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            TimeRecordDay day = days.get(position);
            SimpleDate date = day.getDate();
            // A missing date shows blank, and a null hour string shows "-".
            holder.date.setText(date != null ? Utils.convertSimpleDateToString(holder.itemView.getContext(), date) : "");
            String userHour = Utils.convertSimpleHourToString(day.getUserHour(), Utils.FormatHour.H_HOUR_SEPARATOR_MM);
            String agencyHour = Utils.convertSimpleHourToString(day.getMidevioHour(), Utils.FormatHour.H_HOUR_SEPARATOR_MM);
            holder.userHour.setText(userHour != null ? userHour : "-");
            holder.agencyHour.setText(agencyHour != null ? agencyHour : "-");
            // A row is clickable only when the whole list and the day itself are editable; an
            // editable list with a non-editable day, for example, gives a disabled row with no
            // listener.
            boolean dayEditable = editable && day.isEditable();
            holder.itemView.setEnabled(dayEditable);
            // The listener is cleared for non-editable days so a recycled row doesn't keep an
            // earlier listener; the position is read from the holder at click time.
            holder.itemView.setOnClickListener(dayEditable ? v -> presenter.onOnShowTimePicker(holder.getAdapterPosition()) : null);
        }

        final class DayViewHolder extends RecyclerView.ViewHolder {
            final TextView date;
            final TextView userHour;
            final TextView agencyHour;

            DayViewHolder(View itemView) {
                super(itemView);
                // Views are found once per holder and reused on each bind.
                date = itemView.findViewById(R.id.item_time_record_day_date);
                userHour = itemView.findViewById(R.id.item_time_record_day_user_hour);
                agencyHour = itemView.findViewById(R.id.item_time_record_day_agency_hour);
            }
        }
    }
}
