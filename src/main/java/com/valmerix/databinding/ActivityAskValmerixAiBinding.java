/*
 * Inflates activity_plain_screen and keeps its root together with the title and answer views,
 * which are checked in that order before the binding is built. If b.r gives null for either id,
 * inflation stops with a NullPointerException naming the id that was tried last.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for the ask-a-question screen (layout activity_plain_screen): its title and the text
 * that shows the answer.
 */
public final class ActivityAskValmerixAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;

    private ActivityAskValmerixAiBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAskValmerixAiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches getRoot() itself; the root is
        // later cast to LinearLayout, so the layout's top view must be one.
        View rootView = inflater.inflate(R.layout.activity_plain_screen, null, false);
        int id = R.id.tvScreenTitle;
        missingId: {
            TextView titleView = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tvScreenText;
            TextView textView = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (textView == null) {
                break missingId;
            }
            return new ActivityAskValmerixAiBinding((LinearLayout) rootView, titleView, textView);
        }
        // id still holds the last id tried, so when tvScreenText is the one missing the message
        // names it and not tvScreenTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
