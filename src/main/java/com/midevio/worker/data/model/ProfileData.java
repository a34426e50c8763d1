/*
 * Groups a Profile, a TalentSummarySheet and a PaymentMethod, any of which may be null, into one
 * holder with no setters and with equals, hashCode and toString based on those three values. The
 * holder stores references, so its equality and hash follow later changes to the objects it holds.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileData {
    private PaymentMethod paymentMethod;
    private Profile profile;
    private TalentSummarySheet talent;

    public ProfileData(Profile profile, TalentSummarySheet talent, PaymentMethod paymentMethod) {
        this.profile = profile;
        this.talent = talent;
        this.paymentMethod = paymentMethod;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    public final TalentSummarySheet getTalent() {
        return this.talent;
    }

    /**
     * Bits 1, 2 and 4 of mask set profile, talent and paymentMethod to null respectively, whatever
     * was passed; for example mask 5 keeps only talent.
     */
    public ProfileData(Profile profile, TalentSummarySheet talent, PaymentMethod paymentMethod, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : profile, (mask & 2) != 0 ? null : talent, (mask & 4) != 0 ? null : paymentMethod);
    }

    /**
     * Mask 7 sets all three bits, so this builds a ProfileData whose three parts are all null.
     */
    public ProfileData() {
        this((Profile) null, (TalentSummarySheet) null, (PaymentMethod) null, 7, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileData) {
                ProfileData profileData = (ProfileData) obj;
                if (!Intrinsics.areEqual(this.profile, profileData.profile) || !Intrinsics.areEqual(this.talent, profileData.talent) || !Intrinsics.areEqual(this.paymentMethod, profileData.paymentMethod)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (profileHash * 31 + talentHash) * 31 + paymentMethodHash, with null as 0, so an
     * all-null instance hashes to 0; the result changes whenever the held Profile changes, for
     * example through Profile.setDriverLicence.
     */
    public int hashCode() {
        Profile profile = this.profile;
        int paymentMethodHash = 0;
        int profileHash = (profile != null ? profile.hashCode() : 0) * 31;
        TalentSummarySheet talent = this.talent;
        int talentHash = (profileHash + (talent != null ? talent.hashCode() : 0)) * 31;
        PaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            paymentMethodHash = paymentMethod.hashCode();
        }
        return talentHash + paymentMethodHash;
    }

    public String toString() {
        return "ProfileData(profile=" + this.profile + ", talent=" + this.talent + ", paymentMethod=" + this.paymentMethod + ")";
    }
}
