/*
 * Holds one opinion summary from JSON: a score, a recommendation count and a total answer count,
 * which Gson binds under the same key names. Equality and hashing are by value. The fields are not
 * final, but the class exposes only getters. OverallOpinion holds up to three of these, one for
 * each source.
 */
package com.midevio.worker.evaluation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Opinion {

  @SerializedName("score")
  private Integer score;

  @SerializedName("recommendationNumber")
  private Integer recommendationNumber;

  @SerializedName("totalAnswerNumber")
  private Integer totalAnswerNumber;

  public Opinion(Integer score,
      Integer recommendationNumber,
      Integer totalAnswerNumber) {
    this.score = score;
    this.recommendationNumber = recommendationNumber;
    this.totalAnswerNumber = totalAnswerNumber;
  }

  public final Integer getRecommendationNumber() {
    return this.recommendationNumber;
  }

  public final Integer getScore() {
    return this.score;
  }

  public final Integer getTotalAnswerNumber() {
    return this.totalAnswerNumber;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with null.
  public Opinion(Integer score, Integer recommendationNumber, Integer totalAnswerNumber, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : score, (mask & 2) != 0 ? null : recommendationNumber, (mask & 4) != 0 ? null : totalAnswerNumber);
  }

  public Opinion() {
    // Mask 7 sets all three bits, so the no-argument form yields an opinion with every count null.
    this(null, null, null, 7, null);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Opinion) {
        Opinion other2 = (Opinion) other;
        // All three counts must match for equality, and two nulls in the same field count as
        // equal.
        if (Intrinsics.areEqual(this.score, other2.score) && Intrinsics.areEqual(this.recommendationNumber, other2.recommendationNumber) && Intrinsics.areEqual(this.totalAnswerNumber, other2.totalAnswerNumber)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    Integer num = this.score;
    // Each field is folded in as hash*31 + field hash, with null as 0, so score 2,
    // recommendationNumber 1 and totalAnswerNumber 3 give (2*31 + 1)*31 + 3 = 1956.
    int result = (num != null ? num.hashCode() : 0) * 31;
    Integer num2 = this.recommendationNumber;
    int result2 = (result + (num2 != null ? num2.hashCode() : 0)) * 31;
    Integer num3 = this.totalAnswerNumber;
    return result2 + (num3 != null ? num3.hashCode() : 0);
  }

  public String toString() {
    return "EOpinion(score=" + this.score + ", recommendationNumber=" + this.recommendationNumber + ", totalAnswerNumber=" + this.totalAnswerNumber + ")";
  }
}
