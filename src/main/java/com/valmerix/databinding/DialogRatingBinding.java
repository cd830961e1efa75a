/*
 * Binds the dialog_rating layout: the etComment field, the llComment container, the rgRating radio
 * group and the tvSubmit text. inflate gives the layout no parent and passes it to bind. bind
 * checks the four views in that order and builds the binding, or throws NullPointerException
 * naming the first absent one.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for dialog_rating: the three rating choices, then the comment box and its Submit.
 */
public final class DialogRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final RadioGroup rgRating;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Private; only bind calls it, after every view has been found.
     */
    private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
            @NonNull LinearLayout llComment, @NonNull RadioGroup rgRating, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.llComment = llComment;
        this.rgRating = rgRating;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        // id is reassigned before each check, so a break leaves the failing id; if etComment and
        // llComment exist but rgRating does not, the message names rgRating.
        int id = R.id.etComment;
        missingId: {
            EditText etComment = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.llComment;
            // llComment is cast to LinearLayout; if the view under that id is another type,
            // ClassCastException is thrown instead of the missing-view exception.
            LinearLayout llComment = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llComment == null) {
                break missingId;
            }
            id = R.id.rgRating;
            RadioGroup rgRating = (RadioGroup) com.facebook.internal.security.b.r(id, rootView);
            if (rgRating == null) {
                break missingId;
            }
            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSubmit == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout for this cast to succeed.
            return new DialogRatingBinding((LinearLayout) rootView, etComment, llComment, rgRating, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
