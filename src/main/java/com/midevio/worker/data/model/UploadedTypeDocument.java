/*
 * Value holder for an uploaded document's subtype label, subtype technical name and list of
 * metadata fields, with field-wise equality, hashing and text form. Its fields are written only by
 * the constructors.
 */
package com.midevio.worker.data.model;

import java.util.List;
import java.util.Objects;

/**
 * Equality covers all three fields.
 */
public final class UploadedTypeDocument {
    private String subTypeLabel;
    private String subTypeTechnicalName;
    private List<DocumentField> metaData;

    public UploadedTypeDocument(String subTypeLabel, String subTypeTechnicalName, List<DocumentField> metaData) {
        this.subTypeLabel = subTypeLabel;
        this.subTypeTechnicalName = subTypeTechnicalName;
        this.metaData = metaData;
    }

    /**
     * Leaves all three fields null; equals and hashCode handle that through null-tolerant
     * comparison and a zero hash.
     */
    public UploadedTypeDocument() {
        this(null, null, null);
    }

    public final String getSubTypeLabel() {
        return subTypeLabel;
    }

    public final String getSubTypeTechnicalName() {
        return subTypeTechnicalName;
    }

    /**
     * Hands out the stored list reference, so edits to it change equality and hash.
     */
    public final List<DocumentField> getMetaData() {
        return metaData;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UploadedTypeDocument) {
                UploadedTypeDocument other = (UploadedTypeDocument) o;
                if (Objects.equals(subTypeLabel, other.subTypeLabel)
                        && Objects.equals(subTypeTechnicalName, other.subTypeTechnicalName)
                        && Objects.equals(metaData, other.metaData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines with multiplier 31 and counts null as 0. For example, label "a" (hash 97) with
        // the other two fields null gives 97*31 = 3007, then 3007*31 = 93217.
        int result = (subTypeLabel != null ? subTypeLabel.hashCode() : 0) * 31;
        result = (result + (subTypeTechnicalName != null ? subTypeTechnicalName.hashCode() : 0)) * 31;
        return result + (metaData != null ? metaData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UploadedTypeDocument(subTypeLabel=" + subTypeLabel + ", subTypeTechnicalName=" + subTypeTechnicalName
                + ", metaData=" + metaData + ")";
    }
}
