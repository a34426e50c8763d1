/*
 * Pairs a job title with an integer score as a value object whose equality, hash and text form
 * cover both fields. The no-arg constructor leaves the title null and the score 0.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessExpertise {
    private String jobTitle;
    private int score;

    public BusinessExpertise() {
        // Mask 3 sets both default bits, so the placeholders are discarded and the object starts
        // with a null title and a score of 0.
        this(null, 0, 3, null);
    }

    public final String getJobTitle() {
        return this.jobTitle;
    }

    public final int getScore() {
        return this.score;
    }

    public BusinessExpertise(String jobTitle, int score) {
        this.jobTitle = jobTitle;
        this.score = score;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public BusinessExpertise(String jobTitle, int score, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : jobTitle, (mask & 2) != 0 ? 0 : score);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BusinessExpertise) {
                BusinessExpertise expertise = (BusinessExpertise) other;
                if (Intrinsics.areEqual(this.jobTitle, expertise.jobTitle) && this.score == expertise.score) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null title counts as 0, so a null title with score 7 hashes to 7. Both equals and
        // hashCode use the same two fields, so equal objects hash alike.
        return (this.jobTitle != null ? this.jobTitle.hashCode() : 0) * 31 + this.score;
    }

    @Override
    public String toString() {
        return "BusinessExpertise(jobTitle=" + this.jobTitle + ", score=" + this.score + ")";
    }
}
