package com.valmerix.datamodels;

/**
 * The user's streak history kept by the server (getLastStreakData).
 */
public class LastStreakData {
    private String totalLearningDays;

    public String getTotalLearningDays() {
        return totalLearningDays;
    }
}
