/*
 * Holds one electronic document record exchanged as JSON. Gson maps each field to the key named in
 * its @SerializedName annotation, filling the object on read and reading the fields on write.
 * Every value is kept as a String, including dates and the content size, so nothing here parses or
 * checks a format and callers must convert values themselves. The object comes either from the
 * full constructor or from the no-argument one, which leaves all twenty fields null until Gson
 * fills them. equals, hashCode and toString each walk all twenty fields in the same order, so two
 * records match only when every field matches.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EDocument {
    /**
     *  BU id
     */
    @SerializedName("buId")
    private final String buId;

    /**
     * BU id label
     */
    @SerializedName("buIdLabel")
    private final String buIdLabel;

    /**
     * Canidate id
     */
    @SerializedName("canId")
    private final String canId;

    /**
     * Temporary document guid
     */
    @SerializedName("tempGuid")
    private String tempGuid;

    /**
     * Issue date kept as raw text in whatever format the JSON carries; equals compares it as a
     * plain string, so two spellings of the same date are not equal.
     */
    @SerializedName("issueDate")
    private final String issueDate;

    /**
     * End date as raw text, handled like issueDate; nothing here checks that it falls after the
     * issue date or that either one is present.
     */
    @SerializedName("endDate")
    private final String endDate;

    /**
     * Agency code
     */
    @SerializedName("codeAgence")
    private final String codeAgence;

    /**
     * Agency code label
     */
    @SerializedName("codeAgenceLabel")
    private final String codeAgenceLabel;

    /**
     * Brand code
     */
    @SerializedName("brandCode")
    private final String brandCode;

    /**
     * Brand code label
     */
    @SerializedName("brandCodeLabel")
    private final String brandCodeLabel;

    /**
     * Canidat id agatt
     */
    @SerializedName("candIdAgatt")
    private final String candIdAgatt;

    /**
     * Creation date & time
     */
    @SerializedName("rCreationDate")
    private final String rCreationDate;

    /**
     * Size of the file
     */
    @SerializedName("contentSize")
    private final String contentSize;

    /**
     * Origin document name
     */
    @SerializedName("originDocName")
    private final String originDocName;

    /**
     * Documnet type
     */
    @SerializedName("type")
    private final String type;

    /**
     * Document sub type
     */
    @SerializedName("subtype")
    private final String subtype;

    /**
     * Name of the document. Along with tempGuid it is one of the two non-final fields, yet no
     * setter is shown, so after construction only reflective filling such as Gson's changes it.
     */
    @SerializedName("name")
    private String name;

    /**
     * Content of the document
     */
    @SerializedName("content")
    private final String content;

    /**
     * E-document type code read from its own key edocType and held apart from the type field
     * above; the code here does not link the two.
     */
    @SerializedName("edocType")
    private final String edocType;

    /**
     * E-document sub type code from key edocSubType, kept separate from subtype in the same way.
     */
    @SerializedName("edocSubType")
    private final String edocSubType;

    /**
     * @see EDocument
     */
    public EDocument(
        String buId,
        String buIdLabel,
        String canId,
        String tempGuid,
        String issueDate,
        String endDate,
        String codeAgence,
        String codeAgenceLabel,
        String brandCode,
        String brandCodeLabel,
        String candIdAgatt,
        String rCreationDate,
        String contentSize,
        String originDocName,
        String type,
        String subtype,
        String name,
        String content,
        String edocType,
        String edocSubType
    ) {
        // Arguments are stored as given with no null or format checks, so any of the twenty may be
        // null and later code has to allow for that.
        this.buId = buId;
        this.buIdLabel = buIdLabel;
        this.canId = canId;
        this.tempGuid = tempGuid;
        this.issueDate = issueDate;
        this.endDate = endDate;
        this.codeAgence = codeAgence;
        this.codeAgenceLabel = codeAgenceLabel;
        this.brandCode = brandCode;
        this.brandCodeLabel = brandCodeLabel;
        this.candIdAgatt = candIdAgatt;
        // rCreationDate keeps the r prefix in both the field and its JSON key, while toString
        // prints it under the label creationDate.
        this.rCreationDate = rCreationDate;
        this.contentSize = contentSize;
        this.originDocName = originDocName;
        this.type = type;
        this.subtype = subtype;
        this.name = name;
        this.content = content;
        this.edocType = edocType;
        this.edocSubType = edocSubType;
    }

    /**
     * @see EDocument#EDocument(String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String)
     */
    public EDocument() {
        // Passes null for every field. Gson can build the object through this constructor and then
        // set only the keys present in the JSON, so absent keys stay null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Each getter returns the stored reference unchanged and returns null when the key was missing
     * from the JSON.
     */
    public final String getBuId() {
        return buId;
    }

    public final String getCodeAgence() {
        return codeAgence;
    }

    public final String getCodeAgenceLabel() {
        return codeAgenceLabel;
    }

    public final String getContent() {
        return content;
    }

    public final String getEdocSubType() {
        return edocSubType;
    }

    public final String getEdocType() {
        return edocType;
    }

    public final String getIssueDate() {
        return issueDate;
    }

    public final String getName() {
        return name;
    }

    public final String getOriginDocName() {
        return originDocName;
    }

    public final String getTempGuid() {
        return tempGuid;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, which skips the twenty field checks.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(other instanceof EDocument)) return false;
        // Each field goes through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals on the first value; the && chain stops at the first mismatch.
        return (
            Intrinsics.areEqual(this.buId, ((EDocument) other).buId) &&
            Intrinsics.areEqual(this.buIdLabel, ((EDocument) other).buIdLabel) &&
            Intrinsics.areEqual(this.canId, ((EDocument) other).canId) &&
            Intrinsics.areEqual(this.tempGuid, ((EDocument) other).tempGuid) &&
            Intrinsics.areEqual(this.issueDate, ((EDocument) other).issueDate) &&
            Intrinsics.areEqual(this.endDate, ((EDocument) other).endDate) &&
            Intrinsics.areEqual(this.codeAgence, ((EDocument) other).codeAgence) &&
            Intrinsics.areEqual(this.codeAgenceLabel, ((EDocument) other).codeAgenceLabel) &&
            Intrinsics.areEqual(this.brandCode, ((EDocument) other).brandCode) &&
            Intrinsics.areEqual(this.brandCodeLabel, ((EDocument) other).brandCodeLabel) &&
            Intrinsics.areEqual(this.candIdAgatt, ((EDocument) other).candIdAgatt) &&
            Intrinsics.areEqual(this.rCreationDate, ((EDocument) other).rCreationDate) &&
            Intrinsics.areEqual(this.contentSize, ((EDocument) other).contentSize) &&
            Intrinsics.areEqual(this.originDocName, ((EDocument) other).originDocName) &&
            Intrinsics.areEqual(this.type, ((EDocument) other).type) &&
            Intrinsics.areEqual(this.subtype, ((EDocument) other).subtype) &&
            Intrinsics.areEqual(this.name, ((EDocument) other).name) &&
            Intrinsics.areEqual(this.content, ((EDocument) other).content) &&
            Intrinsics.areEqual(this.edocType, ((EDocument) other).edocType) &&
            Intrinsics.areEqual(this.edocSubType, ((EDocument) other).edocSubType)
        );
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern: start from the first field's hash, then for each later
        // field multiply by 31 and add that field's hash, with null counting as 0. For a
        // default-built record every step gives 0, so its hash is 0. int arithmetic wraps silently
        // on overflow.
        var result = (this.buId != null ? this.buId.hashCode() : 0);
        result = (31 * result) + (this.buIdLabel != null ? this.buIdLabel.hashCode() : 0);
        result = (31 * result) + (this.canId != null ? this.canId.hashCode() : 0);
        result = (31 * result) + (this.tempGuid != null ? this.tempGuid.hashCode() : 0);
        result = (31 * result) + (this.issueDate != null ? this.issueDate.hashCode() : 0);
        result = (31 * result) + (this.endDate != null ? this.endDate.hashCode() : 0);
        result = (31 * result) + (this.codeAgence != null ? this.codeAgence.hashCode() : 0);
        result = (31 * result) + (this.codeAgenceLabel != null ? this.codeAgenceLabel.hashCode() : 0);
        result = (31 * result) + (this.brandCode != null ? this.brandCode.hashCode() : 0);
        result = (31 * result) + (this.brandCodeLabel != null ? this.brandCodeLabel.hashCode() : 0);
        result = (31 * result) + (this.candIdAgatt != null ? this.candIdAgatt.hashCode() : 0);
        result = (31 * result) + (this.rCreationDate != null ? this.rCreationDate.hashCode() : 0);
        result = (31 * result) + (this.contentSize != null ? this.contentSize.hashCode() : 0);
        result = (31 * result) + (this.originDocName != null ? this.originDocName.hashCode() : 0);
        result = (31 * result) + (this.type != null ? this.type.hashCode() : 0);
        result = (31 * result) + (this.subtype != null ? this.subtype.hashCode() : 0);
        result = (31 * result) + (this.name != null ? this.name.hashCode() : 0);
        result = (31 * result) + (this.content != null ? this.content.hashCode() : 0);
        result = (31 * result) + (this.edocType != null ? this.edocType.hashCode() : 0);
        result = (31 * result) + (this.edocSubType != null ? this.edocSubType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order and writes content out in full, so the string
        // grows with the document.
        return "EDocument(buId=" + this.buId + ", buIdLabel=" + this.buIdLabel + ", canId=" + this.canId + ", tempGuid=" + this.tempGuid + ", issueDate=" + this.issueDate + ", endDate=" + this.endDate + ", codeAgence=" + this.codeAgence + ", codeAgenceLabel=" + this.codeAgenceLabel + ", brandCode=" + this.brandCode + ", brandCodeLabel=" + this.brandCodeLabel + ", candIdAgatt=" + this.candIdAgatt + ", creationDate=" + this.rCreationDate + ", contentSize=" + this.contentSize + ", originDocName=" + this.originDocName + ", type=" + this.type + ", subtype=" + this.subtype + ", name=" + this.name + ", content=" + this.content + ", edocType=" + this.edocType + ", edocSubType=" + this.edocSubType + ")";
    }
}
