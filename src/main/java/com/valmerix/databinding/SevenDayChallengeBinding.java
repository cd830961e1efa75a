/*
 * Inflates or binds the seven-day challenge sheet and exposes its three goal cards, their radio
 * buttons and the two action buttons as fields. inflate builds the view tree with no parent and
 * passes it to bind. bind goes through the eight ids in a fixed order and calls the private
 * constructor only when every step gives a non-null result. Otherwise it throws with the resource
 * name of the first id that failed, so a caller gets either every view or an exception.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Seven-day challenge sheet (seven_day_challenge): three goal cards with their radio buttons.
 */
public final class SevenDayChallengeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout cardOption1;
    @NonNull
    public final LinearLayout cardOption2;
    @NonNull
    public final LinearLayout cardOption3;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final RadioButton rbOption1;
    @NonNull
    public final RadioButton rbOption2;
    @NonNull
    public final RadioButton rbOption3;
    @NonNull
    public final TextView secondaryButton;

    private SevenDayChallengeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardOption1, @NonNull LinearLayout cardOption2, @NonNull LinearLayout cardOption3, @NonNull TextView primaryButton, @NonNull RadioButton rbOption1, @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3, @NonNull TextView secondaryButton) {
        this.rootView = rootView;
        this.cardOption1 = cardOption1;
        this.cardOption2 = cardOption2;
        this.cardOption3 = cardOption3;
        this.primaryButton = primaryButton;
        this.rbOption1 = rbOption1;
        this.rbOption2 = rbOption2;
        this.rbOption3 = rbOption3;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SevenDayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false leaves the returned root without a parent; layout attributes on
        // the root element that need a parent are not applied.
        return bind(inflater.inflate(LayoutIds.seven_day_challenge, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static SevenDayChallengeBinding bind(@NonNull View rootView) {
        // id always holds the id of the step in progress, so the code after the block knows which
        // view failed. It is reassigned before each step and never after one.
        int id = ViewIds.cardOption1;
        // The labeled block gives every failed step a single exit: break skips the remaining steps
        // and the return and lands on the error path. Order decides the message: with cardOption2
        // and rbOption1 both absent, id is left at cardOption2 and only that one is named.
        missingId: {
            LinearLayout cardOption1 = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (cardOption1 == null) {
                break missingId;
            }
            id = ViewIds.cardOption2;
            LinearLayout cardOption2 = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (cardOption2 == null) {
                break missingId;
            }
            id = ViewIds.cardOption3;
            LinearLayout cardOption3 = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (cardOption3 == null) {
                break missingId;
            }
            id = ViewIds.primaryButton;
            TextView primaryButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (primaryButton == null) {
                break missingId;
            }
            id = ViewIds.rbOption1;
            RadioButton rbOption1 = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbOption1 == null) {
                break missingId;
            }
            id = ViewIds.rbOption2;
            RadioButton rbOption2 = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbOption2 == null) {
                break missingId;
            }
            id = ViewIds.rbOption3;
            RadioButton rbOption3 = (RadioButton) com.facebook.internal.security.b.r(id, rootView);
            if (rbOption3 == null) {
                break missingId;
            }
            id = ViewIds.secondaryButton;
            TextView secondaryButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (secondaryButton == null) {
                break missingId;
            }
            // Reached only when all eight results are non-null. The root is cast rather than
            // looked up, so rootView itself must be a LinearLayout, or a ClassCastException
            // replaces the missing-view error.
            return new SevenDayChallengeBinding((LinearLayout) rootView, cardOption1, cardOption2, cardOption3, primaryButton, rbOption1, rbOption2, rbOption3, secondaryButton);
        }
        // getResourceName gives the full package:type/entry name of the failed id, which is joined
        // to the fixed prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
