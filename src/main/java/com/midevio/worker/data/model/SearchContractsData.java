/*
 * Result of a contract search: the matching contracts plus a count of unsigned ones. The count is
 * passed in, not worked out from the list, so keeping the two consistent is up to the caller. The
 * list is kept by reference, and equality and hash code cover both fields.
 */
package com.midevio.worker.data.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchContractsData {
    private ArrayList<DataModel> contracts;
    private int notSignedCount;

    public SearchContractsData(int notSignedCount, ArrayList<DataModel> contracts) {
        // Throws on a null list, so getContracts never returns null for an instance built here.
        Intrinsics.checkParameterIsNotNull(contracts, "contracts");
        this.notSignedCount = notSignedCount;
        this.contracts = contracts;
    }

    public final ArrayList<DataModel> getContracts() {
        return this.contracts;
    }

    public final int getNotSignedCount() {
        return this.notSignedCount;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchContractsData) {
                SearchContractsData searchContractsData = (SearchContractsData) obj;
                if (this.notSignedCount == searchContractsData.notSignedCount && Intrinsics.areEqual(this.contracts, searchContractsData.contracts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash is count * 31 + listHash. For example, a count of 2 with an empty list (hash 1) gives
     * 63.
     */
    public int hashCode() {
        int i = this.notSignedCount * 31;
        ArrayList<DataModel> contracts = this.contracts;
        return i + (contracts != null ? contracts.hashCode() : 0);
    }

    public String toString() {
        return "SearchContractsData(notSignedCount=" + this.notSignedCount + ", contracts=" + this.contracts + ")";
    }
}
