/*
 * Turns each Deposit into a row; the request status alone picks both the amount and the icon.
 * setDeposits swaps the whole list and redraws every row.
 */
package com.midevio.worker.module.wages.advancepayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Deposit;
import com.midevio.worker.data.model.RequestStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per advance payment: agency, request date, amount asked (and paid once done) and a status
 * icon: paid, in progress, or unknown status.
 */
public final class DepositsAdapter extends RecyclerView.Adapter<DepositsAdapter.DepositViewHolder> {

    private List<Deposit> deposits = new ArrayList<>();

    public final void setDeposits(List<Deposit> deposits) {
        // Keeps the given list itself, not a copy.
        this.deposits = deposits;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepositViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deposit_wages, parent, false));
    }

    @Override
    public void onBindViewHolder(DepositViewHolder holder, int position) {
        Deposit deposit = deposits.get(position);
        RequestStatus status = deposit.getRequestStatus();
        holder.agency.setText(deposit.getBranchLabel());
        holder.date.setText(deposit.getRequestDate());
        // A DONE request shows the amount paid, and any other status the amount asked. With 300
        // requested and 250 paid, the row shows 250 when DONE and 300 otherwise, each through the
        // format_euro string.
        int amount = status == RequestStatus.DONE ? deposit.getAmountPaid() : deposit.getAmountRequested();
        holder.amount.setText(holder.itemView.getContext().getString(R.string.format_euro, String.valueOf(amount)));
        int icon;
        if (status == RequestStatus.DONE) {
            icon = R.drawable.ic_advance_payments_validate;
        } else if (status == null) {
            icon = R.drawable.ic_advance_payments_fail;
        } else {
            icon = R.drawable.ic_advance_payments_timer;
        }
        holder.icon.setImageResource(icon);
    }

    static final class DepositViewHolder extends RecyclerView.ViewHolder {
        final TextView agency;
        final TextView date;
        final TextView amount;
        final ImageView icon;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        DepositViewHolder(View view) {
            super(view);
            agency = view.findViewById(R.id.item_deposit_agency);
            date = view.findViewById(R.id.item_deposit_date);
            amount = view.findViewById(R.id.item_deposit_amount);
            icon = view.findViewById(R.id.item_deposit_icon);
        }
    }
}
