/*
 * Shows the document types as radio rows in the order of the list passed to fill, checking the one
 * equal to the current type. A tap on a row's radio button passes its type to the optional
 * callback. The adapter does not move the check itself; it changes only when fill is called with a
 * new current type.
 */
package com.midevio.worker.module.wages.certificates;

import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class DocumentsTypeAdapter extends RecyclerView.Adapter<DocumentsTypeAdapter.ItemViewHolder> {

    @Nullable
    private Function1<? super CertificatesPresenter.DocumentType, Unit> onRadioBtnClick;

    /**
     * Empty until fill, so no rows are shown before the first call; currentType stays null until
     * then, leaving every row unchecked.
     */
    private List<? extends CertificatesPresenter.DocumentType> typesOptions = CollectionsKt.emptyList();
    private CertificatesPresenter.DocumentType currentType;

    public final void setOnRadioBtnClick(@Nullable Function1<? super CertificatesPresenter.DocumentType, Unit> onRadioBtnClick) {
        this.onRadioBtnClick = onRadioBtnClick;
    }

    @Nullable
    public final Function1<CertificatesPresenter.DocumentType, Unit> getOnRadioBtnClick() {
        return (Function1<CertificatesPresenter.DocumentType, Unit>) onRadioBtnClick;
    }

    @Override
    public int getItemCount() {
        return typesOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int i) {
        // The last row hides its separator.
        final boolean isLast = i == getItemCount() - 1;
        final CertificatesPresenter.DocumentType type = typesOptions.get(i);

        holder.getSeparator().setVisibility(isLast ? View.GONE : View.VISIBLE);

        RadioButton radioButton = holder.getRadioButton();
        radioButton.setClickable(false);
        radioButton.setChecked(type == currentType);

        // Only the radio button carries the listener, so taps elsewhere on the row are not
        // reported. The callback is read at tap time and skipped when unset.
        radioButton.setOnClickListener(v -> {
            Function1<CertificatesPresenter.DocumentType, Unit> listener = getOnRadioBtnClick();
            if (listener != null) {
                listener.invoke(type);
            }
        });

        holder.getTitle().setText(holder.itemView.getContext().getString(type.getTitleRes()));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Not attached to the parent here, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_documents, parent, false);

        return new ItemViewHolder(view);
    }

    /**
     * Keeps the given list reference rather than a copy, and rebinds every row.
     */
    public final void fill(ArrayList<CertificatesPresenter.DocumentType> typesOptions, CertificatesPresenter.DocumentType currentType) {
        this.typesOptions = typesOptions;
        this.currentType = currentType;

        notifyDataSetChanged();
    }

    /**
     * Uses the same layout ids as the period adapter's holder, found once for each inflated row.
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
