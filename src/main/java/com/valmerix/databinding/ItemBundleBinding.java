/*
 * Binds one row of the bundle picker: a radio button and a name label in a LinearLayout. Both
 * inflate overloads end in bind, which looks up each child by id and throws as soon as one is
 * missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * One bundle of the bundle picker (layout item_bundle): its radio button and name.
 */
public final class ItemBundleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton bundleRb;
    @NonNull
    public final TextView tvBundleName;

    private ItemBundleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bundleRb, @NonNull TextView tvBundleName) {
        this.rootView = rootView;
        this.bundleRb = bundleRb;
        this.tvBundleName = tvBundleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row's own layout_ attributes are not applied, so the container it
        // is later added to decides its sizing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false returns the row itself rather than the parent. Attaching
        // happens below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ItemBundleBinding bind(@NonNull View rootView) {
        // bundleRb is checked first, so if both views are missing the exception names bundleRb.
        RadioButton bundleRb = rootView.findViewById(R.id.bundleRb);
        if (bundleRb == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bundleRb));
        }
        TextView tvBundleName = rootView.findViewById(R.id.tvBundleName);
        if (tvBundleName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvBundleName));
        }
        // The given view is cast to LinearLayout, so a root of any other type throws
        // ClassCastException.
        return new ItemBundleBinding((LinearLayout) rootView, bundleRb, tvBundleName);
    }
}
