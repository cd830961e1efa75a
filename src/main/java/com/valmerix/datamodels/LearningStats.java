package com.valmerix.datamodels;

/**
 * The user's learning totals (getLearningStatsNew): time in seconds, streaks, days, documents and
 * tests as text, and how often 3, 5 and 7 day streaks were reached.
 */
public class LearningStats {
    private String totalTime;
    private String maxStreak;
    private String currentStreak;
    private String totalDays;
    private String totalDocs;
    private String totalTests;
    private String totalAttempts;
    private int streak3xCount;
    private int streak5xCount;
    private int streak7xCount;

    public String getTotalTime() {
        return totalTime;
    }

    public String getMaxStreak() {
        return maxStreak;
    }

    public String getCurrentStreak() {
        return currentStreak;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getTotalDocs() {
        return totalDocs;
    }

    public String getTotalTests() {
        return totalTests;
    }

    public String getTotalAttempts() {
        return totalAttempts;
    }

    public int getStreak3xCount() {
        return streak3xCount;
    }

    public int getStreak5xCount() {
        return streak5xCount;
    }

    public int getStreak7xCount() {
        return streak7xCount;
    }
}
