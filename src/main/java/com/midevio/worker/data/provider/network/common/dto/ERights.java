/*
 * Describes rights and agency settings read from JSON: an agency code, two contract status ids,
 * several yes/no flags about electronic signature, payslips and contact details, a temp type name
 * and a payslip id. The boxed Integer and Boolean fields stay null when their key is missing,
 * while payslipId is a primitive int that falls back to 0. No setters are shown, so values come
 * from the constructor or from Gson, and callers read them through the getters. equals, hashCode
 * and toString cover all eleven fields.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ERights {
    /**
     * Agency code
     */
    @SerializedName("AgencyCode")
    private String agencyCode;
    /**
     * EContracts status id
     */
    @SerializedName("eContractsStatusId")
    private Integer eContractsStatusId;
    /**
     * EContract status
     */
    @SerializedName("eContractStatusId")
    private Integer eContractStatusId;
    /**
     * E-Signature accept
     */
    @SerializedName("hasAcceptedElecSign")
    private Boolean hasAcceptedElecSign;
    /**
     *  Bulltin de paie accept
     */
    @SerializedName("hasAcceptedPayslip")
    private Boolean hasAcceptedPayslip;
    /**
     * Has contact email
     */
    @SerializedName("hasContacteurEmail")
    private Boolean hasContacteurEmail;
    /**
     * Has contact phone
     */
    @SerializedName("hasContacteurTel")
    private Boolean hasContacteurTel;
    /**
     * Agency-E-SIgn
     */
    @SerializedName("agencyElecSign")
    private Boolean agencyElecSign;
    /**
     * Agency payslip
     */
    @SerializedName("agencyPaySlipId")
    private Boolean agencyPaySlipId;
    /**
     * Temp type name
     */
    @SerializedName("typeTempName")
    private String typeTempName;
    /**
     * Payslip id
     */
    @SerializedName("payslipId")
    private int payslipId;

    /**
     * @see ERights
     */
    public ERights(String agencyCode, Integer eContractsStatusId, Integer eContractStatusId, Boolean hasAcceptedElecSign, Boolean hasAcceptedPayslip, Boolean hasContacteurEmail, Boolean hasContacteurTel, Boolean agencyElecSign, Boolean agencyPaySlipId, String typeTempName, int payslipId) {
        this.agencyCode = agencyCode;
        // eContractsStatusId and eContractStatusId come from two keys that differ only by an s.
        // Each is stored on its own, with no link between them.
        this.eContractsStatusId = eContractsStatusId;
        this.eContractStatusId = eContractStatusId;
        this.hasAcceptedElecSign = hasAcceptedElecSign;
        this.hasAcceptedPayslip = hasAcceptedPayslip;
        this.hasContacteurEmail = hasContacteurEmail;
        this.hasContacteurTel = hasContacteurTel;
        this.agencyElecSign = agencyElecSign;
        this.agencyPaySlipId = agencyPaySlipId;
        this.typeTempName = typeTempName;
        // payslipId is a primitive, so an absent key leaves it at 0, and that cannot be told apart
        // from a real 0.
        this.payslipId = payslipId;
    }

    /**
     * @see ERights#ERights(String, Integer, Integer, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, String, int)
     */
    public ERights() {
        // Nine nulls go to the boxed and String fields and 0 goes to payslipId, the only
        // primitive, which cannot take null.
        this(null, null, null, null, null, null, null, null, null, null, 0);
    }

    /**
     * Returns the value from the JSON key "AgencyCode" with a capital A. Gson matches key names
     * case-sensitively, so a lower-case agencyCode key leaves this null.
     */
    public final String getAgencyCode() {
        return agencyCode;
    }

    /**
     * The Boolean getters return null when the flag was missing. Unboxing that null into a
     * boolean, for example in an if condition, throws NullPointerException, so callers need a null
     * check or a comparison with Boolean.TRUE.
     */
    public final Boolean getAgencyElecSign() {
        return agencyElecSign;
    }

    /**
     * Despite the Id in its name, agencyPaySlipId holds a Boolean flag, read from the key
     * agencyPaySlipId.
     */
    public final Boolean getAgencyPaySlipId() {
        return agencyPaySlipId;
    }

    public final Integer getEContractsStatusId() {
        return eContractsStatusId;
    }

    public final Boolean getHasAcceptedElecSign() {
        return hasAcceptedElecSign;
    }

    public final Boolean getHasAcceptedPayslip() {
        return hasAcceptedPayslip;
    }

    public final Boolean getHasContacteurEmail() {
        return hasContacteurEmail;
    }

    public final Boolean getHasContacteurTel() {
        return hasContacteurTel;
    }

    /**
     * Returns 0 both for a real 0 and for a missing key.
     */
    public final int getPayslipId() {
        return payslipId;
    }

    public final String getTypeTempName() {
        return typeTempName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ERights)) return false;
        // Every field but the last goes through the null-safe Intrinsics.areEqual; payslipId,
        // being an int, is compared with ==.
        return (
            Intrinsics.areEqual(this.agencyCode, ((ERights) other).agencyCode) &&
            Intrinsics.areEqual(this.eContractsStatusId, ((ERights) other).eContractsStatusId) &&
            Intrinsics.areEqual(this.eContractStatusId, ((ERights) other).eContractStatusId) &&
            Intrinsics.areEqual(this.hasAcceptedElecSign, ((ERights) other).hasAcceptedElecSign) &&
            Intrinsics.areEqual(this.hasAcceptedPayslip, ((ERights) other).hasAcceptedPayslip) &&
            Intrinsics.areEqual(this.hasContacteurEmail, ((ERights) other).hasContacteurEmail) &&
            Intrinsics.areEqual(this.hasContacteurTel, ((ERights) other).hasContacteurTel) &&
            Intrinsics.areEqual(this.agencyElecSign, ((ERights) other).agencyElecSign) &&
            Intrinsics.areEqual(this.agencyPaySlipId, ((ERights) other).agencyPaySlipId) &&
            Intrinsics.areEqual(this.typeTempName, ((ERights) other).typeTempName) &&
            this.payslipId == ((ERights) other).payslipId
        );
    }

    @Override
    public int hashCode() {
        var result = (this.agencyCode != null ? this.agencyCode.hashCode() : 0);
        result = (31 * result) + (this.eContractsStatusId != null ? this.eContractsStatusId.hashCode() : 0);
        result = (31 * result) + (this.eContractStatusId != null ? this.eContractStatusId.hashCode() : 0);
        result = (31 * result) + (this.hasAcceptedElecSign != null ? this.hasAcceptedElecSign.hashCode() : 0);
        result = (31 * result) + (this.hasAcceptedPayslip != null ? this.hasAcceptedPayslip.hashCode() : 0);
        result = (31 * result) + (this.hasContacteurEmail != null ? this.hasContacteurEmail.hashCode() : 0);
        result = (31 * result) + (this.hasContacteurTel != null ? this.hasContacteurTel.hashCode() : 0);
        result = (31 * result) + (this.agencyElecSign != null ? this.agencyElecSign.hashCode() : 0);
        result = (31 * result) + (this.agencyPaySlipId != null ? this.agencyPaySlipId.hashCode() : 0);
        result = (31 * result) + (this.typeTempName != null ? this.typeTempName.hashCode() : 0);
        // payslipId is added as its own value, since an int's hash is the int itself. For example,
        // with every other field null and payslipId 5, the first ten steps give 0, then 31 * 0 + 5
        // = 5.
        result = (31 * result) + this.payslipId;
        return result;
    }

    @Override
    public String toString() {
        // Missing boxed fields print as null, while payslipId always prints as a number.
        return "ERights(agencyCode=" + this.agencyCode + ", eContractsStatusId=" + this.eContractsStatusId + ", eContractStatusId=" + this.eContractStatusId + ", hasAcceptedElecSign=" + this.hasAcceptedElecSign + ", hasAcceptedPayslip=" + this.hasAcceptedPayslip + ", hasContacteurEmail=" + this.hasContacteurEmail + ", hasContacteurTel=" + this.hasContacteurTel + ", agencyElecSign=" + this.agencyElecSign + ", agencyPaySlipId=" + this.agencyPaySlipId + ", typeTempName=" + this.typeTempName + ", payslipId=" + this.payslipId + ")";
    }
}
