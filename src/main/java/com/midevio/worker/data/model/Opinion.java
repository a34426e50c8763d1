/*
 * Holds three counts (a score, a number of recommendations and a total number of answers) as a
 * value object with no setters, value equality, hashing and a text form. The no-arg constructor
 * gives all zeros.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Opinion {
    private int score;
    private int recommendationNumber;
    private int totalAnswerNumber;

    public Opinion() {
        this(0, 0, 0, 7, null);
    }

    public final int getRecommendationNumber() {
        return this.recommendationNumber;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getTotalAnswerNumber() {
        return this.totalAnswerNumber;
    }

    /**
     * Nothing is validated: recommendationNumber is not checked against totalAnswerNumber, and
     * negative values are kept as given.
     */
    public Opinion(int score, int recommendationNumber, int totalAnswerNumber) {
        this.score = score;
        this.recommendationNumber = recommendationNumber;
        this.totalAnswerNumber = totalAnswerNumber;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default.
    public Opinion(int score, int recommendationNumber, int totalAnswerNumber, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : score, (mask & 2) != 0 ? 0 : recommendationNumber,
                (mask & 4) != 0 ? 0 : totalAnswerNumber);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Opinion) {
                Opinion opinion = (Opinion) other;
                if (this.score == opinion.score && this.recommendationNumber == opinion.recommendationNumber
                        && this.totalAnswerNumber == opinion.totalAnswerNumber) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial over the three ints: score 4, recommendations 0 and answers 1 give
        // (4·31 + 0)·31 + 1 = 3845. Different triples can collide; for example, (0, 31, 0) and (1,
        // 0, 0) both give 961.
        return (this.score * 31 + this.recommendationNumber) * 31 + this.totalAnswerNumber;
    }

    @Override
    public String toString() {
        return "Opinion(score=" + this.score + ", recommendationNumber=" + this.recommendationNumber
                + ", totalAnswerNumber=" + this.totalAnswerNumber + ")";
    }
}
