package com.valmerix.datamodels;

/**
 * The user's totals shown on the recommended courses screen: learning time, documents and videos
 * viewed, tests attempted.
 */
public class UserAnalyticsCounts {
    private String learningTime;
    private int docVideoViewed;
    private int testAttempted;

    public String getLearningTime() {
        return learningTime;
    }

    public int getDocVideoViewed() {
        return docVideoViewed;
    }

    public int getTestAttempted() {
        return testAttempted;
    }
}
