/*
 * Carries two nullable counts, time records to submit and contracts to sign, plus two worker
 * flags, with equality, hashing and toString over all four fields in constructor order.
 * toSignContractsCount is not final, but nothing here reassigns it. isCDI has no getter, so it is
 * seen only through equals, hashCode and toString.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeData {
    private final boolean isCDI;
    private final boolean isTempWorker;
    private Integer toSignContractsCount;
    private final Integer toSubmitTimeRecordsCount;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: both counts null and
     * both flags false.
     */
    public HomeData() {
        this(null, false, false, null, 15, null);
    }

    /**
     * Stores arguments as given. A null count is kept distinct from 0, since equals treats them as
     * different.
     */
    public HomeData(Integer toSubmitTimeRecordsCount, boolean isTempWorker, boolean isCDI, Integer toSignContractsCount) {
        this.toSubmitTimeRecordsCount = toSubmitTimeRecordsCount;
        this.isTempWorker = isTempWorker;
        this.isCDI = isCDI;
        this.toSignContractsCount = toSignContractsCount;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public HomeData(Integer toSubmitTimeRecordsCount, boolean isTempWorker, boolean isCDI, Integer toSignContractsCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : toSubmitTimeRecordsCount, (mask & 2) != 0 ? false : isTempWorker, (mask & 4) != 0 ? false : isCDI, (mask & 8) != 0 ? null : toSignContractsCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeData) {
                HomeData homeData = (HomeData) obj;
                // Checks run in field order and return false at the first mismatch; two null
                // counts are equal.
                if (Intrinsics.areEqual(this.toSubmitTimeRecordsCount, homeData.toSubmitTimeRecordsCount)) {
                    if (this.isTempWorker == homeData.isTempWorker) {
                        if (!(this.isCDI == homeData.isCDI) || !Intrinsics.areEqual(this.toSignContractsCount, homeData.toSignContractsCount)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final Integer getToSignContractsCount() {
        return this.toSignContractsCount;
    }

    public final Integer getToSubmitTimeRecordsCount() {
        return this.toSubmitTimeRecordsCount;
    }

    @Override
    public int hashCode() {
        Integer toSubmitTimeRecordsCount = this.toSubmitTimeRecordsCount;
        int toSignContractsCountHash = 0;
        // Example: counts 2 and null, isTempWorker true and isCDI false give ((2 * 31 + 1) * 31 +
        // 0) * 31 + 0 = 60543.
        int toSubmitHash = (toSubmitTimeRecordsCount != null ? toSubmitTimeRecordsCount.hashCode() : 0) * 31;
        boolean isTempWorker = this.isTempWorker;
        int tempWorkerHash = (toSubmitHash + (isTempWorker ? 1 : 0)) * 31;
        boolean isCDI = this.isCDI;
        int cdiHash = (tempWorkerHash + (isCDI ? 1 : 0)) * 31;
        Integer toSignContractsCount = this.toSignContractsCount;
        if (toSignContractsCount != null) {
            toSignContractsCountHash = toSignContractsCount.hashCode();
        }
        // The last field is added without a trailing multiply, contributing 0 when null.
        return cdiHash + toSignContractsCountHash;
    }

    public final boolean isTempWorker() {
        return this.isTempWorker;
    }

    @Override
    public String toString() {
        return "HomeData(toSubmitTimeRecordsCount=" + this.toSubmitTimeRecordsCount + ", isTempWorker=" + this.isTempWorker + ", isCDI=" + this.isCDI + ", toSignContractsCount=" + this.toSignContractsCount + ")";
    }
}
