package com.valmerix.datamodels;

/**
 * One day of the streak calendar: its date ("yyyy-MM-dd"), the seconds learnt that day as the
 * server reports them (getStreakDataForDates), and whether it is today.
 */
public class StreakDay {
    private String date;
    private long duration;
    private boolean isToday;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
