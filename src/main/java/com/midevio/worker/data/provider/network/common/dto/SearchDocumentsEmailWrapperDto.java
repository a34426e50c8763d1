/*
 * Groups a routing type, a routing value and a list of EDocument items into one JSON object, and
 * the list is written under the singular key "document". SearchDocumentEmailDto nests this object
 * under "requestgetDocumentByTempGuid". Equality and hashing include all three fields, with the
 * list compared element by element in order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDocumentsEmailWrapperDto {
    @SerializedName("routingType")
    private String routingType;
    @SerializedName("routingValue")
    private String routingValue;
    @SerializedName("document")
    private List<EDocument> documents;

    public SearchDocumentsEmailWrapperDto(String routingType, String routingValue, List<EDocument> documents) {
        this.routingType = routingType;
        this.routingValue = routingValue;
        this.documents = documents;
    }

    /**
     * Bits follow parameter order: 1 routingType, 2 routingValue and 4 the list, so mask 7 in the
     * no-arg constructor nulls all three. The raw List is stored without an element check.
     */
    public SearchDocumentsEmailWrapperDto(String routingType, String routingValue, List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : routingType, (mask & 2) != 0 ? null : routingValue, (mask & 4) != 0 ? null : list);
    }

    public SearchDocumentsEmailWrapperDto() {
        this(null, null, null, 7, null);
    }

    public String toString() {
        return "ERequestSearchDocumentsEmailWrapper(routingType=" + this.routingType + ", routingValue=" + this.routingValue + ", documents=" + this.documents + ")";
    }

    /**
     * Computes (typeHash * 31 + valueHash) * 31 + listHash, with null counting as 0. With only an
     * empty list set the result is 1, and with every field null it is 0.
     */
    public int hashCode() {
        String routingType = this.routingType;
        int i = 0;
        int hashCode = (routingType != null ? routingType.hashCode() : 0) * 31;
        String routingValue = this.routingValue;
        int hashCode2 = (hashCode + (routingValue != null ? routingValue.hashCode() : 0)) * 31;
        List<EDocument> list = this.documents;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchDocumentsEmailWrapperDto) {
                SearchDocumentsEmailWrapperDto searchDocumentsEmailWrapperDto = (SearchDocumentsEmailWrapperDto) obj;
                if (Intrinsics.areEqual(this.routingType, searchDocumentsEmailWrapperDto.routingType) && Intrinsics.areEqual(this.routingValue, searchDocumentsEmailWrapperDto.routingValue) && Intrinsics.areEqual(this.documents, searchDocumentsEmailWrapperDto.documents)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
