/*
 * Holds three double amounts (current, incoming and estimated) as a mutable value object. Equality
 * and hashing both work on each double's bit pattern, so they agree with each other even for NaN,
 * and all three fields feed both.
 */
package com.midevio.worker.data.model;

public final class PaidLeaveBalance {
    private double currentAmount;
    private double incomingAmount;
    private double estimatedAmount;
    
    public final double getCurrentAmount() {
        return currentAmount;
    }
    
    public final double getIncomingAmount() {
        return incomingAmount;
    }
    
    public final double getEstimatedAmount() {
        return estimatedAmount;
    }
    
    public final void setCurrentAmount(double currentAmount) {
        this.currentAmount = currentAmount;
    }
    
    public final void setIncomingAmount(double incomingAmount) {
        this.incomingAmount = incomingAmount;
    }
    
    public final void setEstimatedAmount(double estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }
    
    public PaidLeaveBalance(double currentAmount, double incomingAmount, double estimatedAmount) {
        super();
        this.currentAmount = currentAmount;
        this.incomingAmount = incomingAmount;
        this.estimatedAmount = estimatedAmount;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public PaidLeaveBalance(double currentAmount, double incomingAmount, double estimatedAmount, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 reset the current, incoming and estimated amounts to 0.0.
        this((mask & 1) != 0 ? 0.0 : currentAmount, (mask & 2) != 0 ? 0.0 : incomingAmount,
                (mask & 4) != 0 ? 0.0 : estimatedAmount);
    }
    
    public PaidLeaveBalance() {
        // Mask 7 overrides every argument, so the default balance is 0.0 for all three amounts.
        this(0.0, 0.0, 0.0, 7, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaidLeaveBalance)) {
            return false;
        }
        PaidLeaveBalance balance = (PaidLeaveBalance) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, so a
        // balance holding -0.0 is not equal to the default one.
        return Double.compare(currentAmount, balance.currentAmount) == 0
                && Double.compare(incomingAmount, balance.incomingAmount) == 0
                && Double.compare(estimatedAmount, balance.estimatedAmount) == 0;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Each amount is folded to 32 bits by xoring the high and low halves of its bits, then
        // combined in base 31. An all-zero balance hashes to 0.
        long currentBits = Double.doubleToLongBits(currentAmount);
        long incomingBits = Double.doubleToLongBits(incomingAmount);
        long estimatedBits = Double.doubleToLongBits(estimatedAmount);
        return ((int) (currentBits ^ currentBits >>> 32) * 31
                + (int) (incomingBits ^ incomingBits >>> 32)) * 31
                + (int) (estimatedBits ^ estimatedBits >>> 32);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PaidLeaveBalance(currentAmount=" + currentAmount + ", incomingAmount=" + incomingAmount
                + ", estimatedAmount=" + estimatedAmount + ")";
    }
}
