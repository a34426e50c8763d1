/*
 * Holds a talent summary sheet as read from JSON: a talent flag, the labeled date, business
 * expertise entries, behavior scores, a development capacity score and an overall opinion. Every
 * field is nullable except the primitive flag, and Gson reads that flag from the key
 * isTalentMidevio. The talent mapper's mapSummarySheet reformats the date, filters and converts
 * the expertise list, and copies the scores. It also turns the branch and customer opinions into
 * app-level opinions. Because the nested parts have value equality, equals here compares the whole
 * tree.
 */
package com.midevio.worker.evaluation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SummarySheet {

  @SerializedName("isTalentMidevio")
  private final boolean isTalent;

  /**
   * Kept as the raw server string. mapSummarySheet parses it with Utils.fromServerDate in format
   * DATE_4, writes it back in DATE_5 and leaves null as null.
   */
  @SerializedName("labeledDate")
  private final String labeledDate;

  /**
   * May be null as well as empty, and the mapper turns null into an empty list.
   */
  @SerializedName("businessExpertise")
  private final List<BusinessExpertise> businessExpertise;

  @SerializedName("professionalBehavior")
  private final ProfessionalBehavior professionalBehavior;

  /**
   * The mapper copies it unchanged into the growth potential score.
   */
  @SerializedName("developmentCapacityScore")
  private final Integer developmentCapacityScore;

  @SerializedName("overallOpinion")
  private final OverallOpinion overallOpinion;

  public SummarySheet(boolean isTalent,
      String labeledDate,
      List<BusinessExpertise> list,
      ProfessionalBehavior professionalBehavior,
      Integer developmentCapacityScore,
      OverallOpinion overallOpinion) {
    this.isTalent = isTalent;
    this.labeledDate = labeledDate;
    this.businessExpertise = list;
    this.professionalBehavior = professionalBehavior;
    this.developmentCapacityScore = developmentCapacityScore;
    this.overallOpinion = overallOpinion;
  }

  public final List<BusinessExpertise> getBusinessExpertise() {
    return this.businessExpertise;
  }

  public final Integer getDevelopmentCapacityScore() {
    return this.developmentCapacityScore;
  }

  public final String getLabeledDate() {
    return this.labeledDate;
  }

  public final OverallOpinion getOverallOpinion() {
    return this.overallOpinion;
  }

  public final ProfessionalBehavior getProfessionalBehavior() {
    return this.professionalBehavior;
  }

  public final boolean isTalent() {
    return this.isTalent;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with its default (false or null).
  public SummarySheet(boolean isTalent, String labeledDate, List<BusinessExpertise> list, ProfessionalBehavior professionalBehavior,
      Integer developmentCapacityScore, OverallOpinion overallOpinion, int mask, DefaultConstructorMarker marker) {
    // The overallOpinion test is written the other way round and keeps the argument when bit 0x20
    // is clear, which is the same rule the other five follow.
    this((mask & 1) != 0 ? false : isTalent, (mask & 2) != 0 ? null : labeledDate, (mask & 4) != 0 ? null : list,
        (mask & 8) != 0 ? null : professionalBehavior, (mask & 0x10) != 0 ? null : developmentCapacityScore,
        (mask & 0x20) == 0 ? overallOpinion : null);
  }

  public SummarySheet() {
    // Mask 63 is 0x3F, which sets all six bits, so the sheet starts with false and five nulls.
    this(false, null, null, null, null, null, 63, null);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SummarySheet) {
        SummarySheet other2 = (SummarySheet) other;
        // The expertise lists are compared with List.equals, element by element in order, and each
        // element is compared through BusinessExpertise.equals.
        if (this.isTalent == other2.isTalent && Intrinsics.areEqual(this.labeledDate, other2.labeledDate) && Intrinsics.areEqual(this.businessExpertise, other2.businessExpertise) && Intrinsics.areEqual(this.professionalBehavior, other2.professionalBehavior) && Intrinsics.areEqual(this.developmentCapacityScore, other2.developmentCapacityScore) && Intrinsics.areEqual(this.overallOpinion, other2.overallOpinion)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    boolean z = this.isTalent;
    // The flag adds 1 or 0, so with isTalent true and every other field null the hash is 31 to the
    // fifth power, 28629151.
    int i = z ? 1 : 0;
    String str = this.labeledDate;
    int result = ((i * 31) + (str != null ? str.hashCode() : 0)) * 31;
    List<BusinessExpertise> list = this.businessExpertise;
    int result2 = (result + (list != null ? list.hashCode() : 0)) * 31;
    ProfessionalBehavior professionalBehavior2 = this.professionalBehavior;
    int result3 = (result2 + (professionalBehavior2 != null ? professionalBehavior2.hashCode() : 0)) * 31;
    Integer num = this.developmentCapacityScore;
    int result4 = (result3 + (num != null ? num.hashCode() : 0)) * 31;
    OverallOpinion overallOpinion2 = this.overallOpinion;
    return result4 + (overallOpinion2 != null ? overallOpinion2.hashCode() : 0);
  }

  public String toString() {
    return "ESummarySheet(isTalentExample=" + this.isTalent + ", labeledDate=" + this.labeledDate + ", businessExpertise=" + this.businessExpertise + ", professionalBehavior=" + this.professionalBehavior + ", developmentCapacityScore=" + this.developmentCapacityScore + ", overallOpinion=" + this.overallOpinion + ")";
  }
}
