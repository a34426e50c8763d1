/*
 * Holds one business-expertise entry read from JSON, and Gson binds the keys orderNum, jobTitle
 * and score to the fields of the same names. Any field may be null, and entries are compared by
 * value. The talent mapper's mapExpertises drops entries missing any of the three and builds the
 * app's BusinessExpertise from job title and score; it checks orderNum but does not copy it.
 */
package com.midevio.worker.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessExpertise {

  @SerializedName("orderNum")
  private final Integer orderNum;

  @SerializedName("jobTitle")
  private final String jobTitle;

  @SerializedName("score")
  private final Integer score;

  public BusinessExpertise(Integer orderNum,
      String jobTitle,
      Integer score) {
    this.orderNum = orderNum;
    this.jobTitle = jobTitle;
    this.score = score;
  }

  public final String getJobTitle() {
    return this.jobTitle;
  }

  public final Integer getOrderNum() {
    return this.orderNum;
  }

  public final Integer getScore() {
    return this.score;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with null.
  public BusinessExpertise(Integer orderNum, String jobTitle, Integer score, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : orderNum, (mask & 2) != 0 ? null : jobTitle, (mask & 4) != 0 ? null : score);
  }

  public BusinessExpertise() {
    // Mask 7 is bits 1, 2 and 4 together, so all three fields end up null.
    this(null, null, null, 7, null);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BusinessExpertise) {
        BusinessExpertise other2 = (BusinessExpertise) other;
        // Fields are compared in declaration order through Intrinsics.areEqual, where a null field
        // matches only another null.
        if (Intrinsics.areEqual(this.orderNum, other2.orderNum) && Intrinsics.areEqual(this.jobTitle, other2.jobTitle) && Intrinsics.areEqual(this.score, other2.score)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    Integer num = this.orderNum;
    // Null fields count as 0, so with orderNum null, jobTitle null and score 5 the result is (0*31
    // + 0)*31 + 5 = 5.
    int result = (num != null ? num.hashCode() : 0) * 31;
    String str = this.jobTitle;
    int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
    Integer num2 = this.score;
    return result2 + (num2 != null ? num2.hashCode() : 0);
  }

  public String toString() {
    return "EBusinessExpertise(orderNum=" + this.orderNum + ", jobTitle=" + this.jobTitle + ", score=" + this.score + ")";
  }
}
