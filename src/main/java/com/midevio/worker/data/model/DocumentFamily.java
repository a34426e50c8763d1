/*
 * Pairs a personal-space type with the documents uploaded under it. Both fields may be null. The
 * constructor keeps the given list itself, not a copy. Only the list can be replaced after
 * construction. Equality and hash code cover both fields, and the list is compared element by
 * element through List.equals.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentFamily {
    private EspacePersoType espacePersoType;
    private List<UploadedDocument> uploadedDocuments;

    public DocumentFamily(EspacePersoType espacePersoType, List<UploadedDocument> list) {
        this.espacePersoType = espacePersoType;
        this.uploadedDocuments = list;
    }

    /**
     * Mask bit 1 replaces the type with null and bit 2 replaces the list with null. The marker
     * argument is not read.
     */
    public DocumentFamily(EspacePersoType espacePersoType, List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : espacePersoType, (i & 2) != 0 ? null : list);
    }

    public final EspacePersoType getEspacePersoType() {
        return this.espacePersoType;
    }

    /**
     * Returns the same field as getUploadedDocuments. Either getter hands back the live list, so
     * changes the caller makes to it show up in this object and in its hash code.
     */
    public final List<UploadedDocument> getUploadedDocumentList() {
        return this.uploadedDocuments;
    }

    public final List<UploadedDocument> getUploadedDocuments() {
        return this.uploadedDocuments;
    }

    public final void setUploadedDocuments(List<UploadedDocument> list) {
        this.uploadedDocuments = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentFamily) {
                DocumentFamily documentFamily = (DocumentFamily) obj;
                if (Intrinsics.areEqual(this.espacePersoType, documentFamily.espacePersoType) && Intrinsics.areEqual(this.uploadedDocuments, documentFamily.uploadedDocuments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null field counts as 0, so an instance with both fields null hashes to 0.
     */
    public int hashCode() {
        EspacePersoType espacePersoType = this.espacePersoType;
        int i = 0;
        int hashCode = (espacePersoType != null ? espacePersoType.hashCode() : 0) * 31;
        List<UploadedDocument> list = this.uploadedDocuments;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "DocumentFamily(espacePersoType=" + this.espacePersoType + ", uploadedDocuments=" + this.uploadedDocuments + ")";
    }

    /**
     * Mask 3 sets both bits, so both fields start as null.
     */
    public DocumentFamily() {
        this((EspacePersoType) null, (List) null, 3, (DefaultConstructorMarker) null);
    }
}
