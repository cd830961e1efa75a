package com.valmerix.datamodels;

/**
 * A user's profile totals (getOtherProfileBasicCounts). Learning time is in seconds, as text.
 */
public class ProfileBasicCounts {
    private String totalLearningTime;

    public String getTotalLearningTime() {
        return totalLearningTime;
    }
}
