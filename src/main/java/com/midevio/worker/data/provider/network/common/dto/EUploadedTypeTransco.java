/*
 * Ten-field value object filled by Gson from JSON and read only through getters; every field is
 * final and assigned once in the main constructor. The masked constructor supplies defaults for
 * omitted arguments, and the no-argument constructor sets all ten to those defaults, so keys
 * missing from the JSON stay null or false. equals, hashCode and toString cover all ten fields in
 * one shared order, which differs from the constructor's parameter order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EUploadedTypeTransco {

    @com.google.gson.annotations.SerializedName("title")
    private final String title;

    public final String getTitle() {
        return title;
    }

    @com.google.gson.annotations.SerializedName("espacePersoType")
    private final String espacePersoType;

    @com.google.gson.annotations.SerializedName("eDocType")
    private final String eDocType;

    public final String getEDocType() {
        return eDocType;
    }

    public final String getEspacePersoType() {
        return espacePersoType;
    }

    @com.google.gson.annotations.SerializedName("subtype")
    private final String subtype;

    public final String getSubtype() {
        return subtype;
    }

    @com.google.gson.annotations.SerializedName("subtypeTechnicalName")
    private final String subtypeTechnicalName;

    public final String getSubtypeTechnicalName() {
        return subtypeTechnicalName;
    }

    /**
     * Boxed so that an absent key stays null, distinct from an explicit false.
     */
    @com.google.gson.annotations.SerializedName("visible")
    private final Boolean visible;

    public final Boolean getVisible() {
        return visible;
    }

    /**
     * Boxed like maxPages, so null means the JSON gave no value, and auto-unboxing a null here
     * throws a NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("sortingOrder")
    private final Integer sortingOrder;

    public final Integer getSortingOrder() {
        return sortingOrder;
    }

    /**
     * Primitive, unlike visible, so an absent key reads as false and cannot be told apart from an
     * explicit false.
     */
    @com.google.gson.annotations.SerializedName("forceTextDisplay")
    private final boolean forceTextDisplay;

    public final boolean getForceTextDisplay() {
        return forceTextDisplay;
    }

    @com.google.gson.annotations.SerializedName("maxPages")
    private final Integer maxPages;

    public final Integer getMaxPages() {
        return maxPages;
    }

    @com.google.gson.annotations.SerializedName("explanationText")
    private final String explanationText;

    public final String getExplanationText() {
        return explanationText;
    }

    /**
     * Parameters take eDocType before espacePersoType, the reverse of the field and equals order,
     * so positional callers must pass eDocType second.
     */
    public EUploadedTypeTransco(
            String title,
            String eDocType,
            String espacePersoType,
            String subtype,
            String subtypeTechnicalName,
            Boolean visible,
            Integer sortingOrder,
            boolean forceTextDisplay,
            Integer maxPages,
            String explanationText) {
        this.title = title;
        this.espacePersoType = espacePersoType;
        this.eDocType = eDocType;
        this.subtype = subtype;
        this.subtypeTechnicalName = subtypeTechnicalName;
        this.visible = visible;
        this.sortingOrder = sortingOrder;
        this.forceTextDisplay = forceTextDisplay;
        this.maxPages = maxPages;
        this.explanationText = explanationText;
    }

    public EUploadedTypeTransco(
            String title,
            String eDocType,
            String espacePersoType,
            String subtype,
            String subtypeTechnicalName,
            Boolean visible,
            Integer sortingOrder,
            boolean forceTextDisplay,
            Integer maxPages,
            String explanationText,
            int i,
            DefaultConstructorMarker marker) {

        // Each bit of i, from 1 up to 512, stands for one parameter in parameter order and
        // replaces it with null, or with false for forceTextDisplay. For example, i = 6 resets
        // eDocType and espacePersoType. The last test is written the other way round but has the
        // same effect.
        this((i & 1) != 0 ? null : title,
                (i & 2) != 0 ? null : eDocType,
                (i & 4) != 0 ? null : espacePersoType,
                (i & 8) != 0 ? null : subtype,
                (i & 16) != 0 ? null : subtypeTechnicalName,
                (i & 32) != 0 ? null : visible,
                (i & 64) != 0 ? null : sortingOrder,
                (i & 128) != 0 ? false : forceTextDisplay,
                (i & 256) != 0 ? null : maxPages,
                (i & 512) == 0 ? explanationText : null);
    }

    public EUploadedTypeTransco() {
        // 1023 sets all ten bits (2^10 - 1), so every argument passed here is replaced and the
        // instance holds only nulls and false.
        this(null, null, null, null, null, null, null, false, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof EUploadedTypeTransco)) {
            EUploadedTypeTransco newOther = (EUploadedTypeTransco) other;
            // Boxed fields compare with equals through a null-safe check, so null matches only
            // null and Integer values compare by value rather than by reference.
            if (Intrinsics.areEqual(this.title, newOther.title)
                    && Intrinsics.areEqual(this.espacePersoType, newOther.espacePersoType)
                    && Intrinsics.areEqual(this.eDocType, newOther.eDocType)
                    && Intrinsics.areEqual(this.subtype, newOther.subtype)
                    && Intrinsics.areEqual(this.subtypeTechnicalName, newOther.subtypeTechnicalName)
                    && Intrinsics.areEqual(this.visible, newOther.visible)
                    && Intrinsics.areEqual(this.sortingOrder, newOther.sortingOrder)
                    && this.forceTextDisplay == newOther.forceTextDisplay
                    && Intrinsics.areEqual(this.maxPages, newOther.maxPages)
                    && Intrinsics.areEqual(this.explanationText, newOther.explanationText)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running total multiplied by 31, with null giving 0 and the
        // boolean 1 or 0. An all-default instance hashes to 0, and a true forceTextDisplay alone
        // gives 31^2 = 961 because two fields follow it.
        return ((((((((Objects.hashCode(this.title) * 31
                + Objects.hashCode(this.espacePersoType)) * 31
                + Objects.hashCode(this.eDocType)) * 31
                + Objects.hashCode(this.subtype)) * 31
                + Objects.hashCode(this.subtypeTechnicalName)) * 31
                + Objects.hashCode(this.visible)) * 31
                + Objects.hashCode(this.sortingOrder)) * 31
                + (this.forceTextDisplay ? 1 : 0)) * 31
                + Objects.hashCode(this.maxPages)) * 31
                + Objects.hashCode(this.explanationText);
    }

    @Override
    public String toString() {
        // The label prefix is the class name, so logs show "EUploadedTypeTransco".
        return ("EUploadedTypeTransco(title=" + this.title + ", espacePersoType=" + this.espacePersoType
                + ", eDocType=" + this.eDocType + ", subtype=" + this.subtype
                + ", subtypeTechnicalName=" + this.subtypeTechnicalName + ", visible="
                + this.visible + ", sortingOrder=" + this.sortingOrder
                + ", forceTextDisplay=" + this.forceTextDisplay + ", maxPages="
                + this.maxPages + ", explanationText=" + this.explanationText + ")");
    }

}
