/*
 * Gives typed access to the profile layout. inflate creates the tree and attaches it to parent
 * only when asked. bind insists on tvName and tvShowAll, throwing a NullPointerException with the
 * resource name of whichever is absent first. The private constructor then fills llInviteCode,
 * tvInviteCode and tvCopyCode by looking them up directly in the root, without the null check bind
 * applies.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * User profile screen (layout activity_new_comp_profile).
 */
public final class ActivityNewCompProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShowAll;
    // The user's own invite code and the view that copies it.
    @NonNull
    public final View llInviteCode;
    @NonNull
    public final TextView tvInviteCode;
    @NonNull
    public final TextView tvCopyCode;

    /**
     * bind is the only caller, and it has already found the two views passed in. The remaining
     * three fields are read from rootView here.
     */
    private ActivityNewCompProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvShowAll) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvShowAll = tvShowAll;
        this.llInviteCode = rootView.findViewById(R.id.llInviteCode);
        this.tvInviteCode = rootView.findViewById(R.id.tvInviteCode);
        this.tvCopyCode = rootView.findViewById(R.id.tvCopyCode);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewCompProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCompProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching separately keeps the
        // return value the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_new_comp_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityNewCompProfileBinding bind(@NonNull View rootView) {
        // tvName is tried before tvShowAll, so it is the one named when both are missing.
        TextView tvName = rootView.findViewById(R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvName));
        }
        TextView tvShowAll = rootView.findViewById(R.id.tvShowAll);
        if (tvShowAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvShowAll));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityNewCompProfileBinding((LinearLayout) rootView, tvName, tvShowAll);
    }
}
