/*
 * Holds four yes/no flags and two whole-number amounts as a mutable value object with value-based
 * equality. Every field has a getter and a setter. equals, hashCode and toString all read the same
 * six fields, so a field added later must be added to all three, or equal objects could hash
 * differently. Changing a field through a setter after the object is stored in a hash-based
 * collection changes its hash.
 */
package com.midevio.worker.data.model;

public final class CetOptions {
    private boolean isPrime;
    private boolean isFlexibleWork;
    private boolean isCompensatoryLeave;
    private boolean isMissionEndIndemnity;
    /**
     * paidLeave and percent accept any int: nothing here limits percent to 0–100 or keeps
     * paidLeave non-negative.
     */
    private int paidLeave;
    private int percent;
    
    public final boolean isPrime() {
        return isPrime;
    }
    
    public final boolean isFlexibleWork() {
        return isFlexibleWork;
    }
    
    public final boolean isCompensatoryLeave() {
        return isCompensatoryLeave;
    }
    
    public final void setPrime(boolean isPrime) {
        this.isPrime = isPrime;
    }
    
    public final void setFlexibleWork(boolean isFlexibleWork) {
        this.isFlexibleWork = isFlexibleWork;
    }
    
    public final void setCompensatoryLeave(boolean isCompensatoryLeave) {
        this.isCompensatoryLeave = isCompensatoryLeave;
    }
    
    public final boolean isMissionEndIndemnity() {
        return isMissionEndIndemnity;
    }
    
    public final void setMissionEndIndemnity(boolean isMissionEndIndemnity) {
        this.isMissionEndIndemnity = isMissionEndIndemnity;
    }
    
    public final int getPaidLeave() {
        return paidLeave;
    }
    
    public final int getPercent() {
        return percent;
    }
    
    public final void setPaidLeave(int paidLeave) {
        this.paidLeave = paidLeave;
    }
    
    public final void setPercent(int percent) {
        this.percent = percent;
    }
    
    public CetOptions(boolean isPrime, boolean isFlexibleWork, boolean isCompensatoryLeave, boolean isMissionEndIndemnity, int paidLeave, int percent) {
        super();
        this.isPrime = isPrime;
        this.isFlexibleWork = isFlexibleWork;
        this.isCompensatoryLeave = isCompensatoryLeave;
        this.isMissionEndIndemnity = isMissionEndIndemnity;
        this.paidLeave = paidLeave;
        this.percent = percent;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public CetOptions(boolean isPrime, boolean isFlexibleWork, boolean isCompensatoryLeave,
            boolean isMissionEndIndemnity, int paidLeave, int percent, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 reset the four flags to false, and bits 0x10 and 0x20 reset paidLeave
        // and percent to 0. For example, mask 3 forces isPrime and isFlexibleWork to false and
        // keeps the other four arguments as passed.
        this((mask & 1) != 0 ? false : isPrime, (mask & 2) != 0 ? false : isFlexibleWork,
                (mask & 4) != 0 ? false : isCompensatoryLeave, (mask & 8) != 0 ? false : isMissionEndIndemnity,
                (mask & 0x10) != 0 ? 0 : paidLeave, (mask & 0x20) != 0 ? 0 : percent);
    }
    
    public CetOptions() {
        // Mask 63 sets all six low bits, so every field takes its default whatever values are
        // passed alongside.
        this(false, false, false, false, 0, 0, 63, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CetOptions)) {
            return false;
        }
        CetOptions options = (CetOptions) other;
        // Compares all six fields with ==. The instanceof check above also returns false for null.
        return isPrime == options.isPrime && isFlexibleWork == options.isFlexibleWork
                && isCompensatoryLeave == options.isCompensatoryLeave
                && isMissionEndIndemnity == options.isMissionEndIndemnity && paidLeave == options.paidLeave
                && percent == options.percent;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields in declaration order as a base-31 polynomial, with true counting as 1.
        // With isPrime true, the other flags false, paidLeave 2 and percent 50, the result is
        // ((29791 * 31 + 2) * 31) + 50 = 28629263.
        int result = (isPrime ? 1 : 0) * 31;
        result = (result + (isFlexibleWork ? 1 : 0)) * 31;
        result = (result + (isCompensatoryLeave ? 1 : 0)) * 31;
        return ((result + (isMissionEndIndemnity ? 1 : 0)) * 31 + paidLeave) * 31 + percent;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "CetOptions(isPrime=" + isPrime + ", isFlexibleWork=" + isFlexibleWork + ", isCompensatoryLeave="
                + isCompensatoryLeave + ", isMissionEndIndemnity=" + isMissionEndIndemnity + ", paidLeave="
                + paidLeave + ", percent=" + percent + ")";
    }
}
