/*
 * Carries five nullable profile values that Gson maps to the JSON keys named in each annotation,
 * and with Gson's default settings null fields are left out of the written JSON. Value equality
 * over all five fields lets instances be compared or used as map keys.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateDto {
    @SerializedName("eContractsStatusId")
    private Integer eContractsStatusId;
    @SerializedName("payslipId")
    private Integer payslipId;
    @SerializedName("hasAcceptedByPhone")
    private Boolean hasAcceptedByPhone;
    @SerializedName("hasAcceptedByEmail")
    private Boolean hasAcceptedByEmail;
    @SerializedName("action")
    private String action;

    public CandidateDto(Integer eContractsStatusId, Integer payslipId, Boolean hasAcceptedByPhone, Boolean hasAcceptedByEmail, String action) {
        this.eContractsStatusId = eContractsStatusId;
        this.payslipId = payslipId;
        this.hasAcceptedByPhone = hasAcceptedByPhone;
        this.hasAcceptedByEmail = hasAcceptedByEmail;
        this.action = action;
    }

    /**
     * Each set bit in mask replaces one argument with null: 1 the status id, 2 payslipId, 4 the
     * phone flag, 8 the email flag and 16 action; the marker is ignored. For example, mask 6 keeps
     * the status id and action but nulls payslipId and the phone flag.
     */
    public CandidateDto(Integer eContractsStatusId, Integer payslipId, Boolean hasAcceptedByPhone, Boolean hasAcceptedByEmail, String action, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : eContractsStatusId, (mask & 2) != 0 ? null : payslipId, (mask & 4) != 0 ? null : hasAcceptedByPhone, (mask & 8) != 0 ? null : hasAcceptedByEmail, (mask & 16) != 0 ? null : action);
    }

    /**
     * Mask 31 sets all five bits (1+2+4+8+16), so every field starts null.
     */
    public CandidateDto() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * The printed label is "ECandidate", not the class name, so logs show that text.
     */
    public String toString() {
        return "ECandidate(eContractsStatusId=" + this.eContractsStatusId + ", payslipId=" + this.payslipId + ", hasAcceptedByPhone=" + this.hasAcceptedByPhone + ", hasAcceptedByEmail=" + this.hasAcceptedByEmail + ", action=" + this.action + ")";
    }

    /**
     * Folds the fields in declaration order as result = result * 31 + fieldHash, with null
     * counting as 0, and int overflow wraps silently. For example, with only eContractsStatusId =
     * 1 set the result is 1 * 31^4 = 923521, and with every field null it is 0.
     */
    public int hashCode() {
        Integer eContractsStatusId = this.eContractsStatusId;
        int i = 0;
        int hashCode = (eContractsStatusId != null ? eContractsStatusId.hashCode() : 0) * 31;
        Integer payslipId = this.payslipId;
        int hashCode2 = (hashCode + (payslipId != null ? payslipId.hashCode() : 0)) * 31;
        Boolean hasAcceptedByPhone = this.hasAcceptedByPhone;
        int hashCode3 = (hashCode2 + (hasAcceptedByPhone != null ? hasAcceptedByPhone.hashCode() : 0)) * 31;
        Boolean hasAcceptedByEmail = this.hasAcceptedByEmail;
        int hashCode4 = (hashCode3 + (hasAcceptedByEmail != null ? hasAcceptedByEmail.hashCode() : 0)) * 31;
        String action = this.action;
        if (action != null) {
            i = action.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left value,
     * so this check matches hashCode field for field.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CandidateDto) {
                CandidateDto candidateDto = (CandidateDto) obj;
                if (Intrinsics.areEqual(this.eContractsStatusId, candidateDto.eContractsStatusId) && Intrinsics.areEqual(this.payslipId, candidateDto.payslipId) && Intrinsics.areEqual(this.hasAcceptedByPhone, candidateDto.hasAcceptedByPhone) && Intrinsics.areEqual(this.hasAcceptedByEmail, candidateDto.hasAcceptedByEmail) && Intrinsics.areEqual(this.action, candidateDto.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
