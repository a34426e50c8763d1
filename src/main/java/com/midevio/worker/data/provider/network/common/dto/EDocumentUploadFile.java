/*
 * Pairs a file name with its content as two JSON string fields for upload, with value-based
 * equals, hashCode and toString over both.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EDocumentUploadFile {
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("content")
    private String content;

    public EDocumentUploadFile(String fileName, String content) {
        this.fileName = fileName;
        this.content = content;
    }

    public EDocumentUploadFile() {
        this(null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EDocumentUploadFile)) return false;
        return (
            Intrinsics.areEqual(this.fileName, ((EDocumentUploadFile) other).fileName) &&
            Intrinsics.areEqual(this.content, ((EDocumentUploadFile) other).content)
        );
    }

    @Override
    public int hashCode() {
        // For example, fileName "a" with null content gives 97 for "a", then 31 * 97 + 0 = 3007.
        var result = (this.fileName != null ? this.fileName.hashCode() : 0);
        result = (31 * result) + (this.content != null ? this.content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Content is written out in full, so a large file makes a long string.
        return "EDocumentUploadFile(fileName=" + this.fileName + ", content=" + this.content + ")";
    }
}
