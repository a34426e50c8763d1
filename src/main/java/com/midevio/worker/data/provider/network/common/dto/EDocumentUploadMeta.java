/*
 * Holds the descriptive metadata sent with an upload: document type and sub type, issue and end
 * dates, a birth date, and the values keyed nic and carFiscalPower. All seven are Strings whose
 * Gson keys match the field names, so dates and numbers travel as text with no parsing or checks
 * here. No setters are shown, so values come only from the seven-argument constructor or from
 * Gson. equals, hashCode and toString cover all seven fields in declaration order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EDocumentUploadMeta {
    @SerializedName("edocType")
    private String edocType;
    @SerializedName("edocSubType")
    private String edocSubType;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("nic")
    private String nic;
    @SerializedName("carFiscalPower")
    private String carFiscalPower;

    /**
     * Argument order matters here: all seven parameters are Strings, so swapping, say, issueDate
     * and endDate still compiles and silently stores them in the wrong fields.
     */
    public EDocumentUploadMeta(String edocType, String edocSubType, String issueDate, String endDate, String birthDate, String nic, String carFiscalPower) {
        this.edocType = edocType;
        this.edocSubType = edocSubType;
        this.issueDate = issueDate;
        this.endDate = endDate;
        this.birthDate = birthDate;
        this.nic = nic;
        this.carFiscalPower = carFiscalPower;
    }

    /**
     * @see EDocumentUploadMeta
     */
    public EDocumentUploadMeta() {
        // Seven nulls leave every field empty, and Gson then sets only the keys present in the
        // JSON.
        this(null, null, null, null, null ,null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EDocumentUploadMeta)) return false;
        return (
            Intrinsics.areEqual(this.edocType, ((EDocumentUploadMeta) other).edocType) &&
            Intrinsics.areEqual(this.edocSubType, ((EDocumentUploadMeta) other).edocSubType) &&
            Intrinsics.areEqual(this.issueDate, ((EDocumentUploadMeta) other).issueDate) &&
            Intrinsics.areEqual(this.endDate, ((EDocumentUploadMeta) other).endDate) &&
            Intrinsics.areEqual(this.birthDate, ((EDocumentUploadMeta) other).birthDate) &&
            Intrinsics.areEqual(this.nic, ((EDocumentUploadMeta) other).nic) &&
            Intrinsics.areEqual(this.carFiscalPower, ((EDocumentUploadMeta) other).carFiscalPower)
        );
    }

    @Override
    public int hashCode() {
        // The hash follows the 31-multiplier pattern in field order. An all-null instance hashes
        // to 0, and a change in any single field usually changes the result.
        var result = (this.edocType != null ? this.edocType.hashCode() : 0);
        result = (31 * result) + (this.edocSubType != null ? this.edocSubType.hashCode() : 0);
        result = (31 * result) + (this.issueDate != null ? this.issueDate.hashCode() : 0);
        result = (31 * result) + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = (31 * result) + (this.birthDate != null ? this.birthDate.hashCode() : 0);
        result = (31 * result) + (this.nic != null ? this.nic.hashCode() : 0);
        result = (31 * result) + (this.carFiscalPower != null ? this.carFiscalPower.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EDocumentUploadMeta(edocType=" + this.edocType + ", edocSubType=" + this.edocSubType + ", issueDate=" + this.issueDate + ", endDate=" + this.endDate + ", birthDate=" + this.birthDate + ", nic=" + this.nic + ", carFiscalPower=" + this.carFiscalPower + ")";
    }
}
