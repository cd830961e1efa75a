/*
 * Wraps the two choice views of the feedback-type dialog. inflate builds the layout with no parent
 * and hands it to bind. bind asks b.r for each required id in turn and builds the binding only
 * when both results are non-null. Otherwise it throws NullPointerException naming the id that came
 * back null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for content_type_dialog: what the feedback is about, the content or the app.
 */
public final class ContentTypeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContentProblem;
    @NonNull
    public final TextView tvAppFeedback;

    private ContentTypeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContentProblem, @NonNull TextView tvAppFeedback) {
        this.rootView = rootView;
        this.tvContentProblem = tvContentProblem;
        this.tvAppFeedback = tvAppFeedback;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and its XML layout params are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.content_type_dialog, null, false));
    }

    @NonNull
    public static ContentTypeDialogBinding bind(@NonNull View rootView) {
        // id holds the id being checked, so after a break it names the first one that failed. For
        // example, if tvContentProblem is found but tvAppFeedback is not, id is R.id.tvAppFeedback
        // when the message is built.
        int id = R.id.tvContentProblem;
        missingId: {
            TextView tvContentProblem = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvContentProblem == null) {
                break missingId;
            }
            id = R.id.tvAppFeedback;
            TextView tvAppFeedback = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvAppFeedback == null) {
                break missingId;
            }
            return new ContentTypeDialogBinding((RelativeLayout) rootView, tvContentProblem, tvAppFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
