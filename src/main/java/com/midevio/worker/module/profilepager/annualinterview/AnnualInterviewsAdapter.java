/*
 * Binds annual interview documents to RecyclerView rows. fillList replaces the adapter's own copy
 * of the list and redraws it. onBindViewHolder writes each document's name and formatted issue
 * date, and a row tap passes its document to the action set through passDocumentClickAction.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row per annual interview document: its name and issue date. A tap hands the document to the
 * click action.
 */
public final class AnnualInterviewsAdapter extends RecyclerView.Adapter<AnnualInterviewsAdapter.AnnualInterviewViewHolder> {
    /**
     * The adapter owns this list; fillList copies the caller's items into it, so later changes to
     * the caller's list do not reach the rows.
     */
    private final List<Document> documents = new ArrayList<>();
    private Function1<? super Document, Unit> documentClickAction;

    public final void passDocumentClickAction(Function1<? super Document, Unit> documentClickAction) {
        this.documentClickAction = documentClickAction;
    }

    public final void fillList(List<Document> documents) {
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public AnnualInterviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annual_interview, parent, false);
        return new AnnualInterviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnualInterviewViewHolder holder, int position) {
        final Document document = documents.get(position);
        holder.name.setText(document.getName());
        // A missing issue date leaves the date text empty; otherwise the value from getTime() is
        // formatted as DATE_5.
        holder.date.setText(document.getIssueDate() != null
                ? Utils.INSTANCE.getDateWithFormat(document.getIssueDate().getTime(), Utils.FormatDate.DATE_5)
                : "");
        // The listener is set again on each bind, so a recycled row taps its current document; the
        // action is read at tap time, and a tap does nothing while none is set.
        holder.itemView.setOnClickListener(v -> {
            if (documentClickAction != null) {
                documentClickAction.invoke(document);
            }
        });
    }

    static final class AnnualInterviewViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;

        AnnualInterviewViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_annual_interview_name);
            date = view.findViewById(R.id.item_annual_interview_date);
        }
    }
}
