package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Wires the Submit button of the content page's ask-a-question dialog once it is shown, so an
 * empty question keeps the dialog open; a question is posted to the content's discussion.
 */
public final class QuestionDialogShowListener implements DialogInterface.OnShowListener {
    private final ContentPageActivity activity;
    private final EditText etQuestion;

    public QuestionDialogShowListener(ContentPageActivity activity, EditText etQuestion) {
        this.activity = activity;
        this.etQuestion = etQuestion;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        View submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit == null)
            return;
        submit.setOnClickListener(view -> {
            String question = etQuestion.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                etQuestion.setError("Please type your question");
                return;
            }
            activity.discussContent(question);
            dialog.dismiss();
        });
    }
}
