package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * A test as the server hands it out for an attempt. A quiz attempt carries its questions in
 * questions; dynamic and topic tests carry them in ques. attemptLimit and attemptMessage are set
 * when the attempt is refused.
 */
public class AttemptQuiz {
    private long id;
    private String title;
    private ArrayList<Question> questions;
    private ArrayList<Question> ques;
    // Time left for the attempt, in seconds
    private double remainingSeconds;
    // "1" when the test allows the on-screen calculator
    private String isUseCalculator;
    private int attemptLimit;
    private String attemptMessage;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public ArrayList<Question> getQues() {
        return ques;
    }

    public double getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getIsUseCalculator() {
        return isUseCalculator;
    }

    public int getAttemptLimit() {
        return attemptLimit;
    }

    public String getAttemptMessage() {
        return attemptMessage;
    }
}
