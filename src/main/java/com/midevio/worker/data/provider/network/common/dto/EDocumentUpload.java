/*
 * Carries an upload request as JSON: buId, first and last name, a list of files and one metadata
 * object, each mapped by Gson through its @SerializedName key. After construction, setBuId is the
 * only way the shown code changes a field. equals and hashCode reach into the nested
 * EDocumentUploadFile and EDocumentUploadMeta values, so those classes' own equals and hashCode
 * decide the result.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EDocumentUpload {
    @SerializedName("buId")
    private String buId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("files")
    private List<EDocumentUploadFile> files;
    @SerializedName("metas")
    private EDocumentUploadMeta metas;

    /**
     * The files list is stored by reference, not copied. Later changes the caller makes to that
     * list therefore show up in this object, including in equals and hashCode.
     */
    public EDocumentUpload(String buId, String firstName, String lastName, List<EDocumentUploadFile> files, EDocumentUploadMeta metas) {
        this.buId = buId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.files = files;
        this.metas = metas;
    }

    /**
     * @see EDocumentUpload#EDocumentUpload(String, String, String, List, EDocumentUploadMeta)
     */
    public EDocumentUpload() {
        // All five fields start null; this no-argument form lets Gson create the object before
        // filling it.
        this(null, null, null, null, null);
    }

    public final void setBuId(String buId) {
        this.buId = buId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EDocumentUpload)) return false;
        return (
            Intrinsics.areEqual(this.buId, ((EDocumentUpload) other).buId) &&
            Intrinsics.areEqual(this.firstName, ((EDocumentUpload) other).firstName) &&
            Intrinsics.areEqual(this.lastName, ((EDocumentUpload) other).lastName) &&
            Intrinsics.areEqual(this.files, ((EDocumentUpload) other).files) &&
            Intrinsics.areEqual(this.metas, ((EDocumentUpload) other).metas)
        );
    }

    @Override
    public int hashCode() {
        var result = (this.buId != null ? this.buId.hashCode() : 0);
        result = (31 * result) + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = (31 * result) + (this.lastName != null ? this.lastName.hashCode() : 0);
        // List hashCode combines its element hashes in order, so the same files in a different
        // order usually give a different result.
        result = (31 * result) + (this.files != null ? this.files.hashCode() : 0);
        result = (31 * result) + (this.metas != null ? this.metas.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EDocumentUpload(buId=" + this.buId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", files=" + this.files + ", metas=" + this.metas + ")";
    }
}
