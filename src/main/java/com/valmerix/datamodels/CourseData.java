package com.valmerix.datamodels;

/**
 * One question of a taken practice test as its solution list shows it. status is 5 for correct,
 * 55 for incorrect, anything else not attempted; timeTaken is in milliseconds, as text.
 */
public class CourseData {
    private int questionNumber;
    private String questionText;
    private String alternateQuestionText;
    private int level;
    private String timeTaken;
    private int status;
    private String markedForReview;

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAlternateQuestionText() {
        return alternateQuestionText;
    }

    public int getLevel() {
        return level;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public int getStatus() {
        return status;
    }

    public String getMarkedForReview() {
        return markedForReview;
    }
}
