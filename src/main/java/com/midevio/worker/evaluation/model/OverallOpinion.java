/*
 * Groups the opinion summaries that JSON gives under branch, customer and associate, and each of
 * them is a nullable Opinion. Only branch and customer have getters, and the talent mapper reads
 * those two into the branch and client opinions. In this class associate is read only by equals,
 * hashCode and toString.
 */
package com.midevio.worker.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverallOpinion {

  @SerializedName("branch")
  private final Opinion branch;

  @SerializedName("customer")
  private final Opinion customer;

  @SerializedName("associate")
  private final Opinion associate;

  public OverallOpinion(Opinion branch,
      Opinion customer,
      Opinion associate) {
    this.branch = branch;
    this.customer = customer;
    this.associate = associate;
  }

  public final Opinion getBranch() {
    return this.branch;
  }

  public final Opinion getCustomer() {
    return this.customer;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with null.
  public OverallOpinion(Opinion branch, Opinion customer, Opinion associate, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : branch, (mask & 2) != 0 ? null : customer, (mask & 4) != 0 ? null : associate);
  }

  public OverallOpinion() {
    // Mask 7 nulls all three parts.
    this(null, null, null, 7, null);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OverallOpinion) {
        OverallOpinion other2 = (OverallOpinion) other;
        // Equality is deep: each part is compared with Opinion.equals, so two instances built
        // separately from equal opinions match.
        if (Intrinsics.areEqual(this.branch, other2.branch) && Intrinsics.areEqual(this.customer, other2.customer) && Intrinsics.areEqual(this.associate, other2.associate)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    Opinion opinion = this.branch;
    // Each part's hash comes from Opinion.hashCode, with null counted as 0, and is folded as
    // hash*31 + next in the order branch, customer, associate.
    int result = (opinion != null ? opinion.hashCode() : 0) * 31;
    Opinion opinion2 = this.customer;
    int result2 = (result + (opinion2 != null ? opinion2.hashCode() : 0)) * 31;
    Opinion opinion3 = this.associate;
    return result2 + (opinion3 != null ? opinion3.hashCode() : 0);
  }

  public String toString() {
    // The labels read branchOpinion, customerOpinion and associateOpinion, while the JSON keys are
    // branch, customer and associate.
    return "EOverallOpinion(branchOpinion=" + this.branch + ", customerOpinion=" + this.customer + ", associateOpinion=" + this.associate + ")";
  }
}
