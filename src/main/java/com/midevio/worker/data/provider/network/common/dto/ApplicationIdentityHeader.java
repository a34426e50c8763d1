/*
 * Describes the running app and device as seven optional strings that Gson writes under short JSON
 * keys, for example leadId under id and appCode under build. Callers either pass all seven values
 * to the full constructor or use the no-argument one. The no-argument constructor routes through
 * the masked constructor with every bit set, so all fields start null. Equality and hashing
 * compare all seven fields, with null counting as a value.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationIdentityHeader {
   @SerializedName("deviceId")
   private String deviceId;
   @SerializedName("id")
   private String leadId;
   @SerializedName("appVer")
   private String appVersion;
   @SerializedName("build")
   private String appCode;
   @SerializedName("os")
   private String osVersion;
   @SerializedName("device")
   private String device;
   @SerializedName("profile")
   private String profile;

   /**
    * Stores each argument as given, with no null checks or trimming.
    */
   public ApplicationIdentityHeader(String deviceId, String leadId, String appVersion, String appCode, String osVersion, String device, String profile) {
      this.deviceId = deviceId;
      this.leadId = leadId;
      this.appVersion = appVersion;
      this.appCode = appCode;
      this.osVersion = osVersion;
      this.device = device;
      this.profile = profile;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public ApplicationIdentityHeader(String deviceId, String leadId, String appVersion, String appCode, String osVersion, String device, String profile, int mask, DefaultConstructorMarker marker) {
      // Bit values run 1, 2, 4 up to 64 in parameter order, and every default here is null, so a
      // masked argument is simply discarded.
      this((mask & 1) != 0 ? null : deviceId, (mask & 2) != 0 ? null : leadId, (mask & 4) != 0 ? null : appVersion,
              (mask & 8) != 0 ? null : appCode, (mask & 16) != 0 ? null : osVersion, (mask & 32) != 0 ? null : device,
              (mask & 64) != 0 ? null : profile);
   }

   public ApplicationIdentityHeader() {
      // 127 is 1+2+4+8+16+32+64, the seven bits for all seven parameters, so every field is set to
      // null regardless of the arguments passed.
      this(null, null, null, null, null, null, null, 127, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApplicationIdentityHeader)) {
         return false;
      } else {
         ApplicationIdentityHeader that = (ApplicationIdentityHeader)other;
         // Comparison stops at the first differing field; two default instances are equal because
         // areEqual counts two nulls as equal.
         if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leadId, that.leadId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appCode, that.appCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.profile, that.profile);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.deviceId;
      int profileHash = 0;
      int deviceIdHash;
      if (value != null) {
         deviceIdHash = value.hashCode();
      } else {
         deviceIdHash = 0;
      }

      value = this.leadId;
      int leadIdHash;
      if (value != null) {
         leadIdHash = value.hashCode();
      } else {
         leadIdHash = 0;
      }

      value = this.appVersion;
      int appVersionHash;
      if (value != null) {
         appVersionHash = value.hashCode();
      } else {
         appVersionHash = 0;
      }

      value = this.appCode;
      int appCodeHash;
      if (value != null) {
         appCodeHash = value.hashCode();
      } else {
         appCodeHash = 0;
      }

      value = this.osVersion;
      int osVersionHash;
      if (value != null) {
         osVersionHash = value.hashCode();
      } else {
         osVersionHash = 0;
      }

      value = this.device;
      int deviceHash;
      if (value != null) {
         deviceHash = value.hashCode();
      } else {
         deviceHash = 0;
      }

      value = this.profile;
      if (value != null) {
         profileHash = value.hashCode();
      }

      // Combines the seven hashes in declaration order with multiplier 31; a default instance
      // hashes to zero since every part is zero.
      return (((((deviceIdHash * 31 + leadIdHash) * 31 + appVersionHash) * 31 + appCodeHash) * 31 + osVersionHash) * 31 + deviceHash) * 31 + profileHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EApplicationIdentityHeader, which differs from the class name.
      builder.append("EApplicationIdentityHeader(deviceId=");
      builder.append(this.deviceId);
      builder.append(", leadId=");
      builder.append(this.leadId);
      builder.append(", appVersion=");
      builder.append(this.appVersion);
      builder.append(", appCode=");
      builder.append(this.appCode);
      builder.append(", osVersion=");
      builder.append(this.osVersion);
      builder.append(", device=");
      builder.append(this.device);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(")");
      return builder.toString();
   }
}
