package com.valmerix.datamodels;

/**
 * One question of the plans screen's FAQ with its answer.
 */
public class Faq {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
