/*
 * Receives contract details from a JSON response as eight string fields, each filled by Gson under
 * the key named in its annotation. No constructor is declared, so Java's implicit no-argument one
 * leaves every field null. There are no setters, so only reflective assignment, such as Gson's,
 * can fill the fields. Callers read values through the getters, and any of them returns null when
 * its key was absent. Dates and status stay raw strings, so any parsing or checking is up to the
 * caller.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ContractResponseDto {
    @SerializedName("documentId")
    private String documentId;
    @SerializedName("hash")
    private String hash;
    @SerializedName("targetName")
    private String targetName;
    @SerializedName("companyName")
    private String companyName;
    /**
     * Both date fields keep the server's text exactly as sent, and no format is checked here.
     */
    @SerializedName("contractStartDate")
    private String contractStartDate;
    @SerializedName("contractEndDate")
    private String contractEndDate;
    @SerializedName("status")
    private String status;
    @SerializedName("contractId")
    private String contractId;

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getContractEndDate() {
        return this.contractEndDate;
    }

    public final String getContractId() {
        return this.contractId;
    }

    public final String getContractStartDate() {
        return this.contractStartDate;
    }

    public final String getDocumentId() {
        return this.documentId;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTargetName() {
        return this.targetName;
    }

    /**
     * An eight-field fold of the form result = result * 31 + fieldHash, with null counting as 0,
     * in declaration order; changing the order changes every hash. With only contractId set the
     * result is contractId.hashCode(). With only documentId = "a" set the result is 97 * 31^7,
     * which overflows int and wraps.
     */
    public int hashCode() {
        String documentId = this.documentId;
        int i = 0;
        int hashCode = (documentId != null ? documentId.hashCode() : 0) * 31;
        String hash = this.hash;
        int hashCode2 = (hashCode + (hash != null ? hash.hashCode() : 0)) * 31;
        String targetName = this.targetName;
        int hashCode3 = (hashCode2 + (targetName != null ? targetName.hashCode() : 0)) * 31;
        String companyName = this.companyName;
        int hashCode4 = (hashCode3 + (companyName != null ? companyName.hashCode() : 0)) * 31;
        String contractStartDate = this.contractStartDate;
        int hashCode5 = (hashCode4 + (contractStartDate != null ? contractStartDate.hashCode() : 0)) * 31;
        String contractEndDate = this.contractEndDate;
        int hashCode6 = (hashCode5 + (contractEndDate != null ? contractEndDate.hashCode() : 0)) * 31;
        String status = this.status;
        int hashCode7 = (hashCode6 + (status != null ? status.hashCode() : 0)) * 31;
        String contractId = this.contractId;
        if (contractId != null) {
            i = contractId.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        // The label reads "EContractResponse" and prints companyName as "company_name", neither of
        // which matches the class or field name.
        return "EContractResponse(documentId=" + this.documentId + ", hash=" + this.hash + ", targetName=" + this.targetName + ", company_name=" + this.companyName + ", contractStartDate=" + this.contractStartDate + ", contractEndDate=" + this.contractEndDate + ", status=" + this.status + ", contractId=" + this.contractId + ")";
    }

    /**
     * Returns false at the first field pair that differs; Intrinsics.areEqual treats two nulls as
     * equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ContractResponseDto)) {
                return false;
            }
            ContractResponseDto contractResponseDto = (ContractResponseDto) obj;
            if (!Intrinsics.areEqual(this.documentId, contractResponseDto.documentId) || !Intrinsics.areEqual(this.hash, contractResponseDto.hash) || !Intrinsics.areEqual(this.targetName, contractResponseDto.targetName) || !Intrinsics.areEqual(this.companyName, contractResponseDto.companyName) || !Intrinsics.areEqual(this.contractStartDate, contractResponseDto.contractStartDate) || !Intrinsics.areEqual(this.contractEndDate, contractResponseDto.contractEndDate) || !Intrinsics.areEqual(this.status, contractResponseDto.status) || !Intrinsics.areEqual(this.contractId, contractResponseDto.contractId)) {
                return false;
            }
        }
        return true;
    }

}
