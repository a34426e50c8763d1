/*
 * Pairs two optional SimpleDate bounds, a start and an end, which are set only at construction
 * because the class has getters but no setters. Either bound may be null, and nothing here checks
 * that the start comes before the end.
 */
package com.midevio.worker.data.model;

public final class PaidLeaveBoundaries {
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.SimpleDate startDateBoundary;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.SimpleDate endDateBoundary;
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.SimpleDate getStartDateBoundary() {
        return startDateBoundary;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.SimpleDate getEndDateBoundary() {
        return endDateBoundary;
    }
    
    public PaidLeaveBoundaries(@org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.SimpleDate startDateBoundary, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.SimpleDate endDateBoundary) {
        super();
        this.startDateBoundary = startDateBoundary;
        this.endDateBoundary = endDateBoundary;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public PaidLeaveBoundaries(com.midevio.worker.data.model.SimpleDate startDateBoundary,
            com.midevio.worker.data.model.SimpleDate endDateBoundary, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 nulls the start bound and bit 2 nulls the end bound.
        this((mask & 1) != 0 ? null : startDateBoundary, (mask & 2) != 0 ? null : endDateBoundary);
    }
    
    public PaidLeaveBoundaries() {
        // Mask 3 covers both bits, so the no-argument form always gives two null bounds.
        this(null, null, 3, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaidLeaveBoundaries)) {
            return false;
        }
        PaidLeaveBoundaries boundaries = (PaidLeaveBoundaries) other;
        // The comparison is null-safe: two holders with null in the same position are equal, and
        // non-null dates are compared with SimpleDate's own equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(startDateBoundary, boundaries.startDateBoundary)
                && kotlin.jvm.internal.Intrinsics.areEqual(endDateBoundary, boundaries.endDateBoundary);
    }
    
    @java.lang.Override()
    public int hashCode() {
        // A null bound counts as 0. A holder with both bounds null hashes to 0, and one with only
        // a start hashes to the start's hash times 31.
        int result = (startDateBoundary != null ? startDateBoundary.hashCode() : 0) * 31;
        return result + (endDateBoundary != null ? endDateBoundary.hashCode() : 0);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PaidLeaveBoundaries(startDateBoundary=" + startDateBoundary + ", endDateBoundary=" + endDateBoundary
                + ")";
    }
}
