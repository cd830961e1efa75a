/*
 * Holds one period's statistics as read-only values with no setters or defaults, so unset numbers
 * read as 0 and unset text or list fields read as null. Counts are ints, while answer counts,
 * times, accuracy and percentile arrive as text that readers must parse before doing any
 * arithmetic.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * A course's (or category's) test statistics for a period: counts, averages and the tests taken.
 */
public class CourseStats {
    // Correct and incorrect answers, as whole numbers in text
    private String correct;
    private String incorrect;
    private int attemptedQuestions;
    private int totalQuestions;
    private int testsAttempted;
    private int totalTests;
    private int contentViewed;
    private int totalContent;
    /**
     * These five are text, not numbers; a missing value reads as null, so check for null before
     * parsing.
     */
    private String learningTime;
    private String timeSpent;
    private String avgTime;
    private String avgAccuracy;
    private String avPercentile;
    private int studentsBelow;
    // The tests taken, most recent first
    private ArrayList<Test> results;

    public String getCorrect() {
        return correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public int getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getTestsAttempted() {
        return testsAttempted;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public int getContentViewed() {
        return contentViewed;
    }

    public int getTotalContent() {
        return totalContent;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public String getAvgAccuracy() {
        return avgAccuracy;
    }

    public String getAvPercentile() {
        return avPercentile;
    }

    public int getStudentsBelow() {
        return studentsBelow;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this object; it is null
     * when no results were set.
     */
    public ArrayList<Test> getResults() {
        return results;
    }
}
