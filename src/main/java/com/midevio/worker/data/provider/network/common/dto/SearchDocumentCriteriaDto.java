/*
 * Describes search filters, namely an app id, an issue-date range, a buId and a type, which Gson
 * writes under the keys in the annotations. SearchDocumentCriteriaWrapperDto holds it under
 * "criteria", and SearchDocumentRequestDto places that wrapper under
 * "requestSearchDocumentMetadata", giving nested JSON of the form
 * {"requestSearchDocumentMetadata":{"criteria":{...}}}. The dates stay strings, and no format is
 * checked here.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentCriteriaDto {
    @SerializedName("appId")
    private String appId;
    @SerializedName("issueDateStart")
    private String issueDateStart;
    @SerializedName("issueDateEnd")
    private String issueDateEnd;
    @SerializedName("buId")
    private String buId;
    @SerializedName("type")
    private String type;

    public SearchDocumentCriteriaDto(String appId, String issueDateStart, String issueDateEnd, String buId, String type) {
        this.appId = appId;
        this.issueDateStart = issueDateStart;
        this.issueDateEnd = issueDateEnd;
        this.buId = buId;
        this.type = type;
    }

    /**
     * Mask bits follow parameter order: 1 appId, 2 issueDateStart, 4 issueDateEnd, 8 buId and 16
     * type, and a set bit discards the value passed. For example, mask 24 keeps the first three
     * values and nulls buId and type.
     */
    public SearchDocumentCriteriaDto(String appId, String issueDateStart, String issueDateEnd, String buId, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appId, (mask & 2) != 0 ? null : issueDateStart, (mask & 4) != 0 ? null : issueDateEnd, (mask & 8) != 0 ? null : buId, (mask & 16) != 0 ? null : type);
    }

    /**
     * Mask 31 sets all five bits, so every criterion starts null, and with Gson's default settings
     * null fields are left out of the JSON.
     */
    public SearchDocumentCriteriaDto() {
        this(null, null, null, null, null, 31, null);
    }

    public String toString() {
        return "ERequestSearchDocumentCriteria(appId=" + this.appId + ", issueDateStart=" + this.issueDateStart + ", issueDateEnd=" + this.issueDateEnd + ", buId=" + this.buId + ", type=" + this.type + ")";
    }

    /**
     * Uses the same 31-based fold as the other DTOs here. With only type set the result is
     * type.hashCode(), and with every field null it is 0.
     */
    public int hashCode() {
        String appId = this.appId;
        int i = 0;
        int hashCode = (appId != null ? appId.hashCode() : 0) * 31;
        String issueDateStart = this.issueDateStart;
        int hashCode2 = (hashCode + (issueDateStart != null ? issueDateStart.hashCode() : 0)) * 31;
        String issueDateEnd = this.issueDateEnd;
        int hashCode3 = (hashCode2 + (issueDateEnd != null ? issueDateEnd.hashCode() : 0)) * 31;
        String buId = this.buId;
        int hashCode4 = (hashCode3 + (buId != null ? buId.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return hashCode4 + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchDocumentCriteriaDto) {
                SearchDocumentCriteriaDto searchDocumentCriteriaDto = (SearchDocumentCriteriaDto) obj;
                if (Intrinsics.areEqual(this.appId, searchDocumentCriteriaDto.appId) && Intrinsics.areEqual(this.issueDateStart, searchDocumentCriteriaDto.issueDateStart) && Intrinsics.areEqual(this.issueDateEnd, searchDocumentCriteriaDto.issueDateEnd) && Intrinsics.areEqual(this.buId, searchDocumentCriteriaDto.buId) && Intrinsics.areEqual(this.type, searchDocumentCriteriaDto.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
