/*
 * Holds a double balance together with a suspension start and end month, options, a FileStatus, a
 * list of unblock entries and an effective date, as a partly mutable value object. Status is the
 * one reference that must not be null: both the primary constructor and copy reject null through
 * Kotlin's parameter check. copy$default builds a modified copy by taking each masked field from
 * the source and the rest from its arguments, then hands them to copy. Equality, hashing and the
 * text form cover all seven fields.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Cet {
    private double balance;
    private Calendar suspensionStartMonth;
    private Calendar suspensionEndMonth;
    private CetOptions options;
    private FileStatus status;
    /**
     * Stored by reference, so a caller that mutates this list also changes this object's equality
     * and hash.
     */
    private List<CetUnblock> unblocks;
    private Calendar effectiveDate;

    public final double getBalance() {
        return this.balance;
    }

    /**
     * Setters exist only for the two suspension months, options and unblocks. Balance, status and
     * effectiveDate change only by building a new instance with copy.
     */
    public final void setSuspensionStartMonth(Calendar suspensionStartMonth) {
        this.suspensionStartMonth = suspensionStartMonth;
    }

    public final CetOptions getOptions() {
        return this.options;
    }

    public final FileStatus getStatus() {
        return this.status;
    }

    public final Calendar getSuspensionEndMonth() {
        return this.suspensionEndMonth;
    }

    public final Calendar getSuspensionStartMonth() {
        return this.suspensionStartMonth;
    }

    public final List<CetUnblock> getUnblocks() {
        return this.unblocks;
    }

    public final void setSuspensionEndMonth(Calendar suspensionEndMonth) {
        this.suspensionEndMonth = suspensionEndMonth;
    }

    public final Calendar getEffectiveDate() {
        return this.effectiveDate;
    }

    public final void setOptions(CetOptions options) {
        this.options = options;
    }

    public final void setUnblocks(List<CetUnblock> unblocks) {
        this.unblocks = unblocks;
    }

    // Copy with defaults: each set bit in mask keeps the source's value for that parameter.
    public static Cet copy$default(Cet source, double balance, Calendar suspensionStartMonth, Calendar suspensionEndMonth, CetOptions options, FileStatus status, List unblocks, Calendar effectiveDate, int mask, Object unused) {
        // Example: mask 0x41 (1 | 64) replaces the passed balance and effectiveDate with the
        // source's values and uses the other five arguments as given. Mask 0 uses every argument,
        // and mask 127 reproduces the source field for field. The trailing Object argument is
        // never read.
        if ((mask & 1) != 0) {
            balance = source.balance;
        }

        if ((mask & 2) != 0) {
            suspensionStartMonth = source.suspensionStartMonth;
        }

        if ((mask & 4) != 0) {
            suspensionEndMonth = source.suspensionEndMonth;
        }

        if ((mask & 8) != 0) {
            options = source.options;
        }

        if ((mask & 16) != 0) {
            status = source.status;
        }

        if ((mask & 32) != 0) {
            unblocks = source.unblocks;
        }

        if ((mask & 64) != 0) {
            effectiveDate = source.effectiveDate;
        }

        // Delegates to copy so the status null check still applies. A null status passed with bit
        // 16 clear throws there.
        return source.copy(balance, suspensionStartMonth, suspensionEndMonth, options, status, unblocks, effectiveDate);
    }

    public final Cet copy(double balance, Calendar suspensionStartMonth, Calendar suspensionEndMonth, CetOptions options, FileStatus status, List<CetUnblock> unblocks, Calendar effectiveDate) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // The new instance shares the Calendar, options and list references with the arguments;
        // nothing is deep-copied.
        return new Cet(balance, suspensionStartMonth, suspensionEndMonth, options, status, unblocks, effectiveDate);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Cet) {
                Cet cet = (Cet) other;
                // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, which
                // matches the bit-based hash below. The reference fields use Intrinsics.areEqual,
                // so two nulls match.
                if (Double.compare(this.balance, cet.balance) == 0 && Intrinsics.areEqual(this.suspensionStartMonth, cet.suspensionStartMonth) && Intrinsics.areEqual(this.suspensionEndMonth, cet.suspensionEndMonth) && Intrinsics.areEqual(this.options, cet.options) && Intrinsics.areEqual(this.status, cet.status) && Intrinsics.areEqual(this.unblocks, cet.unblocks) && Intrinsics.areEqual(this.effectiveDate, cet.effectiveDate)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit pattern of balance into an int by XOR-ing its high and low halves, the
        // same scheme Double.hashCode uses. A balance of 0.0 contributes 0.
        long balanceBits = Double.doubleToLongBits(this.balance);
        int result = ((int) (balanceBits ^ balanceBits >>> 32) * 31 + (this.suspensionStartMonth != null ? this.suspensionStartMonth.hashCode() : 0)) * 31;
        result = (result + (this.suspensionEndMonth != null ? this.suspensionEndMonth.hashCode() : 0)) * 31;
        result = (result + (this.options != null ? this.options.hashCode() : 0)) * 31;
        result = (result + (this.status != null ? this.status.hashCode() : 0)) * 31;
        result = (result + (this.unblocks != null ? this.unblocks.hashCode() : 0)) * 31;
        return result + (this.effectiveDate != null ? this.effectiveDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Cet(balance=" + this.balance + ", suspensionStartMonth=" + this.suspensionStartMonth + ", suspensionEndMonth=" + this.suspensionEndMonth + ", options=" + this.options + ", status=" + this.status + ", unblocks=" + this.unblocks + ", effectiveDate=" + this.effectiveDate + ")";
    }

    /**
     * The check throws before any field is assigned when status is null. The other references may
     * be null and are stored without copying.
     */
    public Cet(double balance, Calendar suspensionStartMonth, Calendar suspensionEndMonth, CetOptions options, FileStatus status, List<CetUnblock> unblocks, Calendar effectiveDate) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.balance = balance;
        this.suspensionStartMonth = suspensionStartMonth;
        this.suspensionEndMonth = suspensionEndMonth;
        this.options = options;
        this.status = status;
        this.unblocks = unblocks;
        this.effectiveDate = effectiveDate;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public Cet(double balance, Calendar suspensionStartMonth, Calendar suspensionEndMonth, CetOptions options, FileStatus status, List unblocks, Calendar effectiveDate, int mask, DefaultConstructorMarker marker) {
        // status is the only field whose default is not null or zero: bit 16 substitutes
        // FileStatus.NO_CONTENT, so the null check passes.
        this((mask & 1) != 0 ? 0.0D : balance, (mask & 2) != 0 ? null : suspensionStartMonth,
                (mask & 4) != 0 ? null : suspensionEndMonth, (mask & 8) != 0 ? null : options,
                (mask & 16) != 0 ? FileStatus.NO_CONTENT : status, (mask & 32) != 0 ? null : unblocks,
                (mask & 64) != 0 ? null : effectiveDate);
    }

    public Cet() {
        // Mask 127 is 0x7F, all seven default bits, so every argument here is discarded. The
        // result has a 0.0 balance, null references and the NO_CONTENT status.
        this(0.0D, null, null, null, null, null, null, 127, null);
    }
}
