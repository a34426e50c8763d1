/*
 * Mutable holder for one file attached to a document: its display name, size, content Uri and MIME
 * type. The name is required and non-null, while the Uri and MIME type may be null. Equality and
 * hash code use all four fields, so calling a setter on an instance that already sits in a
 * hash-based set or map changes its hash.
 */
package com.midevio.worker.data.model;

import android.net.Uri;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attachment {
    private Uri fileUri;
    private double size;
    private String mimeType;
    private String name;

    public Attachment(String name, double size, Uri fileUri, String mimeType) {
        // Throws at once on a null name, so the name field is never null after any constructor or
        // the name setter runs.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.size = size;
        this.fileUri = fileUri;
        this.mimeType = mimeType;
    }

    public final Uri getFileUri() {
        return this.fileUri;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final double getSize() {
        return this.size;
    }

    public final void setFileUri(Uri uri) {
        this.fileUri = uri;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setName(String name) {
        // The same null check applies here, with "<set-?>" reported as the parameter name.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setSize(double size) {
        this.size = size;
    }

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so every field takes its default: name
     * "document_attachment_default_name", size 0.0, and a null Uri and MIME type.
     */
    public Attachment() {
        this((String) null, 0.0d, (Uri) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * Each set bit of the mask swaps one argument for its default: 1 is name, 2 is size, 4 is
     * fileUri and 8 is mimeType. For example, mask 6 keeps the given name and MIME type but uses
     * size 0.0 and a null Uri. The marker argument is not read.
     */
    public Attachment(String name, double size, Uri fileUri, String mimeType, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "document_attachment_default_name" : name, (i & 2) != 0 ? 0.0d : size, (i & 4) != 0 ? null : fileUri, (i & 8) != 0 ? null : mimeType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Attachment) {
                Attachment attachment = (Attachment) obj;
                // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This matches
                // the doubleToLongBits hashing below, so equal attachments always hash alike.
                if (Intrinsics.areEqual(this.name, attachment.name) && Double.compare(this.size, attachment.size) == 0 && Intrinsics.areEqual(this.fileUri, attachment.fileUri) && Intrinsics.areEqual(this.mimeType, attachment.mimeType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.size);
        // The size is folded into 32 bits by XOR-ing the high and low halves of its bit pattern,
        // the same way Double.hashCode does.
        int sizeHash = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        Uri uri = this.fileUri;
        int hashCode2 = (sizeHash + (uri != null ? uri.hashCode() : 0)) * 31;
        String mimeType = this.mimeType;
        if (mimeType != null) {
            i = mimeType.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "Attachment(name=" + this.name + ", size=" + this.size + ", fileUri=" + this.fileUri + ", mimeType=" + this.mimeType + ")";
    }
}
