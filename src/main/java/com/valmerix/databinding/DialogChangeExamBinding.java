/*
 * Binds the two buttons of the change-exam dialog's button row; it is built only through bind on
 * an already inflated view. bind asks b.r for each id in order and builds the binding when both
 * results are non-null. Otherwise it throws NullPointerException naming the first id that came
 * back null. The root is kept as a plain View without a cast.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * Buttons row of the change-exam dialog (llButtons in dialog_change_exam).
 */
public final class DialogChangeExamBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView btnChangeExam;
    @NonNull
    public final TextView btnKeepExam;

    private DialogChangeExamBinding(@NonNull View rootView, @NonNull TextView btnChangeExam, @NonNull TextView btnKeepExam) {
        this.rootView = rootView;
        this.btnChangeExam = btnChangeExam;
        this.btnKeepExam = btnKeepExam;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DialogChangeExamBinding bind(@NonNull View rootView) {
        // id holds the id being tried, so the message after the labelled block names the one that
        // failed. For example, it names btnKeepExam if only the first lookup succeeds.
        int id = ViewIds.btnChangeExam;
        missingId: {
            TextView btnChangeExam = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (btnChangeExam == null) {
                break missingId;
            }
            id = ViewIds.btnKeepExam;
            TextView btnKeepExam = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (btnKeepExam == null) {
                break missingId;
            }
            return new DialogChangeExamBinding(rootView, btnChangeExam, btnKeepExam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
