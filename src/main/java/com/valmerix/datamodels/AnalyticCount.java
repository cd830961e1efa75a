package com.valmerix.datamodels;

/**
 * How many tests the user attempted, documents read and videos watched (getUserAnalyticCount).
 */
public class AnalyticCount {
    private int testAttempted;
    private int docRead;
    private int videoWatched;

    public int getTestAttempted() {
        return testAttempted;
    }

    public int getDocRead() {
        return docRead;
    }

    public int getVideoWatched() {
        return videoWatched;
    }
}
