/*
 * Builds a weak-topic row in one call: inflate creates the layout, checks its four text views and
 * constructs the binding. The row also stores a layoutId supplied by the caller. There is no
 * separate bind step. The constructor is public, so a binding can also be assembled from views
 * that already exist.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * One weak-topic row (layout item_view_weak_topic_new). layoutId records which adapter built it.
 */
public final class ItemWeakTopicBinding implements ViewBinding {
    /**
     * Stored as given and never read in this class. It is the caller's value, not the resource
     * inflated, which is always item_view_weak_topic_new.
     */
    public final int layoutId;
    @NonNull
    public final CardView rootView;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView tvLearn;
    @NonNull
    public final TextView tvPractice;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * When built by inflate, rootView and card receive the same CardView, so either field reaches
     * the row's card.
     */
    public ItemWeakTopicBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull TextView tvLearn,
            @NonNull TextView tvPractice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, int layoutId) {
        this.rootView = rootView;
        this.card = card;
        this.tvLearn = tvLearn;
        this.tvPractice = tvPractice;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Every view must be in the layout; the first missing one is named in the exception.
    @NonNull
    public static ItemWeakTopicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int layoutId) {
        // false keeps the row detached so the caller adds it. parent still supplies the context
        // for resolving the root's layout attributes.
        View root = inflater.inflate(LayoutIds.item_view_weak_topic_new, parent, false);
        int id = ViewIds.tvLearn;
        missingId: {
            TextView tvLearn = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvLearn == null) {
                break missingId;
            }
            id = ViewIds.tvPractice;
            TextView tvPractice = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvPractice == null) {
                break missingId;
            }
            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast twice, once per field, and must be a CardView or this line throws
            // ClassCastException.
            return new ItemWeakTopicBinding((CardView) root, (CardView) root, tvLearn, tvPractice, tvSubTitle, tvTitle, layoutId);
        }
        // id still holds the last id tried. If tvLearn and tvPractice were found and tvSubTitle
        // was not, the message names tvSubTitle.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
