package com.valmerix.datamodels;

/**
 * The user's study time for one day (in seconds, in the app and on the web) with the current
 * streak and the number of learning days, as getStreakData sends them.
 */
public class StreakData {
    private String duration;
    private String durationWeb;
    private String streakCount;
    private String totalLearningDays;

    public String getDuration() {
        return duration;
    }

    public String getDurationWeb() {
        return durationWeb;
    }

    public String getStreakCount() {
        return streakCount;
    }

    public String getTotalLearningDays() {
        return totalLearningDays;
    }
}
