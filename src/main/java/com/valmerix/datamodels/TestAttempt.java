package com.valmerix.datamodels;

/**
 * One attempt of a test as the attempted-tests list sends it.
 */
public class TestAttempt {
    private String quizId;
    private String title;

    public String getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }
}
