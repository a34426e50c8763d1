/*
 * Gathers eight values: a flag with its date as text, a list of BusinessExpertise entries, three
 * optional integer scores and two optional Opinion values. Every field has a getter and a setter,
 * and all but the flag may be null. The list is stored by reference in both the constructor and
 * the setter, so changes made to it elsewhere show up here. equals, hashCode and toString each
 * read all eight fields in the same order, so a field added later must be added to all three.
 */
package com.midevio.worker.data.model;

public final class TalentSummarySheet {
    private boolean isLabeledTalent;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String labeledDate;
    @org.jetbrains.annotations.Nullable()
    private java.util.List<com.midevio.worker.data.model.BusinessExpertise> businessExpertise;
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer professionalBehaviorAgencyScore;
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer professionalBehaviorClientScore;
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer growthPotentialScore;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.Opinion branchOpinion;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.Opinion clientOpinion;
    
    public final boolean isLabeledTalent() {
        return isLabeledTalent;
    }
    
    /**
     * Setting the flag does not touch labeledDate. The two are set independently, so a true flag
     * can sit beside a null date.
     */
    public final void setLabeledTalent(boolean isLabeledTalent) {
        this.isLabeledTalent = isLabeledTalent;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLabeledDate() {
        return labeledDate;
    }
    
    public final void setLabeledDate(@org.jetbrains.annotations.Nullable()
    java.lang.String labeledDate) {
        this.labeledDate = labeledDate;
    }
    
    public final void setBusinessExpertise(@org.jetbrains.annotations.Nullable()
    java.util.List<com.midevio.worker.data.model.BusinessExpertise> businessExpertise) {
        this.businessExpertise = businessExpertise;
    }
    
    public final void setProfessionalBehaviorAgencyScore(@org.jetbrains.annotations.Nullable()
    java.lang.Integer professionalBehaviorAgencyScore) {
        this.professionalBehaviorAgencyScore = professionalBehaviorAgencyScore;
    }
    
    public final void setProfessionalBehaviorClientScore(@org.jetbrains.annotations.Nullable()
    java.lang.Integer professionalBehaviorClientScore) {
        this.professionalBehaviorClientScore = professionalBehaviorClientScore;
    }
    
    public TalentSummarySheet(boolean isLabeledTalent, @org.jetbrains.annotations.Nullable()
    java.lang.String labeledDate, @org.jetbrains.annotations.Nullable()
    java.util.List<com.midevio.worker.data.model.BusinessExpertise> businessExpertise, @org.jetbrains.annotations.Nullable()
    java.lang.Integer professionalBehaviorAgencyScore, @org.jetbrains.annotations.Nullable()
    java.lang.Integer professionalBehaviorClientScore, @org.jetbrains.annotations.Nullable()
    java.lang.Integer growthPotentialScore, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.Opinion branchOpinion, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.Opinion clientOpinion) {
        super();
        this.isLabeledTalent = isLabeledTalent;
        this.labeledDate = labeledDate;
        this.businessExpertise = businessExpertise;
        this.professionalBehaviorAgencyScore = professionalBehaviorAgencyScore;
        this.professionalBehaviorClientScore = professionalBehaviorClientScore;
        this.growthPotentialScore = growthPotentialScore;
        this.branchOpinion = branchOpinion;
        this.clientOpinion = clientOpinion;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public TalentSummarySheet(boolean isLabeledTalent, java.lang.String labeledDate,
            java.util.List<com.midevio.worker.data.model.BusinessExpertise> businessExpertise,
            java.lang.Integer professionalBehaviorAgencyScore, java.lang.Integer professionalBehaviorClientScore,
            java.lang.Integer growthPotentialScore, com.midevio.worker.data.model.Opinion branchOpinion,
            com.midevio.worker.data.model.Opinion clientOpinion, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each bit from 1 to 0x80 resets the matching argument in declaration order: bit 1 sets
        // the flag to false, and bits 2 through 0x80 set the seven nullable fields to null. The
        // last test is written the other way round but means the same thing: the clientOpinion
        // argument is kept when bit 0x80 is clear.
        this((mask & 1) != 0 ? false : isLabeledTalent, (mask & 2) != 0 ? null : labeledDate,
                (mask & 4) != 0 ? null : businessExpertise, (mask & 8) != 0 ? null : professionalBehaviorAgencyScore,
                (mask & 0x10) != 0 ? null : professionalBehaviorClientScore,
                (mask & 0x20) != 0 ? null : growthPotentialScore, (mask & 0x40) != 0 ? null : branchOpinion,
                (mask & 0x80) == 0 ? clientOpinion : null);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<com.midevio.worker.data.model.BusinessExpertise> getBusinessExpertise() {
        return businessExpertise;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getProfessionalBehaviorAgencyScore() {
        return professionalBehaviorAgencyScore;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getProfessionalBehaviorClientScore() {
        return professionalBehaviorClientScore;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getGrowthPotentialScore() {
        return growthPotentialScore;
    }
    
    public final void setGrowthPotentialScore(@org.jetbrains.annotations.Nullable()
    java.lang.Integer growthPotentialScore) {
        this.growthPotentialScore = growthPotentialScore;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.Opinion getBranchOpinion() {
        return branchOpinion;
    }
    
    public final void setBranchOpinion(@org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.Opinion branchOpinion) {
        this.branchOpinion = branchOpinion;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.Opinion getClientOpinion() {
        return clientOpinion;
    }
    
    public final void setClientOpinion(@org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.Opinion clientOpinion) {
        this.clientOpinion = clientOpinion;
    }
    
    public TalentSummarySheet() {
        // Mask 255 sets all eight bits, so the empty sheet has the flag false and every other
        // field null, whatever values are passed alongside.
        this(false, null, null, null, null, null, null, null, 255, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TalentSummarySheet)) {
            return false;
        }
        TalentSummarySheet sheet = (TalentSummarySheet) other;
        // Compares the flag with == and the other seven through null-safe equals. A null field
        // equals only another null, and Opinion and BusinessExpertise values match according to
        // their own equals.
        return isLabeledTalent == sheet.isLabeledTalent
                && kotlin.jvm.internal.Intrinsics.areEqual(labeledDate, sheet.labeledDate)
                && kotlin.jvm.internal.Intrinsics.areEqual(businessExpertise, sheet.businessExpertise)
                && kotlin.jvm.internal.Intrinsics.areEqual(professionalBehaviorAgencyScore, sheet.professionalBehaviorAgencyScore)
                && kotlin.jvm.internal.Intrinsics.areEqual(professionalBehaviorClientScore, sheet.professionalBehaviorClientScore)
                && kotlin.jvm.internal.Intrinsics.areEqual(growthPotentialScore, sheet.growthPotentialScore)
                && kotlin.jvm.internal.Intrinsics.areEqual(branchOpinion, sheet.branchOpinion)
                && kotlin.jvm.internal.Intrinsics.areEqual(clientOpinion, sheet.clientOpinion);
    }
    
    @java.lang.Override()
    public int hashCode() {
        // A base-31 polynomial over all eight fields, with true as 1 and null as 0. The empty
        // sheet hashes to 0. A sheet that differs from it only by a true flag hashes to 31^7 =
        // 27512614111, which wraps to 1742810335 in int arithmetic. Since every field has a
        // setter, changing one after the sheet is stored in a hash-based collection changes its
        // hash.
        int result = (isLabeledTalent ? 1 : 0) * 31;
        result = (result + (labeledDate != null ? labeledDate.hashCode() : 0)) * 31;
        result = (result + (businessExpertise != null ? businessExpertise.hashCode() : 0)) * 31;
        result = (result + (professionalBehaviorAgencyScore != null ? professionalBehaviorAgencyScore.hashCode() : 0)) * 31;
        result = (result + (professionalBehaviorClientScore != null ? professionalBehaviorClientScore.hashCode() : 0)) * 31;
        result = (result + (growthPotentialScore != null ? growthPotentialScore.hashCode() : 0)) * 31;
        result = (result + (branchOpinion != null ? branchOpinion.hashCode() : 0)) * 31;
        return result + (clientOpinion != null ? clientOpinion.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Prints the isLabeledTalent value under a key that is not the field name, so anything
        // reading this text must look for the printed key. The list and the Opinion values appear
        // through their own toString.
        return "TalentSummarySheet(isTalentContoso=" + isLabeledTalent + ", labeledDate=" + labeledDate
                + ", businessExpertise=" + businessExpertise + ", professionalBehaviorAgencyScore="
                + professionalBehaviorAgencyScore + ", professionalBehaviorClientScore="
                + professionalBehaviorClientScore + ", growthPotentialScore=" + growthPotentialScore
                + ", branchOpinion=" + branchOpinion + ", clientOpinion=" + clientOpinion + ")";
    }
}
