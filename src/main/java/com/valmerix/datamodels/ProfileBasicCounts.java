package com.valmerix.datamodels;

/**
 * A user's name and profile totals (getOtherProfileBasicCounts). Learning time is in seconds, as
 * text.
 */
public class ProfileBasicCounts {
    private String totalLearningTime;
    private String name;

    public String getTotalLearningTime() {
        return totalLearningTime;
    }

    public String getName() {
        return name;
    }
}
