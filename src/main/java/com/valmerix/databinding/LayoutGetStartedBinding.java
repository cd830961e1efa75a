/*
 * Wraps the get-started block with typed references to its progress text and bar, title and
 * subtitle, four step texts and the all-done container. bind is the only way to build one. It
 * checks nine child views in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first view it could not get. Nothing here sets text or visibility;
 * callers change the views through these fields.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.ViewIds;

/**
 * The Learn tab's get-started block (in layout fragment_learn): progress, greeting, four steps and the all-done view.
 */
public final class LayoutGetStartedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, set in the constructor, and public where rootView is private.
     */
    @NonNull
    public final LinearLayout blockView;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * item1 to item4 are the four step texts, in the order bind checks them.
     */
    @NonNull
    public final TextView item1;
    @NonNull
    public final TextView item2;
    @NonNull
    public final TextView item3;
    @NonNull
    public final TextView item4;
    /**
     * A container rather than a text view, and the last view bind checks.
     */
    @NonNull
    public final LinearLayout completedView;

    /**
     * Private; the ten arguments come from bind, and the constructor also assigns the root to
     * blockView.
     */
    private LayoutGetStartedBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4, @NonNull LinearLayout completedView) {
        this.rootView = rootView;
        this.blockView = rootView;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.completedView = completedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the block's root; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutGetStartedBinding bind(@NonNull View rootView) {
        // Each nested test is reached only when the earlier view was found, and id is updated just
        // before each lookup, so at the throw it names the first missing view. For example, if
        // item1 through item3 are found and item4 is not, the message names item4 and
        // completedView is never looked up.
        int id = ViewIds.progressText;
        TextView progressText = (TextView) com.facebook.internal.security.b.r(id, rootView);
        if (progressText != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (progressBar != null) {
                id = ViewIds.titleText;
                TextView titleText = (TextView) com.facebook.internal.security.b.r(id, rootView);
                if (titleText != null) {
                    id = ViewIds.subtitleText;
                    TextView subtitleText = (TextView) com.facebook.internal.security.b.r(id, rootView);
                    if (subtitleText != null) {
                        id = ViewIds.item1;
                        TextView item1 = (TextView) com.facebook.internal.security.b.r(id, rootView);
                        if (item1 != null) {
                            id = ViewIds.item2;
                            TextView item2 = (TextView) com.facebook.internal.security.b.r(id, rootView);
                            if (item2 != null) {
                                id = ViewIds.item3;
                                TextView item3 = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                if (item3 != null) {
                                    id = ViewIds.item4;
                                    TextView item4 = (TextView) com.facebook.internal.security.b.r(id, rootView);
                                    if (item4 != null) {
                                        id = ViewIds.completedView;
                                        LinearLayout completedView = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
                                        if (completedView != null) {
                                            // The root must be a LinearLayout or this cast throws
                                            // ClassCastException; both rootView and blockView
                                            // receive it.
                                            return new LayoutGetStartedBinding((LinearLayout) rootView, progressText, progressBar, titleText, subtitleText, item1, item2, item3, item4, completedView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in package:type/entry form, so the message shows the
        // view's resource name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
