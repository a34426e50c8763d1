/*
 * Shows time records in a RecyclerView, one row per record with client name, job name, start and
 * end dates and a status label. Data arrives through fill, which replaces the whole list, and
 * removeTimeRecord drops one row with an animation. Row taps go to the callback set through
 * setOnSubmitTimeRecordClick, which is read at tap time. The blink flag set through setShouldBlink
 * is shared across binds and is used up by the first OPEN row bound after it is set.
 */
package com.midevio.worker.module.timerecord.submission;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.CalendarLeaveRenderer;
import com.midevio.worker.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TimeRecordsSubmissionAdapter extends RecyclerView.Adapter<TimeRecordsSubmissionAdapter.ItemViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until fill is called. fill replaces it with a mutable
     * copy that removeTimeRecord can edit.
     */
    private List<TimeRecord> timeRecords = new ArrayList<>();
    /**
     * May stay null, and taps are then ignored.
     */
    private Function1<? super TimeRecord, Unit> onSubmitTimeRecordClick;
    /**
     * Stays true only until an OPEN row is bound, because blinkItem resets it.
     */
    private boolean shouldBlink;

    public void setOnSubmitTimeRecordClick(Function1<? super TimeRecord, Unit> onSubmitTimeRecordClick) {
        this.onSubmitTimeRecordClick = onSubmitTimeRecordClick;
    }

    public Function1<TimeRecord, Unit> getOnSubmitTimeRecordClick() {
        // This unchecked cast lets the listener call invoke with a TimeRecord. The stored function
        // takes TimeRecord or a supertype, so that argument fits.
        return (Function1<TimeRecord, Unit>) onSubmitTimeRecordClick;
    }

    @Override
    public int getItemCount() {
        return timeRecords.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The record captured here is used by this row's click listener, which is replaced on
        // every bind, so a recycled row never reports an older record.
        final TimeRecord timeRecord = timeRecords.get(position);
        holder.getAgency().setText(timeRecord.getClientName());
        holder.getJob().setText(timeRecord.getJobName());
        SimpleDate startSimpleDate = timeRecord.getStartDate();
        // A null date clears the view's text.
        if (startSimpleDate != null) {
            holder.getDateFrom().setText(Utils.convertSimpleDateToString(holder.itemView.getContext(), startSimpleDate));
        } else {
            holder.getDateFrom().setText("");
        }
        SimpleDate endSimpleDate = timeRecord.getEndDate();
        if (endSimpleDate != null) {
            holder.getDateTo().setText(Utils.convertSimpleDateToString(holder.itemView.getContext(), endSimpleDate));
        } else {
            holder.getDateTo().setText("");
        }

        // Both labels and the indicator are hidden first, so a recycled holder keeps no previous label; statuses
        // other than OPEN and TO_SUBMIT show none.
        clearStatus(holder);

        ProcessingStatus status = timeRecord.getStatus();
        if (status != null) {
            switch (status) {
                case OPEN: {
                    holder.getStatusOpen().setVisibility(View.VISIBLE);
                    holder.getIndicator().setVisibility(View.GONE);
                    // Example: after setShouldBlink(true), rows 0 (TO_SUBMIT) and 1 (OPEN) are
                    // bound in that order. Only row 1 blinks, and the flag is then false, so a
                    // later rebind of row 1 does not blink again.
                    if (shouldBlink) {
                        View v = holder.itemView;
                        blinkItem(v);
                    }
                    break;
                }
                case TO_SUBMIT: {
                    holder.getStatusToSubmit().setVisibility(View.VISIBLE);
                    holder.getIndicator().setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The callback is fetched when the tap happens, so one set after binding still applies,
        // and a null callback makes the tap do nothing.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Function1<TimeRecord, Unit> function = TimeRecordsSubmissionAdapter.this.getOnSubmitTimeRecordClick();
                if (function != null) {
                    Unit unit = function.invoke(timeRecord);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return new ItemViewHolder(ViewUtils.inflate(parent, R.layout.item_time_record));
    }

    public void fill(List<TimeRecord> timeRecords) {
        // Copying into a new mutable list keeps later removals here out of the caller's list. All
        // rows are redrawn because positions and count may all differ.
        this.timeRecords = CollectionsKt.toMutableList((Collection) timeRecords);
        notifyDataSetChanged();
    }

    public void setShouldBlink(boolean isBlink) {
        shouldBlink = isBlink;
    }

    private void clearStatus(ItemViewHolder holder) {
        holder.getStatusOpen().setVisibility(View.GONE);
        holder.getStatusToSubmit().setVisibility(View.GONE);
        holder.getIndicator().setVisibility(View.GONE);
    }

    public void removeTimeRecord(int position) {
        // This throws IndexOutOfBoundsException if position is outside 0..size-1. The range change
        // after the removal makes the following rows rebind at their shifted positions.
        timeRecords.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    // Blinks once, then turns blinking off.
    private void blinkItem(View item) {
        CalendarLeaveRenderer.blink(item);
        shouldBlink = false;
    }

    /**
     * Looks up the child views once per inflated row, so binding sets them without searching the
     * view tree.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private View indicator;
        private TextView agency;
        private TextView dateFrom;
        private TextView dateTo;
        private TextView job;
        private TextView statusOpen;
        private TextView statusToSubmit;
        private ConstraintLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Each lookup is cast to the type its getter exposes, and a layout view of another
            // type throws ClassCastException when the row is created. The indicator is kept as a
            // plain View.
            View view = itemView.findViewById(R.id.item_submit_indicator);
            this.indicator = view;
            View view2 = itemView.findViewById(R.id.item_submit_agency);
            this.agency = (TextView) view2;
            View view3 = itemView.findViewById(R.id.item_submit_job);
            this.job = (TextView) view3;
            View view4 = itemView.findViewById(R.id.item_submit_date_from);
            this.dateFrom = (TextView) view4;
            View view5 = itemView.findViewById(R.id.item_submit_date_to);
            this.dateTo = (TextView) view5;
            View view6 = itemView.findViewById(R.id.item_time_record_status_open);
            this.statusOpen = (TextView) view6;
            View view7 = itemView.findViewById(R.id.item_time_record_status_to_submit);
            this.statusToSubmit = (TextView) view7;
            View view8 = itemView.findViewById(R.id.item_time_record_container);
            this.container = (ConstraintLayout) view8;
        }

        public final TextView getAgency() {
            return agency;
        }

        public final ConstraintLayout getContainer() {
            return container;
        }

        public final TextView getDateFrom() {
            return dateFrom;
        }

        public final TextView getDateTo() {
            return dateTo;
        }

        public final TextView getJob() {
            return job;
        }

        public final TextView getStatusOpen() {
            return statusOpen;
        }

        public final TextView getStatusToSubmit() {
            return statusToSubmit;
        }

        public final View getIndicator() {
            return indicator;
        }
    }
}
