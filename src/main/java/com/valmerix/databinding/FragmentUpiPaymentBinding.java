/*
 * Binds the UPI payment page: its root LinearLayout, an inner parentLayout and the help text. The
 * one-argument inflate forwards with no parent and no attaching. The three-argument form inflates
 * unattached, adds the root to the parent when asked, then calls bind, which checks parentLayout
 * before tvUpiHelp.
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
 * UPI payment page (layout fragment_upi_payment): the page and its help link.
 */
public final class FragmentUpiPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final TextView tvUpiHelp;

    private FragmentUpiPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull TextView tvUpiHelp) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.tvUpiHelp = tvUpiHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpiPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and false
        // keeps the addView branch from running.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpiPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static FragmentUpiPaymentBinding bind(@NonNull View rootView) {
        // Looked up by id under rootView; findViewById also matches the root itself if the root
        // carries this id.
        LinearLayout parentLayout = rootView.findViewById(R.id.parentLayout);
        if (parentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parentLayout));
        }
        TextView tvUpiHelp = rootView.findViewById(R.id.tvUpiHelp);
        if (tvUpiHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvUpiHelp));
        }
        // The root is cast to LinearLayout only after both lookups pass.
        return new FragmentUpiPaymentBinding((LinearLayout) rootView, parentLayout, tvUpiHelp);
    }
}
