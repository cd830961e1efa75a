/*
 * Holds the server's reply for the user's overall analysis: study-time texts, test and question
 * counts, accuracy, percentile and timing figures, and two lists of insight lines. It has only
 * private fields and getters, with no constructor arguments or setters, and nothing here computes
 * or checks a value.
 */
package com.valmerix.model;

import java.util.ArrayList;

/**
 * The user's overall analysis (getAnalysisNew): learning time, accuracy, rank and attempt figures as
 * text, and the good and bad insight lines.
 */
public class ResponseNewAnalysis {
    /**
     * Every figure, numeric ones included, is kept as text, so a screen that needs a number must
     * parse it and cope with null or non-numeric text.
     */
    private String learningTime;
    private String learningTimeText;
    private String learningTimeSummary;
    private String testsAttempted;
    private String accuracy;
    private String totalQuestions;
    private String correctCount;
    private String incorrectCount;
    // "correct:incorrect", e.g. "12:5"
    private String correctIncorrect;
    private String percentile;
    private String studentsBelow;
    private String avgTime;
    private String attemptPercentage;
    private String maxQuestions;
    private String questionsAttempted;
    /**
     * No empty default is set, so either list is null until a value is assigned.
     */
    private ArrayList<String> goodInsights;
    private ArrayList<String> badInsights;

    public String getLearningTime() {
        return learningTime;
    }

    public String getLearningTimeText() {
        return learningTimeText;
    }

    public String getLearningTimeSummary() {
        return learningTimeSummary;
    }

    public String getTestsAttempted() {
        return testsAttempted;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getIncorrectCount() {
        return incorrectCount;
    }

    public String getCorrectIncorrect() {
        return correctIncorrect;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getStudentsBelow() {
        return studentsBelow;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public String getAttemptPercentage() {
        return attemptPercentage;
    }

    public String getMaxQuestions() {
        return maxQuestions;
    }

    public String getQuestionsAttempted() {
        return questionsAttempted;
    }

    public ArrayList<String> getGoodInsights() {
        return goodInsights;
    }

    public ArrayList<String> getBadInsights() {
        return badInsights;
    }
}
