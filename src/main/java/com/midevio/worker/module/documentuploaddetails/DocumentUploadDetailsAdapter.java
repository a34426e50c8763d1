/*
 * Builds the upload details list from one DocumentType plus the attachments added to it, and
 * derives the kind of each row from its position. Positions follow hasFields: header at 0, fields
 * at 1 when present, then the import row, then the attachments. getItemCount, getItemViewType and
 * onBindViewHolder must therefore all agree on importPosition. The field and import rows send taps
 * and edits to the presenter, the fields by slot index. The list stays empty until setDocumentType
 * is called.
 */
package com.midevio.worker.module.documentuploaddetails;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.DocumentField;
import com.midevio.worker.data.model.DocumentFieldDataType;
import com.midevio.worker.data.model.DocumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the upload details screen: the document type header, its fields (when it has some), the
 * import row, then one row per attachment. The fields row sits at position 1 and the import row
 * right after it, as the screen expects.
 */
public final class DocumentUploadDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FIELDS = 1;
    private static final int TYPE_IMPORT = 2;
    private static final int TYPE_ATTACHMENT = 3;

    /**
     * Rows are inflated with this context rather than the parent's.
     */
    private final Context context;
    private final DocumentUploadDetailsPresenter presenter;
    /**
     * Null until setDocumentType is called; getItemCount returns 0 until then, so no bind reads
     * it.
     */
    private DocumentType documentType;
    /**
     * The adapter's own list: refilled from the type by setDocumentType and extended by
     * setAttachment.
     */
    private final List<Attachment> attachments = new ArrayList<>();

    public DocumentUploadDetailsAdapter(Context context, DocumentUploadDetailsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * documentType must not be null, since its attachments are read. A null attachment list counts
     * as none, and any attachments added earlier are dropped.
     */
    public final void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
        attachments.clear();
        if (documentType.getAttachments() != null) {
            attachments.addAll(documentType.getAttachments());
        }
        notifyDataSetChanged();
    }

    /**
     * An attachment equal to one already in the list is ignored, but the list is refreshed either
     * way.
     */
    public final void setAttachment(Attachment attachment) {
        if (!attachments.contains(attachment)) {
            attachments.add(attachment);
        }
        notifyDataSetChanged();
    }

    private boolean hasFields() {
        return documentType != null && documentType.getFields() != null && !documentType.getFields().isEmpty();
    }

    /**
     * The import row sits at 2 when there are fields and at 1 when there are none.
     */
    private int importPosition() {
        return hasFields() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // The header, the optional fields row and the import row come before the attachments; with
        // fields and 2 attachments this gives 2 + 1 + 2 = 5 rows.
        return documentType == null ? 0 : importPosition() + 1 + attachments.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (hasFields() && position == 1) {
            return TYPE_FIELDS;
        }
        // Every position after the import row is an attachment.
        return position == importPosition() ? TYPE_IMPORT : TYPE_ATTACHMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_document_upload_header, parent, false));
            case TYPE_FIELDS:
                return new FieldsViewHolder(inflater.inflate(R.layout.item_document_upload_fields, parent, false));
            case TYPE_IMPORT:
                return new ImportViewHolder(inflater.inflate(R.layout.item_document_upload_import, parent, false));
            // Any view type not listed above gets an attachment row.
            default:
                return new AttachmentViewHolder(inflater.inflate(R.layout.item_document_upload_attachment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).title.setText(documentType.getTranscoLabel());
        } else if (holder instanceof FieldsViewHolder) {
            ((FieldsViewHolder) holder).bind(documentType.getFields());
        } else if (holder instanceof ImportViewHolder) {
            // At least one attachment is allowed even when getTranscoCode is 0 or negative. The
            // button hides once the attachments reach the limit; for example, 2 attachments with a
            // code of 2 hide it.
            int maxPages = Math.max(1, documentType.getTranscoCode());
            ((ImportViewHolder) holder).importButton.setVisibility(attachments.size() < maxPages ? View.VISIBLE : View.GONE);
        } else {
            // Turns the list position into an attachment index; with fields, position 3 is
            // attachment 0.
            Attachment attachment = attachments.get(position - importPosition() - 1);
            ((AttachmentViewHolder) holder).name.setText(attachment.getName());
        }
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_document_upload_header_title);
        }
    }

    /** Up to three fields, each a label and a value; date values are picked, not typed. */
    public final class FieldsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Three fixed slots, matched in order to the one, two and three ids below; fields past the
         * third are never shown.
         */
        private final View[] rows = new View[3];
        private final TextView[] labels = new TextView[3];
        private final EditText[] values = new EditText[3];

        FieldsViewHolder(View view) {
            super(view);
            int[] rowIds = {R.id.item_document_upload_field_one, R.id.item_document_upload_field_two, R.id.item_document_upload_field_three};
            int[] labelIds = {R.id.item_document_upload_field_one_label, R.id.item_document_upload_field_two_label, R.id.item_document_upload_field_three_label};
            int[] valueIds = {R.id.item_document_upload_field_one_value, R.id.item_document_upload_field_two_value, R.id.item_document_upload_field_three_value};
            for (int i = 0; i < 3; i++) {
                final int index = i;
                rows[i] = view.findViewById(rowIds[i]);
                labels[i] = view.findViewById(labelIds[i]);
                values[i] = view.findViewById(valueIds[i]);
                // Taps report the slot index to the presenter. Date slots cannot take focus, so a
                // tap is the only input they send.
                values[i].setOnClickListener(v -> presenter.onFieldClicked(index));
                values[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only focusable slots report text changes, so text set in a date slot is
                        // not sent back. Text set on a typed slot, including by bind, is reported.
                        if (values[index].isFocusable()) {
                            presenter.onFieldTextChanged(index, s.toString());
                        }
                    }
                });
            }
        }

        void bind(List<DocumentField> fields) {
            for (int i = 0; i < 3; i++) {
                // Slots without a field are hidden. Every slot's visibility is set again, so a
                // recycled holder shows no stale rows.
                DocumentField field = i < fields.size() ? fields.get(i) : null;
                rows[i].setVisibility(field != null ? View.VISIBLE : View.GONE);
                if (field != null) {
                    boolean isDate = field.getDataType() == DocumentFieldDataType.DATE;
                    labels[i].setText(field.getName());
                    // Focusability is set before the text, so when setText fires the watcher, it
                    // already sees the slot's current type.
                    values[i].setFocusable(!isDate);
                    values[i].setFocusableInTouchMode(!isDate);
                    values[i].setText(field.getValue());
                }
            }
        }

        /**
         * Writes a value into a slot without rebinding; the watcher reports it only if the slot is
         * focusable.
         */
        public final void setFirstField(String value) {
            values[0].setText(value);
        }

        public final void setSecondField(String value) {
            values[1].setText(value);
        }

        public final void setThirdField(String value) {
            values[2].setText(value);
        }
    }

    public final class ImportViewHolder extends RecyclerView.ViewHolder {
        final Button importButton;

        ImportViewHolder(View view) {
            super(view);
            importButton = view.findViewById(R.id.item_document_upload_import_button);
            importButton.setOnClickListener(v -> presenter.onImportClicked());
        }

        /**
         * Shows the button again, whatever limit onBindViewHolder applied.
         */
        public final void showImportView() {
            importButton.setVisibility(View.VISIBLE);
        }
    }

    static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        AttachmentViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_document_upload_attachment_name);
        }
    }
}
