/*
 * Binds the edit_profile_activity layout by looking up each view in the constructor with
 * findViewById. inflate casts the inflated root to LinearLayout and passes it in, with no separate
 * bind step.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Binding for edit_profile_activity.
 */
public final class EditProfileActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvViewMore;
    @NonNull
    public final LinearLayout llOthers;
    @NonNull
    public final TextView tvUserName;
    // The e-mail; changing it asks for it to be verified first.
    @NonNull
    public final EditText etEmail;

    /**
     * Private; each field is looked up once here from the given root, four ids from ViewIds and
     * etEmail from R.
     */
    private EditProfileActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(ViewIds.tvName);
        this.tvViewMore = rootView.findViewById(ViewIds.tvViewMore);
        this.llOthers = rootView.findViewById(ViewIds.llOthers);
        this.tvUserName = rootView.findViewById(ViewIds.tvUserName);
        this.etEmail = rootView.findViewById(com.valmerix.R.id.etEmail);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the root must be a LinearLayout, or the cast throws
        // ClassCastException.
        return new EditProfileActivityBinding((LinearLayout) inflater.inflate(LayoutIds.edit_profile_activity, null, false));
    }
}
