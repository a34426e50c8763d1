/*
 * Groups uploaded document subtypes under a family with a label and a technical name, with
 * value-based equals, hashCode and toString over all three fields. Fields are fixed after
 * construction, and only technicalName and subTypes have getters; label is used only by equals,
 * hashCode and toString.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeFamily {
    private String label;
    private String technicalName;
    private List<UploadedTypeDocument> subTypes;

    public final String getTechnicalName() {
        return this.technicalName;
    }

    public final List<UploadedTypeDocument> getSubTypes() {
        return this.subTypes;
    }

    public UploadedTypeFamily(String label, String technicalName, List<UploadedTypeDocument> subTypes) {
        this.label = label;
        this.technicalName = technicalName;
        // The list is stored as passed, so later changes to it alter this object's equals and
        // hashCode.
        this.subTypes = subTypes;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UploadedTypeFamily(String label, String technicalName, List subTypes, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : label, (defaultsMask & 2) != 0 ? null : technicalName, (defaultsMask & 4) != 0 ? null : subTypes);
    }

    public UploadedTypeFamily() {
        // Mask 7 nulls label, technicalName and subTypes.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadedTypeFamily) {
                UploadedTypeFamily family = (UploadedTypeFamily) other;
                // subTypes are compared with List equality, element by element and in order; two
                // null lists count as equal.
                if (Intrinsics.areEqual(this.label, family.label) && Intrinsics.areEqual(this.technicalName, family.technicalName)
                        && Intrinsics.areEqual(this.subTypes, family.subTypes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String label = this.label;
        // Folds label, technicalName and subTypes as 31*h+next with null as 0, so an all-null
        // family hashes to 0.
        int result = (label != null ? label.hashCode() : 0) * 31;
        String technicalName = this.technicalName;
        result = (result + (technicalName != null ? technicalName.hashCode() : 0)) * 31;
        List<UploadedTypeDocument> subTypes = this.subTypes;
        return result + (subTypes != null ? subTypes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UploadedTypeFamily(label=" + label + ", technicalName=" + technicalName + ", subTypes=" + subTypes + ")";
    }
}
