package com.valmerix.datamodels;

import java.util.Arrays;

/**
 * A practice question. The options are A to E; answer holds the correct letters (or text or a
 * number for the typed answer types) and answerString what the user has marked or typed.
 * Answer types: 1 single choice, 2 multiple choice, 3 text, 4 and 5 numeric.
 */
public class Question {
    private String ques;
    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String sol;
    private String answer;
    private int answerType;
    private float time;
    private int questionDifficultyLevel;
    private String answerString = "";

    public String getQues() {
        return ques;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getSol() {
        return sol;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    /** Seconds into the video at which the question pops up. */
    public float getTime() {
        return time;
    }

    public int getQuestionDifficultyLevel() {
        return questionDifficultyLevel;
    }

    public String getAnswerString() {
        return answerString;
    }

    // Adds an option letter to the marked answer, once. The letters stay in option order, the
    // order of the answer keys the answer is compared with: D then B reads "BD".
    public void markAnswer(String option) {
        if (answerString == null) {
            answerString = "";
        }
        if (!answerString.contains(option)) {
            char[] letters = (answerString + option).toCharArray();
            Arrays.sort(letters);
            answerString = new String(letters);
        }
    }

    public void unMarkAnswer(String option) {
        if (answerString != null) {
            answerString = answerString.replace(option, "");
        }
    }

    public void clearAnswers() {
        answerString = "";
    }

    // Typed answers (text and numeric types) replace the whole answer.
    public void editTextAnswer(String text) {
        answerString = text;
    }

    // Test player fields. state: 9 or 99999 unanswered, 99 attempted, 5 right, 55 wrong.
    private String id;
    private String section;
    private String marks;
    private String negative;
    // "1" when the user marked the question for review
    private String marked;
    private String userAnswer;
    private int state = 99999;
    private double score;
    private long timeTaken;
    private int order;

    public String getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getMarks() {
        return marks;
    }

    public String getNegative() {
        return negative;
    }

    public String getMarked() {
        return marked;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
