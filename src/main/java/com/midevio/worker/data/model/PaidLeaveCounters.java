/*
 * Combines a PaidLeaveBalance with a request flag, both read-only after construction. Equality and
 * hashing compare the balance through its own equals and hashCode.
 */
package com.midevio.worker.data.model;

public final class PaidLeaveCounters {
    @org.jetbrains.annotations.NotNull()
    private com.midevio.worker.data.model.PaidLeaveBalance balance;
    private boolean isEnableRequest;
    
    @org.jetbrains.annotations.NotNull()
    public final com.midevio.worker.data.model.PaidLeaveBalance getBalance() {
        return balance;
    }
    
    public final boolean isEnableRequest() {
        return isEnableRequest;
    }
    
    public PaidLeaveCounters(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.PaidLeaveBalance balance, boolean isEnableRequest) {
        super();
        this.balance = balance;
        this.isEnableRequest = isEnableRequest;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public PaidLeaveCounters(com.midevio.worker.data.model.PaidLeaveBalance balance, boolean isEnableRequest,
            int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bit 2 has an effect: it forces isEnableRequest to false. The balance is passed on
        // as given whatever the mask says, and there is no no-argument constructor, so callers
        // always supply one.
        this(balance, (mask & 2) != 0 ? false : isEnableRequest);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaidLeaveCounters)) {
            return false;
        }
        PaidLeaveCounters counters = (PaidLeaveCounters) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(balance, counters.balance)
                && isEnableRequest == counters.isEnableRequest;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // The hash is the balance's hash times 31, plus 1 when requests are enabled. For example,
        // an enabled counter over an all-zero balance hashes to 0 * 31 + 1 = 1.
        int result = (balance != null ? balance.hashCode() : 0) * 31;
        return result + (isEnableRequest ? 1 : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PaidLeaveCounters(balance=" + balance + ", isEnableRequest=" + isEnableRequest + ")";
    }
}
