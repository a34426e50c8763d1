/*
 * Describes how one uploaded document subtype is shown: a title, an EspacePersoType, document type
 * and subtype strings, visibility, sort position, a forced-text flag, a page limit and an
 * explanation text. All ten fields are set by a constructor and never change; equals, hashCode and
 * toString cover every one. subtypeTechnicalName and isForceTextDisplay have no getters, yet two
 * instances differing only there are still unequal.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeTransco {
    private String title;
    private EspacePersoType espacePersoType;
    private String eDocType;
    private String subtype;
    private String subtypeTechnicalName;
    private boolean isVisible;
    /**
     * sortingOrder and maxPages are plain ints with no range check; both default to 0.
     */
    private int sortingOrder;
    private boolean isForceTextDisplay;
    private int maxPages;
    private String explanationText;

    public final String getTitle() {
        return this.title;
    }

    public final EspacePersoType getEspacePersoType() {
        return this.espacePersoType;
    }

    public final String getEDocType() {
        return this.eDocType;
    }

    public final String getSubtype() {
        return this.subtype;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final int getSortingOrder() {
        return this.sortingOrder;
    }

    public final int getMaxPages() {
        return this.maxPages;
    }

    public final String getExplanationText() {
        return this.explanationText;
    }

    /**
     * Stores every argument as given; the strings and the type may be null.
     */
    public UploadedTypeTransco(String title, EspacePersoType espacePersoType, String eDocType, String subtype, String subtypeTechnicalName, boolean isVisible, int sortingOrder, boolean isForceTextDisplay, int maxPages, String explanationText) {
        this.title = title;
        this.espacePersoType = espacePersoType;
        this.eDocType = eDocType;
        this.subtype = subtype;
        this.subtypeTechnicalName = subtypeTechnicalName;
        this.isVisible = isVisible;
        this.sortingOrder = sortingOrder;
        this.isForceTextDisplay = isForceTextDisplay;
        this.maxPages = maxPages;
        this.explanationText = explanationText;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UploadedTypeTransco(String title, EspacePersoType espacePersoType, String eDocType, String subtype, String subtypeTechnicalName, boolean isVisible, int sortingOrder, boolean isForceTextDisplay, int maxPages, String explanationText, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 0x01 to 0x200 match the ten arguments in order; object fields default to null,
        // booleans to false and ints to 0. Mask 0x240 (0x40 plus 0x200) resets only sortingOrder
        // and explanationText.
        this((defaultsMask & 1) != 0 ? null : title, (defaultsMask & 2) != 0 ? null : espacePersoType, (defaultsMask & 4) != 0 ? null : eDocType,
                (defaultsMask & 8) != 0 ? null : subtype, (defaultsMask & 0x10) != 0 ? null : subtypeTechnicalName,
                (defaultsMask & 0x20) != 0 ? false : isVisible, (defaultsMask & 0x40) != 0 ? 0 : sortingOrder,
                (defaultsMask & 0x80) != 0 ? false : isForceTextDisplay, (defaultsMask & 0x100) != 0 ? 0 : maxPages,
                (defaultsMask & 0x200) != 0 ? null : explanationText);
    }

    public UploadedTypeTransco() {
        // Mask 1023 has all ten bits set, so every field takes its default.
        this(null, null, null, null, null, false, 0, false, 0, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadedTypeTransco) {
                UploadedTypeTransco transco = (UploadedTypeTransco) other;
                // Strings and the type are compared null-safely, booleans and ints with ==, and
                // the first differing field ends the check.
                if (Intrinsics.areEqual(this.title, transco.title) && Intrinsics.areEqual(this.espacePersoType, transco.espacePersoType)
                        && Intrinsics.areEqual(this.eDocType, transco.eDocType) && Intrinsics.areEqual(this.subtype, transco.subtype)
                        && Intrinsics.areEqual(this.subtypeTechnicalName, transco.subtypeTechnicalName)
                        && this.isVisible == transco.isVisible && this.sortingOrder == transco.sortingOrder
                        && this.isForceTextDisplay == transco.isForceTextDisplay && this.maxPages == transco.maxPages
                        && Intrinsics.areEqual(this.explanationText, transco.explanationText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        EspacePersoType espacePersoType = this.espacePersoType;
        result = (result + (espacePersoType != null ? espacePersoType.hashCode() : 0)) * 31;
        String eDocType = this.eDocType;
        result = (result + (eDocType != null ? eDocType.hashCode() : 0)) * 31;
        String subtype = this.subtype;
        result = (result + (subtype != null ? subtype.hashCode() : 0)) * 31;
        String subtypeTechnicalName = this.subtypeTechnicalName;
        result = (result + (subtypeTechnicalName != null ? subtypeTechnicalName.hashCode() : 0)) * 31;
        result = ((result + (this.isVisible ? 1 : 0)) * 31 + this.sortingOrder) * 31;
        result = ((result + (this.isForceTextDisplay ? 1 : 0)) * 31 + this.maxPages) * 31;
        String explanationText = this.explanationText;
        // The last field is added without multiplying, and all-default values hash to 0; sums wrap
        // on int overflow.
        return result + (explanationText != null ? explanationText.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all ten fields, including the two without getters, so logs show every value that
        // equals compares.
        return "UploadedTypeTransco(title=" + title + ", espacePersoType=" + espacePersoType + ", eDocType=" + eDocType + ", subtype=" + subtype
                + ", subtypeTechnicalName=" + subtypeTechnicalName + ", isVisible=" + isVisible + ", sortingOrder=" + sortingOrder + ", isForceTextDisplay="
                + isForceTextDisplay + ", maxPages=" + maxPages + ", explanationText=" + explanationText + ")";
    }
}
