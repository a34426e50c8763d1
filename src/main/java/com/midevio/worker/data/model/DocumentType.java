/*
 * Bundles an UploadedTypeTransco with a list of DocumentField entries and an ArrayList of
 * attachments. It exposes three values read straight through from the transco, and each of these
 * getters tolerates a missing transco: the string ones return null and the int one returns 0.
 * Equality and hashing compare the transco and both lists element by element.
 */
package com.midevio.worker.data.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentType {
    private UploadedTypeTransco transco;
    private List<DocumentField> fields;
    private ArrayList<Attachment> attachments;

    public DocumentType() {
        // Mask 7 defaults all three parameters, so a new instance has no transco, fields or
        // attachments; these are null, not empty lists.
        this(null, null, null, 7, null);
    }

    public final UploadedTypeTransco getTransco() {
        return this.transco;
    }

    public final List<DocumentField> getFields() {
        return this.fields;
    }

    public final ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }

    /**
     * Returns the transco's explanation text, or null when there is no transco.
     */
    public final String getTranscoName() {
        UploadedTypeTransco transco = this.transco;
        return transco != null ? transco.getExplanationText() : null;
    }

    /**
     * Returns the transco's title, or null when there is no transco.
     */
    public final String getTranscoLabel() {
        UploadedTypeTransco transco = this.transco;
        return transco != null ? transco.getTitle() : null;
    }

    /**
     * Returns the transco's maximum page count, or 0 when transco is null, so a caller cannot tell
     * a missing transco from a zero count.
     */
    public final int getTranscoCode() {
        UploadedTypeTransco transco = this.transco;
        return transco != null ? transco.getMaxPages() : 0;
    }

    public DocumentType(UploadedTypeTransco transco, List<DocumentField> fields, ArrayList<Attachment> attachments) {
        this.transco = transco;
        this.fields = fields;
        this.attachments = attachments;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public DocumentType(UploadedTypeTransco transco, List fields, ArrayList attachments, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : transco, (mask & 2) != 0 ? null : fields, (mask & 4) != 0 ? null : attachments);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentType) {
                DocumentType type = (DocumentType) other;
                // The lists are compared with List.equals, so order matters and each DocumentField
                // is compared by its own value equality.
                if (Intrinsics.areEqual(this.transco, type.transco) && Intrinsics.areEqual(this.fields, type.fields) && Intrinsics.areEqual(this.attachments, type.attachments)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = ((this.transco != null ? this.transco.hashCode() : 0) * 31 + (this.fields != null ? this.fields.hashCode() : 0)) * 31;
        return result + (this.attachments != null ? this.attachments.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DocumentType(transco=" + this.transco + ", fields=" + this.fields + ", attachments=" + this.attachments + ")";
    }
}
