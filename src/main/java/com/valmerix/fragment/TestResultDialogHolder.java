package com.valmerix.fragment;

/**
 * Holder of the score page's result dialog: its "attempt again" button (MultiClickListener kind
 * 6) closes it and starts the test anew.
 */
public final class TestResultDialogHolder {
    public final QuizScoreFragment fragment;

    public TestResultDialogHolder(QuizScoreFragment fragment) {
        this.fragment = fragment;
    }
}
