/*
 * Binds each payslip to a row showing its name and issue month, and keeps the check-box selection
 * in selectedDocuments. That selection outlives row recycling because it is tied to documents, not
 * to views. Row taps go to the listener set through setOnSalaryClickListener, and
 * getSelectedDocuments hands the selection out as a copy.
 */
package com.midevio.worker.module.wages.salary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * One row per payslip: a tap on the row opens it, the check box adds it to the mail selection.
 */
public final class SalariesAdapter extends RecyclerView.Adapter<SalariesAdapter.SalaryViewHolder> {

    private final LayoutInflater inflater;
    private List<Document> documents = new ArrayList<>();
    private final List<Document> selectedDocuments = new ArrayList<>();
    private Function1<Document, Unit> onSalaryClickListener;

    public SalariesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setOnSalaryClickListener(Function1<Document, Unit> onSalaryClickListener) {
        this.onSalaryClickListener = onSalaryClickListener;
    }

    /**
     * A new list drops the previous selection.
     */
    public final void setDocuments(List<Document> documents) {
        // The list is kept as given, not copied.
        this.documents = documents;
        selectedDocuments.clear();
        notifyDataSetChanged();
    }

    public final List<Document> getSelectedDocuments() {
        // A copy, so callers cannot change the selection held here.
        return new ArrayList<>(selectedDocuments);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public SalaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalaryViewHolder(inflater.inflate(R.layout.item_salary_wages, parent, false));
    }

    @Override
    public void onBindViewHolder(SalaryViewHolder holder, int position) {
        Document document = documents.get(position);
        holder.name.setText(document.getName());
        // A missing issue date shows as an empty text, so a recycled row does not keep the
        // previous date.
        holder.date.setText(document.getIssueDate() != null
                ? Utils.capitalizeFirstLetter(Utils.getDateWithFormat(document.getIssueDate().getTime(), Utils.FormatDate.MONTH_YYYY))
                : "");
        // The old listener is removed first: a recycled holder still carries the one bound to its
        // previous document, and setChecked below would otherwise fire it and change that
        // document's selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedDocuments.contains(document));
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // The check keeps a document from entering the selection twice.
                if (!selectedDocuments.contains(document)) {
                    selectedDocuments.add(document);
                }
            } else {
                // remove relies on Document equality, as does contains above.
                selectedDocuments.remove(document);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, the tap is ignored.
            if (onSalaryClickListener != null) {
                onSalaryClickListener.invoke(document);
            }
        });
    }

    static final class SalaryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final CheckBox checkBox;

        SalaryViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_salary_name);
            date = view.findViewById(R.id.item_salary_date);
            checkBox = view.findViewById(R.id.item_salary_checkbox);
        }
    }
}
