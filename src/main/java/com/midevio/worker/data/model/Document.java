/*
 * Holds a document record of ten nullable fields, filled once by the constructor and read through
 * getters. The mask constructor swaps chosen arguments for null before delegating, and the
 * no-argument constructor uses it to produce a record with every field null. equals, hashCode and
 * toString all cover the ten fields in constructor order.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The document POJO.
 *
 */
public final class Document {
    private String buId;
    private Calendar issueDate;
    private String tempGuid;
    private String codeAgency;
    private String codeAgencyLabel;
    private String name;
    private String content;
    private String type;
    private String edocType;

    /**
     * Argument order is buId, issueDate, tempGuid, codeAgency, codeAgencyLabel, name, content,
     * type, edocType, edocSubType; all are stored without null checks.
     */
    public Document(String str, Calendar calendar, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        this.buId = str;
        this.issueDate = calendar;
        this.tempGuid = str2;
        this.codeAgency = str3;
        this.codeAgencyLabel = str4;
        this.name = str5;
        this.content = str6;
        this.type = str7;
        this.edocType = str8;
        this.edocSubType = str9;
    }

    public final String getBuId() {
        return this.buId;
    }

    public final String getCodeAgencyLabel() {
        return this.codeAgencyLabel;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getEdocSubType() {
        return this.edocSubType;
    }

    public final String getEdocType() {
        return this.edocType;
    }

    public final Calendar getIssueDate() {
        return this.issueDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTempGuid() {
        return this.tempGuid;
    }

    /**
     * This field is declared after the getters, but as a plain field without an initializer it is
     * set by the constructor like the others; its position in the class has no effect on that.
     */
    private String edocSubType;

    /**
     * Bit k of i nulls the k-th argument, from bit 0 (1) for buId up to bit 9 (512) for
     * edocSubType. A mask of 3, for instance, drops buId and issueDate.
     */
    public /* synthetic */ Document(String str, Calendar calendar, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : calendar, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9);
    }

    public Document() {
        // 1023 is 2^10 - 1, which sets all ten mask bits, so every field becomes null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Document)) {
            return false;
        }
        Document document = (Document) other;
        // Intrinsics.areEqual matches null only with null and otherwise defers to the field's own
        // equals; for issueDate that is Calendar.equals.
        if (!Intrinsics.areEqual(this.buId, document.buId) || !Intrinsics.areEqual(this.issueDate, document.issueDate) || !Intrinsics.areEqual(this.tempGuid, document.tempGuid) || !Intrinsics.areEqual(this.codeAgency, document.codeAgency) || !Intrinsics.areEqual(this.codeAgencyLabel, document.codeAgencyLabel) || !Intrinsics.areEqual(this.name, document.name) || !Intrinsics.areEqual(this.content, document.content) || !Intrinsics.areEqual(this.type, document.type) || !Intrinsics.areEqual(this.edocType, document.edocType) || !Intrinsics.areEqual(this.edocSubType, document.edocSubType)) {
            return false;
        }
        return true;
    }

    /**
     * Combines fields as h = h * 31 + fieldHash in constructor order, with a null field
     * contributing 0 and overflow wrapping; a record whose fields are all null hashes to 0.
     */
    @Override
    public int hashCode() {
        String str = this.buId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Calendar calendar = this.issueDate;
        int hashCode2 = (hashCode + (calendar != null ? calendar.hashCode() : 0)) * 31;
        String str2 = this.tempGuid;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.codeAgency;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.codeAgencyLabel;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.name;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.content;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.type;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.edocType;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.edocSubType;
        if (str9 != null) {
            i = str9.hashCode();
        }
        return hashCode9 + i;
    }

    @Override
    public String toString() {
        return "Document(buId=" + this.buId + ", issueDate=" + this.issueDate + ", tempGuid=" + this.tempGuid + ", codeAgency=" + this.codeAgency + ", codeAgencyLabel=" + this.codeAgencyLabel + ", name=" + this.name + ", content=" + this.content + ", type=" + this.type + ", edocType=" + this.edocType + ", edocSubType=" + this.edocSubType + ")";
    }
}
