/*
 * Holds a token response that Gson fills from JSON, where each @SerializedName maps a snake_case
 * key such as access_token onto one of eight string fields. Equality, hashing and the text form
 * all cover every field, so two responses match only when all eight values match. Only the access
 * token can be read from outside, through its getter.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResponse {
   /**
    * No constructor or setter assigns these fields, so they hold whatever Gson fills in and stay
    * null otherwise.
    */
   @SerializedName("access_token")
   private String accessToken;
   @SerializedName("refresh_token")
   private String refreshToken;
   @SerializedName("signature")
   private String signature;
   @SerializedName("scope")
   private String scope;
   @SerializedName("instance_url")
   private String instanceUrl;
   @SerializedName("id")
   private String id;
   @SerializedName("token_type")
   private String tokenType;
   @SerializedName("issued_at")
   private String issuedAt;

   /**
    * Returns null when the JSON had no access_token key or the instance was never filled.
    */
   public final String getAccessToken() {
      return this.accessToken;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessTokenResponse)) {
         return false;
      } else {
         AccessTokenResponse that = (AccessTokenResponse)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
         // value, so a missing field only matches another missing field.
         if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signature, that.signature)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scope, that.scope)) {
            return false;
         } else if (!Intrinsics.areEqual(this.instanceUrl, that.instanceUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tokenType, that.tokenType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.issuedAt, that.issuedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.accessToken;
      // issuedAtHash starts at zero, so a null issuedAt needs no else branch; the other fields get
      // the same zero through explicit branches.
      int issuedAtHash = 0;
      int accessTokenHash;
      if (value != null) {
         accessTokenHash = value.hashCode();
      } else {
         accessTokenHash = 0;
      }

      value = this.refreshToken;
      int refreshTokenHash;
      if (value != null) {
         refreshTokenHash = value.hashCode();
      } else {
         refreshTokenHash = 0;
      }

      value = this.signature;
      int signatureHash;
      if (value != null) {
         signatureHash = value.hashCode();
      } else {
         signatureHash = 0;
      }

      value = this.scope;
      int scopeHash;
      if (value != null) {
         scopeHash = value.hashCode();
      } else {
         scopeHash = 0;
      }

      value = this.instanceUrl;
      int instanceUrlHash;
      if (value != null) {
         instanceUrlHash = value.hashCode();
      } else {
         instanceUrlHash = 0;
      }

      value = this.id;
      int idHash;
      if (value != null) {
         idHash = value.hashCode();
      } else {
         idHash = 0;
      }

      value = this.tokenType;
      int tokenTypeHash;
      if (value != null) {
         tokenTypeHash = value.hashCode();
      } else {
         tokenTypeHash = 0;
      }

      value = this.issuedAt;
      if (value != null) {
         issuedAtHash = value.hashCode();
      }

      // Folds the eight hashes in field order with multiplier 31, letting int overflow wrap
      // silently. With only accessToken set to a string whose hash is h and the rest null, the
      // result is h times 31 to the seventh power, wrapped to 32 bits.
      return ((((((accessTokenHash * 31 + refreshTokenHash) * 31 + signatureHash) * 31 + scopeHash) * 31 + instanceUrlHash) * 31 + idHash) * 31 + tokenTypeHash) * 31 + issuedAtHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text starts with the label EOAuth rather than the class name, so anything that
      // searches logs for this object must match that label.
      builder.append("EOAuth(accessToken=");
      builder.append(this.accessToken);
      builder.append(", refreshToken=");
      builder.append(this.refreshToken);
      builder.append(", signature=");
      builder.append(this.signature);
      builder.append(", scope=");
      builder.append(this.scope);
      builder.append(", instanceUrl=");
      builder.append(this.instanceUrl);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", tokenType=");
      builder.append(this.tokenType);
      builder.append(", issuedAt=");
      builder.append(this.issuedAt);
      builder.append(")");
      return builder.toString();
   }
}
