/*
 * Snapshot of a user's status and consent flags: payslip acceptance with its id, e-signature
 * acceptance with the e-contract status id, marketing and job-offer opt-ins, and two agency-level
 * flags. Fields are set only by the constructors, so an instance does not change after creation.
 * Several getters return the same field under a second name. Equality, hash code and toString
 * cover all nine fields.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Rights {

    private UserStatus userStatus;

    private boolean hasAcceptedPayslip;

    private int payslipId;

    private boolean hasAcceptedElecSign;

    private int eContractStatusId;

    private boolean isMarketingCommunications;

    private boolean isJobOffers;

    private boolean hasAgencyElectroSign;

    private boolean hasAgencyPaySlipId;

    /**
     * Stores every argument as given, with no checks. Unlike the no-argument constructor, this one
     * can leave userStatus null.
     */
    public Rights(UserStatus userStatus, boolean hasAcceptedPayslip, int payslipId, boolean hasAcceptedElecSign, int eContractStatusId, boolean isMarketingCommunications, boolean isJobOffers, boolean hasAgencyElectroSign, boolean hasAgencyPaySlipId) {
        this.userStatus = userStatus;
        this.hasAcceptedPayslip = hasAcceptedPayslip;
        this.payslipId = payslipId;
        this.hasAcceptedElecSign = hasAcceptedElecSign;
        this.eContractStatusId = eContractStatusId;
        this.isMarketingCommunications = isMarketingCommunications;
        this.isJobOffers = isJobOffers;
        this.hasAgencyElectroSign = hasAgencyElectroSign;
        this.hasAgencyPaySlipId = hasAgencyPaySlipId;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public int getPayslipId() {
        return payslipId;
    }

    public int getEContractStatusId() {
        return eContractStatusId;
    }

    /**
     * Returns the same value as getEContractStatusId.
     */
    public int getEContractStatusIdRaw() {
        return eContractStatusId;
    }

    public boolean hasAcceptedElecSign() {
        return hasAcceptedElecSign;
    }

    public boolean isJobOffers() {
        return isJobOffers;
    }

    public boolean isMarketingCommunications() {
        return isMarketingCommunications;
    }

    /**
     * Returns the same value as getPayslipId.
     */
    public int getPayslipIdRaw() {
        return payslipId;
    }

    /**
     * Returns the same value as getUserStatus.
     */
    public UserStatus getUserStatusAlias() {
        return this.userStatus;
    }

    /**
     * Builds the all-default instance: UNKNOWN status, every flag false and both ids 0. This gives
     * the same result as the masked constructor with mask 511, where all nine bits are set.
     */
    public Rights() {
        this(UserStatus.UNKNOWN, false,0,false,0, false, false, false, false);
    }

    /**
     * Bits in order of the parameters: 1 userStatus (default UNKNOWN), 2 hasAcceptedPayslip, 4
     * payslipId, 8 hasAcceptedElecSign, 16 eContractStatusId, 32 isMarketingCommunications, 64
     * isJobOffers, 128 hasAgencyElectroSign, 256 hasAgencyPaySlipId. Flags default to false and
     * ids to 0. For example, mask 20 (4+16) resets both ids to 0 and keeps everything else. The
     * marker argument is not read.
     */
    public Rights(UserStatus userStatus, boolean hasAcceptedPayslip, int payslipId, boolean hasAcceptedElecSign, int eContractStatusId, boolean isMarketingCommunications, boolean isJobOffers, boolean hasAgencyElectroSign, boolean hasAgencyPaySlipId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UserStatus.UNKNOWN : userStatus, (mask & 2) != 0 ? false : hasAcceptedPayslip, (mask & 4) != 0 ? 0 : payslipId, (mask & 8) != 0 ? false : hasAcceptedElecSign, (mask & 16) != 0 ? 0 : eContractStatusId, (mask & 32) != 0 ? false : isMarketingCommunications, (mask & 64) != 0 ? false : isJobOffers, (mask & 128) != 0 ? false : hasAgencyElectroSign, (mask & 256) != 0 ? false : hasAgencyPaySlipId);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Rights) {
                Rights rights = (Rights) obj;
                // userStatus goes through the null-tolerant areEqual, and the other eight fields
                // are primitives compared with ==.
                if (Intrinsics.areEqual(this.userStatus, rights.userStatus) && this.hasAcceptedPayslip == rights.hasAcceptedPayslip && this.payslipId == rights.payslipId && this.hasAcceptedElecSign == rights.hasAcceptedElecSign && this.eContractStatusId == rights.eContractStatusId && this.isMarketingCommunications == rights.isMarketingCommunications && this.isJobOffers == rights.isJobOffers && this.hasAgencyElectroSign == rights.hasAgencyElectroSign && this.hasAgencyPaySlipId == rights.hasAgencyPaySlipId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Booleans add 1 or 0, ints are added as they are, and each step multiplies by 31 with silent
     * int wraparound. For example, a null status with only payslipId 5 gives 5 * 31^7, which
     * reaches 4,437,518,405 at the hasAgencyElectroSign step and wraps to 142,551,109.
     */
    public int hashCode() {
        UserStatus userStatus = this.userStatus;
        int hashCode = (userStatus != null ? userStatus.hashCode() : 0) * 31;
        int result = (((((((hashCode + (this.hasAcceptedPayslip ? 1 : 0)) * 31) + this.payslipId) * 31) + (this.hasAcceptedElecSign ? 1 : 0)) * 31) + this.eContractStatusId) * 31;
        result = (result + (this.isMarketingCommunications ? 1 : 0)) * 31;
        result = (result + (this.isJobOffers ? 1 : 0)) * 31;
        result = (result + (this.hasAgencyElectroSign ? 1 : 0)) * 31;
        return result + (this.hasAgencyPaySlipId ? 1 : 0);
    }

    public String toString() {
        return "Rights(userStatus=" + this.userStatus + ", hasAcceptedPayslip=" + this.hasAcceptedPayslip + ", payslipId=" + this.payslipId + ", hasAcceptedElecSign=" + this.hasAcceptedElecSign + ", eContractStatusId=" + this.eContractStatusId + ", isMarketingCommunications=" + this.isMarketingCommunications + ", isJobOffers=" + this.isJobOffers + ", hasAgencyElectroSign=" + this.hasAgencyElectroSign + ", hasAgencyPaySlipId=" + this.hasAgencyPaySlipId + ")";
    }
}
