/*
 * Holds the views and lists of one FAQ dialog and, on a click, passes all of them with the clicked
 * view to SubscriptionPaymentActivity.onFaqSectionChanged, which does the work. The references are
 * captured in the constructor, so each click acts on the widgets of the dialog the listener was
 * built for.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;

/**
 * "Ask a different question" in the FAQ dialog: hides the FAQ list and search and shows the
 * question box, with the lists restored from their unfiltered copies.
 */
public final class FaqSubmitListener implements View.OnClickListener {
    private final SubscriptionPaymentActivity activity;
    private final NonScrollExpandableListView listView;
    private final EditText searchInput;
    private final TextView askDifferent;
    private final LinearLayout questionLayout;
    /**
     * allQuestions and allAnswers are the unfiltered copies; answers is passed alongside them so
     * the activity can restore it.
     */
    private final ArrayList<String> allQuestions;
    private final ArrayList<String> answers;
    private final ArrayList<String> allAnswers;

    public FaqSubmitListener(SubscriptionPaymentActivity activity, NonScrollExpandableListView listView, EditText searchInput,
                             TextView askDifferent, LinearLayout questionLayout, ArrayList<String> allQuestions,
                             ArrayList<String> answers, ArrayList<String> allAnswers) {
        this.activity = activity;
        this.listView = listView;
        this.searchInput = searchInput;
        this.askDifferent = askDifferent;
        this.questionLayout = questionLayout;
        this.allQuestions = allQuestions;
        this.answers = answers;
        this.allAnswers = allAnswers;
    }

    @Override
    public void onClick(View view) {
        // The arguments keep the constructor's order, with the clicked view added last.
        activity.onFaqSectionChanged(listView, searchInput, askDifferent, questionLayout, allQuestions, answers, allAnswers, view);
    }
}
