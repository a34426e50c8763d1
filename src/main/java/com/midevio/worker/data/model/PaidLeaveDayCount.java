/*
 * Holds a paid-leave day count together with a message code and a message label. Equality and
 * hashing cover all three fields. The no-argument constructor passes mask 7 to the mask
 * constructor, which gives a count of 0.0 and two null strings.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaidLeaveDayCount {
    private double dayCount;
    private String messageCode;
    private String messageLabel;

    public PaidLeaveDayCount(double dayCount, String messageCode, String messageLabel) {
        this.dayCount = dayCount;
        this.messageCode = messageCode;
        this.messageLabel = messageLabel;
    }

    public final double getDayCount() {
        return dayCount;
    }

    public final String getMessageCode() {
        return messageCode;
    }

    public final String getMessageLabel() {
        return messageLabel;
    }

    // Each bit of mask set means the matching argument takes its default value
    public PaidLeaveDayCount(double dayCount, String messageCode, String messageLabel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0.0 : dayCount, (mask & 2) != 0 ? null : messageCode, (mask & 4) != 0 ? null : messageLabel);
    }

    public PaidLeaveDayCount() {
        this(0.0, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaidLeaveDayCount) {
                PaidLeaveDayCount count = (PaidLeaveDayCount) other;
                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches Double.equals and keeps equals consistent with the bit-based
                // hash below.
                if (Double.compare(dayCount, count.dayCount) == 0 && Intrinsics.areEqual(messageCode, count.messageCode)
                        && Intrinsics.areEqual(messageLabel, count.messageLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The day count is hashed from its raw bit pattern, with the high 32 bits folded into the
        // low 32 as Double.hashCode does.
        long bits = Double.doubleToLongBits(dayCount);
        String messageCode = this.messageCode;
        // Example: a count of 0.0 with both strings null gives bits 0, so the hash is (0*31 +
        // 0)*31 + 0 = 0.
        int result = ((int) (bits ^ bits >>> 32) * 31 + (messageCode != null ? messageCode.hashCode() : 0)) * 31;
        String messageLabel = this.messageLabel;
        return result + (messageLabel != null ? messageLabel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaidLeaveDayCount(dayCount=" + dayCount + ", messageCode=" + messageCode + ", messageLabel=" + messageLabel + ")";
    }
}
