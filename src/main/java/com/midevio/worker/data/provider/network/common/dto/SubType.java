/*
 * Holds a sub-type label, a technical name and an ArrayList of UploadedTypeMetadata read from JSON
 * by Gson, exposed through getters only.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * No equals or hashCode is defined, so two instances are equal only when they are the same object,
 * unlike the other classes here.
 */
public final class SubType {
   @SerializedName("subTypeLabel")
   private final String subTypeLabel;
   @SerializedName("subTypeTechnicalName")
   private final String subTypeTechnicalName;
   @SerializedName("metadatas")
   private final ArrayList<UploadedTypeMetadata> metadatas;

   public SubType(String subTypeLabel, String subTypeTechnicalName, ArrayList<UploadedTypeMetadata> metadatas) {
      this.subTypeLabel = subTypeLabel;
      this.subTypeTechnicalName = subTypeTechnicalName;
      this.metadatas = metadatas;
   }

   /**
    * Returns the stored list itself, which may be null.
    */
   public final ArrayList<UploadedTypeMetadata> getMetadatas() {
      return this.metadatas;
   }

   public final String getSubTypeLabel() {
      return this.subTypeLabel;
   }

   public final String getSubTypeTechnicalName() {
      return this.subTypeTechnicalName;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public SubType(String subTypeLabel, String subTypeTechnicalName, ArrayList metadatas, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : subTypeLabel, (mask & 2) != 0 ? null : subTypeTechnicalName,
              (mask & 4) != 0 ? null : metadatas);
   }

   public SubType() {
      // 7 sets bits 1, 2 and 4, so all three fields start null.
      this(null, null, null, 7, null);
   }
}
