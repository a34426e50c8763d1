/*
 * Shows a list of time ranges as radio rows. fill supplies every range to display, the subset that
 * is enabled and the selected one. Disabled rows are dimmed and ignore taps, and a tap on an
 * enabled row passes its range to the optional callback. The adapter never changes its own
 * selection: the checked row moves only when fill is called again with a new current range.
 */
package com.midevio.worker.module.wages.certificates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;

public final class DocumentsPeriodAdapter extends RecyclerView.Adapter<DocumentsPeriodAdapter.ItemViewHolder> {

    private CertificatesPresenter.DocumentTimeRange currentTimeRange;
    /**
     * Empty until fill is called, so the list starts with no rows.
     */
    private CertificatesPresenter.DocumentTimeRange[] allTimeRanges = new CertificatesPresenter.DocumentTimeRange[0];

    @Nullable
    private Function1<? super CertificatesPresenter.DocumentTimeRange, Unit> onOptionPeriodClick;

    private CertificatesPresenter.DocumentTimeRange[] timeRanges = new CertificatesPresenter.DocumentTimeRange[0];

    public final void setOnOptionPeriodClick(@Nullable Function1<? super CertificatesPresenter.DocumentTimeRange, Unit> onOptionPeriodClick) {
        this.onOptionPeriodClick = onOptionPeriodClick;
    }

    @Nullable
    public final Function1<CertificatesPresenter.DocumentTimeRange, Unit> getOnOptionPeriodClick() {
        return (Function1<CertificatesPresenter.DocumentTimeRange, Unit>) onOptionPeriodClick;
    }

    @Override
    public int getItemCount() {
        return allTimeRanges.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
        // The last row hides its separator, so no line is drawn under the list.
        final boolean isLast = i == getItemCount() - 1;
        final CertificatesPresenter.DocumentTimeRange timeRange = allTimeRanges[i];
        // Time ranges not offered by the current document type are shown dimmed and disabled
        final boolean isEnabled = ArraysKt.contains(timeRanges, timeRange);
        // Example: if only LAST_TWELVE_MONTH is offered, the eighteen- and twenty-four-month rows
        // get alpha 0.4 and a disabled button.
        final float alpha = isEnabled ? 1f : 0.4f;

        holder.getSeparator().setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.getTitle().setText(holder.itemView.getContext().getString(timeRange.getTitleRes()));
        holder.getTitle().setAlpha(alpha);

        RadioButton radioButton = holder.getRadioButton();
        // Only the range equal to currentTimeRange is checked; before fill, none is checked.
        radioButton.setChecked(currentTimeRange == timeRange);
        radioButton.setAlpha(alpha);
        radioButton.setEnabled(isEnabled);
        // With the button not clickable, the tap is handled by the row listener below.
        radioButton.setClickable(false);

        holder.itemView.setOnClickListener(v -> {
            if (isEnabled) {
                // The callback is read at tap time, so one set after binding still takes effect;
                // with none set, the tap does nothing.
                Function1<CertificatesPresenter.DocumentTimeRange, Unit> listener = getOnOptionPeriodClick();
                if (listener != null) {
                    listener.invoke(timeRange);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_list_documents, false));
    }

    public final void fill(CertificatesPresenter.DocumentTimeRange[] allTimeRanges, CertificatesPresenter.DocumentTimeRange[] timeRanges, CertificatesPresenter.DocumentTimeRange currentTimeRange) {
        this.allTimeRanges = allTimeRanges;
        this.timeRanges = timeRanges;
        this.currentTimeRange = currentTimeRange;

        // Every row is rebound, since the enabled set and the selection can change together.
        notifyDataSetChanged();
    }

    /**
     * Looks up the title, radio button and separator once for each inflated row of
     * item_list_documents.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private AppCompatRadioButton radioButton;
        private FrameLayout separator;

        public ItemViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.title);
            this.radioButton = view.findViewById(R.id.radio_btn);
            this.separator = view.findViewById(R.id.separator);
        }

        public final AppCompatRadioButton getRadioButton() {
            return radioButton;
        }

        public final FrameLayout getSeparator() {
            return separator;
        }

        public final TextView getTitle() {
            return title;
        }
    }
}
