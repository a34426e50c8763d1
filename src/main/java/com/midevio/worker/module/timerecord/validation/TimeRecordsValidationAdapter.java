/*
 * Binds validated time records to rows and reports a tapped row's record through a settable
 * callback. fill replaces the whole list and redraws every row. Each bind hooks the row's click to
 * the record at that position. Each holder hides the to-submit marks of the shared row layout
 * once, when it is created.
 */
package com.midevio.worker.module.timerecord.validation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the validated time records, in the time-record row layout without its to-submit marks.
 */
public final class TimeRecordsValidationAdapter extends RecyclerView.Adapter<TimeRecordsValidationAdapter.ItemViewHolder> {

    private List<TimeRecord> timeRecords = new ArrayList<>();
    /**
     * Read when the row is tapped, not when it is bound, so a callback set after rows are bound
     * still receives their taps; while it is null, taps do nothing.
     */
    private Function1<? super TimeRecord, Unit> onTimeRecordClick;

    public void setOnTimeRecordClick(Function1<? super TimeRecord, Unit> onTimeRecordClick) {
        this.onTimeRecordClick = onTimeRecordClick;
    }

    public void fill(List<TimeRecord> timeRecords) {
        // Copies the list, so later changes to the caller's list reach the rows only through
        // another fill.
        this.timeRecords = new ArrayList<>(timeRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeRecords.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ViewUtils.inflate(parent, R.layout.item_time_record));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final TimeRecord timeRecord = timeRecords.get(position);
        holder.agency.setText(timeRecord.getClientName());
        holder.job.setText(timeRecord.getJobName());
        SimpleDate startDate = timeRecord.getStartDate();
        // A missing start or end date shows as empty text rather than as a formatted date.
        holder.dateFrom.setText(startDate != null ? Utils.convertSimpleDateToString(holder.itemView.getContext(), startDate) : "");
        SimpleDate endDate = timeRecord.getEndDate();
        holder.dateTo.setText(endDate != null ? Utils.convertSimpleDateToString(holder.itemView.getContext(), endDate) : "");
        holder.itemView.setOnClickListener(v -> {
            if (onTimeRecordClick != null) {
                onTimeRecordClick.invoke(timeRecord);
            }
        });
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView agency;
        final TextView job;
        final TextView dateFrom;
        final TextView dateTo;

        ItemViewHolder(View itemView) {
            super(itemView);
            agency = itemView.findViewById(R.id.item_submit_agency);
            job = itemView.findViewById(R.id.item_submit_job);
            dateFrom = itemView.findViewById(R.id.item_submit_date_from);
            dateTo = itemView.findViewById(R.id.item_submit_date_to);
            // Nothing in this adapter makes these views visible again, so a recycled holder keeps
            // them hidden for every record it shows.
            itemView.findViewById(R.id.item_submit_indicator).setVisibility(View.GONE);
            itemView.findViewById(R.id.item_time_record_status_open).setVisibility(View.GONE);
            itemView.findViewById(R.id.item_time_record_status_to_submit).setVisibility(View.GONE);
        }
    }
}
