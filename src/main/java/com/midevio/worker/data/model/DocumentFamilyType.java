/*
 * Pairs a personal-space type with the list of document types that belong to it. Both fields are
 * nullable, and both can be replaced through setters. Equality and hash code cover both fields, so
 * changing either one after the object is stored in a hash-based collection changes its hash. The
 * list is kept as given, not copied.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentFamilyType {
    private List<DocumentType> documentTypes;
    private EspacePersoType espacePersoType;

    public DocumentFamilyType(EspacePersoType espacePersoType, List<DocumentType> list) {
        this.espacePersoType = espacePersoType;
        this.documentTypes = list;
    }

    /**
     * Mask bit 1 replaces the type with null and bit 2 replaces the list with null. The marker
     * argument is not read.
     */
    public DocumentFamilyType(EspacePersoType espacePersoType, List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : espacePersoType, (i & 2) != 0 ? null : list);
    }

    public final List<DocumentType> getDocumentTypes() {
        return this.documentTypes;
    }

    public final EspacePersoType getEspacePersoType() {
        return this.espacePersoType;
    }

    public final void setDocumentTypes(List<DocumentType> list) {
        this.documentTypes = list;
    }

    public final void setEspacePersoType(EspacePersoType espacePersoType) {
        this.espacePersoType = espacePersoType;
    }

    /**
     * Mask 3 covers both bits, so this builds an instance with a null type and a null list.
     */
    public DocumentFamilyType() {
        this((EspacePersoType) null, (List) null, 3, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentFamilyType) {
                DocumentFamilyType documentFamilyType = (DocumentFamilyType) obj;
                if (Intrinsics.areEqual(this.espacePersoType, documentFamilyType.espacePersoType) && Intrinsics.areEqual(this.documentTypes, documentFamilyType.documentTypes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash is typeHash * 31 + listHash, where a null field counts as 0. An empty list contributes
     * 1, per the List.hashCode contract.
     */
    public int hashCode() {
        EspacePersoType espacePersoType = this.espacePersoType;
        int i = 0;
        int hashCode = (espacePersoType != null ? espacePersoType.hashCode() : 0) * 31;
        List<DocumentType> list = this.documentTypes;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "DocumentFamilyType(espacePersoType=" + this.espacePersoType + ", documentTypes=" + this.documentTypes + ")";
    }

    /**
     * Returns the same live list as getDocumentTypes.
     */
    public final List<DocumentType> getDocumentTypesList() {
        return this.documentTypes;
    }
}
