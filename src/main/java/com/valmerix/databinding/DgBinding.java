/*
 * Binds the layout dg, whose LinearLayout root holds the container. Both inflate overloads inflate
 * with attachToRoot false and then call bind. bind looks up rlContainer with findViewById and
 * throws NullPointerException naming the id if it is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Dialog whose container takes the click (layout dg).
 */
public final class DgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlContainer;

    private DgBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding by hand keeps the inflated root as the value passed
        // to bind; inflate with true would return the parent instead.
        View root = inflater.inflate(R.layout.dg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static DgBinding bind(@NonNull View rootView) {
        RelativeLayout rlContainer = rootView.findViewById(R.id.rlContainer);
        if (rlContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlContainer));
        }
        // The root is cast to LinearLayout after the lookup, so a different root type fails here
        // with ClassCastException.
        return new DgBinding((LinearLayout) rootView, rlContainer);
    }
}
