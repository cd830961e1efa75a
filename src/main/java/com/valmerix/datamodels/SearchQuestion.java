package com.valmerix.datamodels;

/**
 * A question found by a search.
 */
public class SearchQuestion {
    private String question;

    public String getQuestion() {
        return question;
    }
}
