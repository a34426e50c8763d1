/*
 * Describes one form field as a mutable record: a display name, a technical name, a
 * DocumentFieldDataType, a character limit, three boolean flags and the current string value.
 * Every field has a public setter, and equality, hashing and the text form cover all eight.
 * Changing a field after the object has been placed in a hash-based collection therefore changes
 * its hash. The no-arg constructor goes through the masked constructor and starts with null
 * strings and type, a zero limit and all flags false.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentField {
    private String name;
    private String technicalName;
    private DocumentFieldDataType dataType;
    private int maxCharactersCount;
    private boolean isZeroForbidden;
    private boolean isDateLimitNow;
    private boolean isDefaultBirthDate;
    private String value;

    public DocumentField() {
        // 255 is 0xFF, the eight default bits, so every placeholder passed here is discarded.
        this(null, null, null, 0, false, false, false, null, 255, null);
    }

    /**
     * Stores the arguments as given: the character limit is not range-checked, and the flags are
     * plain values with no behaviour in this class.
     */
    public DocumentField(String name, String technicalName, DocumentFieldDataType dataType,
                         int maxCharactersCount, boolean isZeroForbidden, boolean isDateLimitNow,
                         boolean isDefaultBirthDate, String value) {
        this.name = name;
        this.technicalName = technicalName;
        this.dataType = dataType;
        this.maxCharactersCount = maxCharactersCount;
        this.isZeroForbidden = isZeroForbidden;
        this.isDateLimitNow = isDateLimitNow;
        this.isDefaultBirthDate = isDefaultBirthDate;
        this.value = value;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public DocumentField(String name, String technicalName, DocumentFieldDataType dataType,
                         int maxCharactersCount, boolean isZeroForbidden, boolean isDateLimitNow,
                         boolean isDefaultBirthDate, String value, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x80 keeps the seven given descriptors but clears value to null.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : technicalName,
                (mask & 4) != 0 ? null : dataType, (mask & 8) != 0 ? 0 : maxCharactersCount,
                (mask & 0x10) != 0 ? false : isZeroForbidden, (mask & 0x20) != 0 ? false : isDateLimitNow,
                (mask & 0x40) != 0 ? false : isDefaultBirthDate, (mask & 0x80) != 0 ? null : value);
    }

    public final String getName() {
        return name;
    }

    public final String getTechnicalName() {
        return technicalName;
    }

    public final DocumentFieldDataType getDataType() {
        return dataType;
    }

    public final int getMaxCharactersCount() {
        return maxCharactersCount;
    }

    public final boolean isZeroForbidden() {
        return isZeroForbidden;
    }

    public final boolean isDateLimitNow() {
        return isDateLimitNow;
    }

    public final boolean isDefaultBirthDate() {
        return isDefaultBirthDate;
    }

    public final String getValue() {
        return value;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setTechnicalName(String str) {
        this.technicalName = str;
    }

    public final void setDataType(DocumentFieldDataType value) {
        this.dataType = value;
    }

    public final void setMaxCharactersCount(int value) {
        this.maxCharactersCount = value;
    }

    /**
     * The setter drops the "is" prefix: setZeroForbidden writes isZeroForbidden, and the next two
     * setters follow the same pattern.
     */
    public final void setZeroForbidden(boolean zero) {
        this.isZeroForbidden = zero;
    }

    public final void setDateLimitNow(boolean date) {
        this.isDateLimitNow = date;
    }

    public final void setDefaultBirthDate(boolean birth) {
        this.isDefaultBirthDate = birth;
    }

    /**
     * Holds the field's content as a string whatever dataType says. Setting it performs no
     * conversion and no length check against maxCharactersCount.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentField) {
                DocumentField field = (DocumentField) other;
                // dataType is compared through Intrinsics.areEqual, which for enum constants
                // amounts to identity, with null equal to null.
                if (Intrinsics.areEqual(name, field.name) && Intrinsics.areEqual(technicalName, field.technicalName)
                        && Intrinsics.areEqual(dataType, field.dataType)
                        && maxCharactersCount == field.maxCharactersCount
                        && isZeroForbidden == field.isZeroForbidden && isDateLimitNow == field.isDateLimitNow
                        && isDefaultBirthDate == field.isDefaultBirthDate
                        && Intrinsics.areEqual(value, field.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans add 1 or 0 and nulls add 0 in the base-31 chain. For example, with null names
        // and type, a limit of 10, isZeroForbidden true, the other flags false and a null value,
        // the chain gives (10·31 + 1)·31³ = 311·29791 = 9265001.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (technicalName != null ? technicalName.hashCode() : 0)) * 31;
        result = ((result + (dataType != null ? dataType.hashCode() : 0)) * 31 + maxCharactersCount) * 31;
        result = (result + (isZeroForbidden ? 1 : 0)) * 31;
        result = (result + (isDateLimitNow ? 1 : 0)) * 31;
        result = (result + (isDefaultBirthDate ? 1 : 0)) * 31;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DocumentField(name=" + name + ", technicalName=" + technicalName + ", dataType=" + dataType
                + ", maxCharactersCount=" + maxCharactersCount + ", isZeroForbidden=" + isZeroForbidden
                + ", isDateLimitNow=" + isDateLimitNow + ", isDefaultBirthDate=" + isDefaultBirthDate
                + ", value=" + value + ")";
    }
}
