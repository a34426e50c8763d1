/*
 * Binds a list of CetUnblock entries into RecyclerView rows inflated from item_cet_release, each
 * showing the requested amount, the unblock month and a status badge. fill swaps in a new list and
 * rebinds every row, while setUpdateEnabled only changes a flag that binding reads, so it affects
 * rows bound afterwards. Every row's delete icon calls the same shared onDeleteClick callback with
 * no arguments; the row position is stored only as the icon's tag.
 */
package com.midevio.worker.module.wages.cet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.CetStatus;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.util.Utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class CetUnblocksAdapter extends RecyclerView.Adapter<CetUnblocksAdapter.CetReleasesViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until fill is called.
     */
    private List<CetUnblock> cetUnblocks = CollectionsKt.emptyList();
    /**
     * May be null; the click listener checks before invoking.
     */
    private Function0<Unit> onDeleteClick;
    /**
     * Defaults to true and is read only when binding PENDING rows, to set the delete icon's alpha.
     */
    private boolean isCetUpdateEnabled = true;

    public CetUnblocksAdapter() {
    }

    public void setOnDeleteClick(Function0<Unit> function) {
        this.onDeleteClick = function;
    }

    public Function0<Unit> getOnDeleteClick() {
        return onDeleteClick;
    }

    @Override
    public int getItemCount() {
        return cetUnblocks.size();
    }

    @Override
    public void onBindViewHolder(CetReleasesViewHolder holder, final int position) {
        CetUnblock unblock = getCetUnblock(position);

        double value = unblock.getRequestedAmount();
        String datePayment;
        CetStatus status = unblock.getStatus();
        Calendar unblockMonth = unblock.getUnblockMonth();

        // A null status skips all icon, badge, background and delete-icon styling; values other
        // than the three cases also skip it.
        if (status != null) {
            switch (status) {

                // Accepted entries get a green badge and a tinted background, and cannot be
                // deleted.
                case ACCEPTED:
                    holder.getIconImage().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.ic_advance_payments_validate));
                    holder.getDeleteIcon().setVisibility(View.GONE);
                    holder.getContainer().setBackgroundColor(ContextCompat.getColor(holder.getContainer().getContext(),
                            R.color.transparent_black_5));
                    holder.getIconText().setText(R.string.unblock_valid);
                    holder.getIconText().setTextColor(ContextCompat.getColor(holder.getContainer().getContext(), R.color.grass));
                    break;
                // Only pending entries show a delete icon; with updates disabled it is drawn at
                // 0.6 alpha but still gets a click listener below.
                case PENDING:
                    holder.getIconImage().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.ic_advance_payments_timer));
                    holder.getDeleteIcon().setVisibility(View.VISIBLE);
                    holder.getDeleteIcon().setAlpha(isCetUpdateEnabled ? 1.0f : 0.6f);
                    holder.getContainer().setBackgroundColor(ContextCompat.getColor(holder.getContainer().getContext(),
                            R.color.white));
                    holder.getIconText().setText(R.string.unblock_pending);
                    holder.getIconText().setTextColor(ContextCompat.getColor(holder.getContainer().getContext(),
                            R.color.yellow_orange));
                    break;
                // Rejected entries get a red badge on white and no delete icon.
                case REJECTED:
                    holder.getIconImage().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.ic_advance_payments_fail));
                    holder.getDeleteIcon().setVisibility(View.GONE);
                    holder.getContainer().setBackgroundColor(ContextCompat.getColor(holder.getContainer().getContext(),
                            R.color.white));
                    holder.getIconText().setText(R.string.unblock_rejected);
                    holder.getIconText().setTextColor(ContextCompat.getColor(holder.getContainer().getContext(), R.color.alizarin));
                    break;
                default:
                    break;
            }
        }

        // "#.##" prints at most two decimals and drops trailing zeros: 120.5 gives "120.5", 120.0
        // gives "120" and 99.999 rounds to "100"; the decimal separator follows the default
        // locale.
        String valueString = new DecimalFormat("#.##").format(value);
        // A missing month is passed on to the formatter as null rather than skipping the date
        // line.
        datePayment = Utils.getDateWithFormat(unblockMonth != null ? unblockMonth.getTime() : null, Utils.FormatDate.MONTH_YYYY);
        String dateOfPayment = Utils.capitalizeFirstLetter(datePayment);

        holder.getValueText().setText(holder.getValueText().getContext().getString(R.string.format_euro, valueString));
        holder.getDateText().setText(holder.itemView.getContext().getString(R.string.date_of_payment, dateOfPayment));

        // Reset on every bind because holders are recycled and would otherwise keep an old
        // position.
        holder.getDeleteIcon().setTag(position);

        // The listener is replaced on each bind; a tap before setOnDeleteClick is called does
        // nothing.
        holder.getDeleteIcon().setOnClickListener(view -> {
            if (onDeleteClick != null) {
                onDeleteClick.invoke();
            }
        });
    }

    @Override
    public CetReleasesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cet_release, parent, false);
        return new CetReleasesViewHolder(view);
    }

    /**
     * Keeps the given list object itself and rebinds all rows with notifyDataSetChanged.
     */
    public void fill(final List<CetUnblock> releases) {
        this.cetUnblocks = releases;
        notifyDataSetChanged();
    }

    /**
     * No notify call here, so rows already on screen keep their old delete-icon alpha until they
     * are rebound.
     */
    public void setUpdateEnabled(boolean isCetUpdateEnabled) {
        this.isCetUpdateEnabled = isCetUpdateEnabled;
    }

    private CetUnblock getCetUnblock(int position) {
        return cetUnblocks.get(position);
    }

    /**
     * Looks up the six child views once per inflated row so that binding reuses them.
     */
    public final class CetReleasesViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout container;
        private TextView dateText;
        private TextView valueText;
        private AppCompatImageView iconImage;
        private TextView iconText;
        private AppCompatImageView deleteIcon;

        public CetReleasesViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.main_container);
            dateText = view.findViewById(R.id.item_cet_release_date_text);
            valueText = view.findViewById(R.id.item_cet_release_value_text);
            iconImage = view.findViewById(R.id.item_cet_release_icon);
            iconText = view.findViewById(R.id.item_cet_release_icon_textview);
            deleteIcon = view.findViewById(R.id.item_cet_release_delete_icon);
        }

        public TextView getDateText() {
            return dateText;
        }

        public AppCompatImageView getDeleteIcon() {
            return deleteIcon;
        }

        public AppCompatImageView getIconImage() {
            return iconImage;
        }

        public TextView getIconText() {
            return iconText;
        }

        public ConstraintLayout getContainer() {
            return container;
        }

        public TextView getValueText() {
            return valueText;
        }
    }
}
