/*
 * Carries a file name and a file value as two strings for a CV upload, written by Gson under
 * fileName and file, with value equality over both fields.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadCv {
   @SerializedName("fileName")
   private String fileName;
   /**
    * file has no getter; only Gson and this class's equals, hashCode and toString read it.
    */
   @SerializedName("file")
   private String file;

   public UploadCv(String fileName, String file) {
      this.fileName = fileName;
      this.file = file;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public UploadCv(String fileName, String file, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : fileName, (mask & 2) != 0 ? null : file);
   }

   public UploadCv() {
      // 3 sets bits 1 and 2, so both fields start null.
      this(null, null, 3, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadCv)) {
         return false;
      } else {
         UploadCv that = (UploadCv)other;
         if (!Intrinsics.areEqual(this.fileName, that.fileName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.file, that.file);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.fileName;
      // A byte zero, widened to int, serves as the default hash for a null file.
      byte defaultHash = 0;
      int fileNameHash;
      if (value != null) {
         fileNameHash = value.hashCode();
      } else {
         fileNameHash = 0;
      }

      value = this.file;
      int fileHash = defaultHash;
      if (value != null) {
         fileHash = value.hashCode();
      }

      // With fileName null and file hashing to h, the result is h; with both null, it is zero.
      return fileNameHash * 31 + fileHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EUploadCV.
      builder.append("EUploadCV(fileName=");
      builder.append(this.fileName);
      builder.append(", file=");
      builder.append(this.file);
      builder.append(")");
      return builder.toString();
   }
}
