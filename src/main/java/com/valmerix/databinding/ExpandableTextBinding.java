/*
 * Binds item_expandable_text: a LinearLayout holding the content text with its read-more and
 * view-more texts, plus an optional skip text. inflate inflates the layout without attaching it
 * and passes the result to bind. bind checks the three required ids in order and throws naming the
 * first missing one, and the private constructor then looks up the optional skip view itself.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for item_expandable_text: a text with its "read more" link (expands once) and its
 * "view more" toggle.
 */
public final class ExpandableTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReadMore;
    @NonNull
    public final TextView tvViewMore;
    // The skip / continue button where the text sits in the video practice prompt; null elsewhere.
    public final TextView tvSkip;

    private ExpandableTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvReadMore, @NonNull TextView tvViewMore) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvReadMore = tvReadMore;
        this.tvViewMore = tvViewMore;
        // Unlike the three required views, this lookup is not checked: when the layout has no
        // R.id.tvSkip, findViewById returns null and the field stays null.
        this.tvSkip = rootView.findViewById(R.id.tvSkip);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters; the caller must
        // add getRoot to a parent itself, and a null parent is accepted by the inflater.
        return bind(inflater.inflate(R.layout.item_expandable_text, parent, false));
    }

    @NonNull
    public static ExpandableTextBinding bind(@NonNull View rootView) {
        int id = R.id.tvContent;
        missingId: {
            TextView tvContent = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvReadMore;
            TextView tvReadMore = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvReadMore == null) {
                break missingId;
            }
            id = R.id.tvViewMore;
            TextView tvViewMore = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvViewMore == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three views were found.
            return new ExpandableTextBinding((LinearLayout) rootView, tvContent, tvReadMore, tvViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
