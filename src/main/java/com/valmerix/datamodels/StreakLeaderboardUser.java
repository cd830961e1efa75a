/*
 * Holds one leaderboard row with no constructor or setters, so all four values stay null until
 * filled reflectively; minutes and streak days are text, not numbers.
 */
package com.valmerix.datamodels;

/**
 * One user of the streak leaderboard (getStreakLeaderBoard).
 */
public class StreakLeaderboardUser {
    private String userImage;
    private String userName;
    private String totalMinutes;
    private String streakDays;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public String getStreakDays() {
        return streakDays;
    }
}
