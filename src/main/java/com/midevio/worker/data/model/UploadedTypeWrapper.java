/*
 * Bundles a list of uploaded type families with a list of transcos. Only the transcos list can be
 * replaced after construction. Equality and hashing follow List.equals and List.hashCode, so two
 * wrappers match only when both lists hold equal elements in the same order.
 */
package com.midevio.worker.data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final public class UploadedTypeWrapper {
    private List<UploadedTypeFamily> uploadedTypeFamilies;
    private List<UploadedTypeTransco> transcos;

    public UploadedTypeWrapper() {
        this(null, null);
    }

    /**
     * Both lists are stored by reference and the getters return those same objects. Changes made
     * through them therefore show up in this wrapper's equality and hash.
     */
    public UploadedTypeWrapper(List<UploadedTypeFamily> uploadedTypeFamilies, List<UploadedTypeTransco> transcos) {
        this.uploadedTypeFamilies = uploadedTypeFamilies;
        this.transcos = transcos;
    }

    public List<UploadedTypeFamily> getUploadedTypeFamilies() {
        return this.uploadedTypeFamilies;
    }

    public List<UploadedTypeTransco> getTranscos() {
        return this.transcos;
    }

    public void setTranscos(List<UploadedTypeTransco> transcos) {
        this.transcos = transcos;
    }

    @Override
    public String toString() {
        return "UploadedTypeWrapper(uploadedTypeFamilies=" + this.uploadedTypeFamilies + ", transcos=" + this.transcos + ")";
    }

    @Override
    public int hashCode() {
        // A null list adds 0. Two empty lists give 1*31 + 1 = 32, because an empty List hashes to
        // 1.
        List list = this.uploadedTypeFamilies;
        int result = list != null ? list.hashCode() : 0;
        list = this.transcos;
        result = result * 31 + (list != null ? list.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadedTypeWrapper) {
                UploadedTypeWrapper that = (UploadedTypeWrapper)other;
                if (Intrinsics.areEqual(this.uploadedTypeFamilies, that.uploadedTypeFamilies) && Intrinsics.areEqual(this.transcos, that.transcos)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
