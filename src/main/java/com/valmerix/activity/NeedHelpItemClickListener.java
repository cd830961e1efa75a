/*
 * Forwards a tap in the "Need help?" list to SubscriptionPaymentActivity.onOptionSelected,
 * together with the dialog's views and option labels captured when the listener was built.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A problem picked in the subscription screen's "Need help?" dialog; the screen opens the
 * matching dialog or swaps the list for a comment box.
 */
public final class NeedHelpItemClickListener implements AdapterView.OnItemClickListener {
    private final SubscriptionPaymentActivity activity;
    private final ListView optionsList;
    private final EditText commentInput;
    private final TextView checkFaq;
    private final TextView submitProblem;
    private final TextView subHeader;
    private final TextView title;
    /**
     * The labels of the listed problems, handed on with the tapped position.
     */
    private final String[] options;

    public NeedHelpItemClickListener(SubscriptionPaymentActivity activity, ListView optionsList, EditText commentInput, TextView checkFaq,
                                     TextView submitProblem, TextView subHeader, TextView title, String[] options) {
        this.activity = activity;
        this.optionsList = optionsList;
        this.commentInput = commentInput;
        this.checkFaq = checkFaq;
        this.submitProblem = submitProblem;
        this.subHeader = subHeader;
        this.title = title;
        this.options = options;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every argument of the tap is passed on unchanged; the listener decides nothing itself.
        activity.onOptionSelected(optionsList, commentInput, checkFaq, submitProblem, subHeader, title, options, parent, view, position, id);
    }
}
