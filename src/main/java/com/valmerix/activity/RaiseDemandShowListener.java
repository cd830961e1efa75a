/*
 * Checks and sends a content demand from a dialog that has a type choice and a topic field. The
 * Submit listener is set in onShow because an AlertDialog's positive button exists only once the
 * dialog is shown. Replacing that listener also drops the default close-on-click, so the dialog
 * stays open on bad input. A valid demand goes to the content page when one was given; otherwise
 * it goes to the course activity along with an analytics event.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valmerix.class10.R;

/**
 * Wires the Submit button of the raise-demand dialog once it is shown, so a missing choice or an
 * empty topic keeps the dialog open. Documents are demand type 1, videos 2 and tests 3.
 */
public final class RaiseDemandShowListener implements DialogInterface.OnShowListener {
    private final CourseActivity activity;
    private final ContentPageActivity contentPage;
    private final Bundle eventBundle;
    private final RadioGroup rgType;
    private final EditText etTopicName;

    /**
     * This is the course screen's form: activity and eventBundle are set and contentPage is null,
     * which sends Submit down the course path.
     */
    public RaiseDemandShowListener(CourseActivity activity, Bundle eventBundle, RadioGroup rgType, EditText etTopicName) {
        this.activity = activity;
        this.contentPage = null;
        this.eventBundle = eventBundle;
        this.rgType = rgType;
        this.etTopicName = etTopicName;
    }

    /**
     * The content page's demand dialog: the demand is sent against the content shown.
     */
    public RaiseDemandShowListener(ContentPageActivity contentPage, RadioGroup rgType, EditText etTopicName) {
        this.activity = null;
        this.contentPage = contentPage;
        this.eventBundle = null;
        this.rgType = rgType;
        this.etTopicName = etTopicName;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A group with nothing checked returns -1, which matches none of the ids and ends
                // in the toast.
                int checkedId = rgType.getCheckedRadioButtonId();
                int demandType;
                if (checkedId == R.id.rbDocument) {
                    demandType = 1;
                } else if (checkedId == R.id.rbVideo) {
                    demandType = 2;
                } else if (checkedId == R.id.rbTest) {
                    demandType = 3;
                } else {
                    Toast.makeText(view.getContext(), "Please choose what you need", Toast.LENGTH_SHORT).show();
                    return;
                }
                String topic = etTopicName.getText().toString().trim();
                if (TextUtils.isEmpty(topic)) {
                    etTopicName.setError("Please enter a topic");
                    return;
                }
                // The constructor used sets exactly one of activity and contentPage, so this check
                // picks the path; the course path below runs only when activity is set.
                if (contentPage != null) {
                    contentPage.submitDemand(topic, demandType);
                    dialog.dismiss();
                    return;
                }
                activity.firebaseAnalytics.logEvent("Raise_Demand_Submit", eventBundle);
                activity.raiseDemand(topic, demandType);
                dialog.dismiss();
            }
        });
    }
}
