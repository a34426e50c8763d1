/*
 * Carries two professional-behavior scores from JSON, one from the branch and one from the
 * customer, each nullable, with value-based equality. The talent mapper copies branchScore into
 * the agency score and customerScore into the client score. It passes null for both when the whole
 * object is absent.
 */
package com.midevio.worker.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfessionalBehavior {

  @SerializedName("branchScore")
  private final Integer branchScore;

  @SerializedName("customerScore")
  private final Integer customerScore;

  public ProfessionalBehavior(Integer branchScore,
      Integer customerScore) {
    this.branchScore = branchScore;
    this.customerScore = customerScore;
  }

  public final Integer getBranchScore() {
    return this.branchScore;
  }

  public final Integer getCustomerScore() {
    return this.customerScore;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with null.
  public ProfessionalBehavior(Integer branchScore, Integer customerScore, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : branchScore, (mask & 2) != 0 ? null : customerScore);
  }

  public ProfessionalBehavior() {
    // Mask 3 covers bits 1 and 2, so both scores become null.
    this(null, null, 3, null);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ProfessionalBehavior) {
        ProfessionalBehavior other2 = (ProfessionalBehavior) other;
        if (Intrinsics.areEqual(this.branchScore, other2.branchScore) && Intrinsics.areEqual(this.customerScore, other2.customerScore)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    Integer num = this.branchScore;
    // With branchScore 4 and customerScore 7 the hash is 4*31 + 7 = 131.
    int result = (num != null ? num.hashCode() : 0) * 31;
    Integer num2 = this.customerScore;
    return result + (num2 != null ? num2.hashCode() : 0);
  }

  public String toString() {
    // The text labels the scores agencyScore and clientScore rather than by their field or JSON
    // names.
    return "EProfessionalBehavior(agencyScore=" + this.branchScore + ", clientScore=" + this.customerScore + ")";
  }
}
