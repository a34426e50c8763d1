/*
 * Pairs an UploadedTypeTransco with a Document and an optional required message, all nullable,
 * with equality, hashing and toString over the three fields in that order. transco and
 * requiredMessage are not final but have no setters, so their values are fixed once constructed.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedDocument {
    private final Document document;
    private String requiredMessage;
    private UploadedTypeTransco transco;

    public UploadedDocument(UploadedTypeTransco transco, Document document, String requiredMessage) {
        this.transco = transco;
        this.document = document;
        this.requiredMessage = requiredMessage;
    }

    // Each bit set in mask replaces the matching argument with null.
    public UploadedDocument(UploadedTypeTransco transco, Document document, String requiredMessage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 map to transco, document and requiredMessage. For example, mask 2 nulls
        // only document.
        this((mask & 1) != 0 ? null : transco, (mask & 2) != 0 ? null : document, (mask & 4) != 0 ? null : requiredMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UploadedDocument) {
                UploadedDocument uploadedDocument = (UploadedDocument) obj;
                // All three fields must match, with two nulls counting as equal.
                if (Intrinsics.areEqual(this.transco, uploadedDocument.transco) && Intrinsics.areEqual(this.document, uploadedDocument.document) && Intrinsics.areEqual(this.requiredMessage, uploadedDocument.requiredMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Document getDocument() {
        return this.document;
    }

    public final String getRequiredMessage() {
        return this.requiredMessage;
    }

    public final UploadedTypeTransco getTransco() {
        return this.transco;
    }

    @Override
    public int hashCode() {
        UploadedTypeTransco transco = this.transco;
        int requiredMessageHash = 0;
        // Uses the 31-multiplier polynomial. With all three fields null, every step adds 0, so the
        // hash is 0.
        int transcoHash = (transco != null ? transco.hashCode() : 0) * 31;
        Document document = this.document;
        int documentHash = (transcoHash + (document != null ? document.hashCode() : 0)) * 31;
        String requiredMessage = this.requiredMessage;
        if (requiredMessage != null) {
            requiredMessageHash = requiredMessage.hashCode();
        }
        return documentHash + requiredMessageHash;
    }

    @Override
    public String toString() {
        return "UploadedDocument(transco=" + this.transco + ", document=" + this.document + ", requiredMessage=" + this.requiredMessage + ")";
    }

    public UploadedDocument() {
        // Mask 7 sets all three bits, so every field is null, the same as passing three nulls to
        // the main constructor.
        this(null, null, null, 7, null);
    }
}
