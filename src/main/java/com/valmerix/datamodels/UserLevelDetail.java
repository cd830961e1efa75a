/*
 * Holds the user's level and the counts behind its points as plain ints with getters only, plus a
 * wallet balance kept as a boxed Double with its currency. The Double keeps a missing balance
 * apart from zero, while the int counts read 0 when unset.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The user's learning level and the points behind it (getUserLevelDetails).
 */
public class UserLevelDetail {
    private int userLevel;
    /**
     * The total is taken as received; it is not summed here from the base, bonus and upvote
     * points.
     */
    private int totalPoints;
    private int basePoints;
    private int bonusPoints;
    private int upvotes;
    private int upvotePoints;
    private int learningMinutes;
    private int correctAnswers;
    private int contentCount;
    private int testCount;

    public int getUserLevel() {
        return userLevel;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getBasePoints() {
        return basePoints;
    }

    public int getBonusPoints() {
        return bonusPoints;
    }

    public int getUpvotes() {
        return upvotes;
    }

    public int getUpvotePoints() {
        return upvotePoints;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getContentCount() {
        return contentCount;
    }

    public int getTestCount() {
        return testCount;
    }

    // Home screen: the user's ValmeRix Money balance; null when the server sends none.
    @SerializedName("totalEmoney")
    private Double totalEmoney;
    /**
     * The Gson annotations name the JSON keys for these two fields; the other fields are matched
     * by their field names.
     */
    @SerializedName("emoneyCurrency")
    private String emoneyCurrency;

    /**
     * Callers must check for null before unboxing, or unboxing throws NullPointerException.
     */
    public Double getTotalEmoney() {
        return totalEmoney;
    }

    public String getEmoneyCurrency() {
        return emoneyCurrency;
    }
}
