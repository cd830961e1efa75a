package com.valmerix.datamodels;

/**
 * One flash card of a content (getFlashCards): the question on its front and the answer on its back.
 */
public class FlashCardSlide {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
