/*
 * Holds the row's root view and its one required TextView; bind looks the text view up under the
 * root by ViewIds.emoneyValue and wraps both in an instance. Callers go through bind, since the
 * constructor is private, and then read emoneyValue or getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * The ValmeRix money row of the my-purchases screen: its text says either the money label or the
 * amount.
 */
public final class EmoneyRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView emoneyValue;

    private EmoneyRowBinding(@NonNull View rootView, @NonNull TextView emoneyValue) {
        this.rootView = rootView;
        this.emoneyValue = emoneyValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoneyRowBinding bind(@NonNull View rootView) {
        TextView emoneyValue = rootView.findViewById(ViewIds.emoneyValue);
        // A root without this id is stopped here at bind time, and the message carries the id's
        // full resource name rather than its bare number.
        if (emoneyValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.emoneyValue));
        }
        return new EmoneyRowBinding(rootView, emoneyValue);
    }
}
