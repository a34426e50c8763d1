/*
 * Carries one request record (an optional code, a requested amount, a status and two Calendar
 * dates), with equals and hashCode over all five fields. Outside code can read the amount, the
 * status and the unblock month, can replace the unblock month, and can only replace the request
 * date. The Calendar objects are kept by reference, so if a caller later mutates one, this record
 * and its hash change with it.
 */
package com.midevio.worker.data.model;

public final class CetUnblock {
    @org.jetbrains.annotations.Nullable()
    private java.lang.String buCode;
    /**
     * Because the amount is a double, equality and hashing use its bit pattern rather than ==.
     */
    private double requestedAmount;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.CetStatus status;
    @org.jetbrains.annotations.Nullable()
    private java.util.Calendar requestDate;
    @org.jetbrains.annotations.Nullable()
    private java.util.Calendar unblockMonth;
    
    public final double getRequestedAmount() {
        return requestedAmount;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.CetStatus getStatus() {
        return status;
    }
    
    public final void setRequestDate(@org.jetbrains.annotations.Nullable()
    java.util.Calendar requestDate) {
        this.requestDate = requestDate;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.Calendar getUnblockMonth() {
        return unblockMonth;
    }
    
    public final void setUnblockMonth(@org.jetbrains.annotations.Nullable()
    java.util.Calendar unblockMonth) {
        this.unblockMonth = unblockMonth;
    }
    
    public CetUnblock(@org.jetbrains.annotations.Nullable()
    java.lang.String buCode, double requestedAmount, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.CetStatus status, @org.jetbrains.annotations.Nullable()
    java.util.Calendar requestDate, @org.jetbrains.annotations.Nullable()
    java.util.Calendar unblockMonth) {
        super();
        this.buCode = buCode;
        this.requestedAmount = requestedAmount;
        this.status = status;
        this.requestDate = requestDate;
        this.unblockMonth = unblockMonth;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public CetUnblock(java.lang.String buCode, double requestedAmount, com.midevio.worker.data.model.CetStatus status,
            java.util.Calendar requestDate, java.util.Calendar unblockMonth, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 nulls buCode, bit 2 sets the amount to 0, and bits 4, 8 and 0x10 null status,
        // requestDate and unblockMonth. Mask 31 therefore yields an all-empty record.
        this((mask & 1) != 0 ? null : buCode, (mask & 2) != 0 ? 0 : requestedAmount, (mask & 4) != 0 ? null : status,
                (mask & 8) != 0 ? null : requestDate, (mask & 0x10) != 0 ? null : unblockMonth);
    }
    
    public CetUnblock() {
        // Mask 31 covers all five bits, so every field gets its default: null for references and
        // 0.0 for the amount.
        this(null, 0.0, null, null, null, 31, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CetUnblock)) {
            return false;
        }
        CetUnblock unblock = (CetUnblock) other;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike ==.
        // The other fields use null-safe equals, so two nulls match.
        return kotlin.jvm.internal.Intrinsics.areEqual(buCode, unblock.buCode)
                && Double.compare(requestedAmount, unblock.requestedAmount) == 0
                && kotlin.jvm.internal.Intrinsics.areEqual(status, unblock.status)
                && kotlin.jvm.internal.Intrinsics.areEqual(requestDate, unblock.requestDate)
                && kotlin.jvm.internal.Intrinsics.areEqual(unblockMonth, unblock.unblockMonth);
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = (buCode != null ? buCode.hashCode() : 0) * 31;
        // Folds the 64-bit pattern into 32 bits by xoring its halves, as Double.hashCode does. For
        // example, 1.0 has bits 0x3FF0000000000000 and folds to 0x3FF00000.
        long amountBits = Double.doubleToLongBits(requestedAmount);
        result = ((result + (int) (amountBits ^ amountBits >>> 32)) * 31 + (status != null ? status.hashCode() : 0)) * 31;
        result = (result + (requestDate != null ? requestDate.hashCode() : 0)) * 31;
        return result + (unblockMonth != null ? unblockMonth.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "CetUnblock(buCode=" + buCode + ", requestedAmount=" + requestedAmount + ", status=" + status
                + ", requestDate=" + requestDate + ", unblockMonth=" + unblockMonth + ")";
    }
}
