/*
 * Binds the learn-and-earn invite sheet: bind checks nine required child views in a fixed order
 * and passes them, with the LinearLayout root, to the private constructor. The constructor also
 * exposes each view under a second name (title, couponCode, step1Text and so on) and looks up two
 * optional views, stepFourText and overlay, by id. inflate builds learn_earn_popup with no parent
 * and then binds it, so callers either inflate a new sheet or bind a view they already inflated.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Learn-and-earn invite sheet (learn_earn_popup).
 */
public final class LearnEarnPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView copyCodeButton;
    @NonNull
    public final TextView couponCodeText;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView stepOneText;
    @NonNull
    public final TextView stepThreeText;
    @NonNull
    public final TextView stepTwoText;
    @NonNull
    public final TextView titleText;
    // The same views under the names the my-purchases sheet uses, and the fourth step and the
    // overlay it shows.
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView couponCode;
    @NonNull
    public final TextView step1Text;
    @NonNull
    public final TextView step2Text;
    @NonNull
    public final TextView step3Text;
    public final TextView step4Text;
    @NonNull
    public final ImageView closeButton;
    /**
     * Found the same way as step4Text and null when the layout has no overlay view; it is typed as
     * plain View, so no cast can fail.
     */
    public final View overlay;

    private LearnEarnPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull ImageView closeView, @NonNull TextView copyCodeButton, @NonNull TextView couponCodeText, @NonNull TextView inviteText, @NonNull TextView shareButton, @NonNull TextView stepOneText, @NonNull TextView stepThreeText, @NonNull TextView stepTwoText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.root = root;
        this.closeView = closeView;
        this.copyCodeButton = copyCodeButton;
        this.couponCodeText = couponCodeText;
        this.inviteText = inviteText;
        this.shareButton = shareButton;
        this.stepOneText = stepOneText;
        this.stepThreeText = stepThreeText;
        this.stepTwoText = stepTwoText;
        this.titleText = titleText;
        // These alias fields point at the very same views as the fields above, so setting text
        // through title changes what titleText shows.
        this.title = titleText;
        this.couponCode = couponCodeText;
        this.step1Text = stepOneText;
        this.step2Text = stepTwoText;
        this.step3Text = stepThreeText;
        // findViewById searches rootView's own hierarchy, including rootView itself, and returns
        // null when nothing matches; a missing view here raises no exception, unlike the required
        // views in bind.
        this.step4Text = rootView.findViewById(ViewIds.stepFourText);
        this.closeButton = closeView;
        this.overlay = rootView.findViewById(ViewIds.overlay);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnEarnPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root unattached and without layout params from a
        // parent, so whoever shows the sheet must add the view somewhere.
        return bind(inflater.inflate(LayoutIds.learn_earn_popup, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static LearnEarnPopupBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when the labelled block is left early it holds the
        // id of the view that failed; with closeView and copyCodeButton found but couponCodeText
        // missing, the message names couponCodeText.
        int id = ViewIds.closeView;
        // Each break missingId skips the return and jumps to the code after this block, which
        // therefore runs only after a failed lookup.
        missingId: {
            ImageView closeView = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (closeView == null) {
                break missingId;
            }
            id = ViewIds.copyCodeButton;
            TextView copyCodeButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (copyCodeButton == null) {
                break missingId;
            }
            id = ViewIds.couponCodeText;
            TextView couponCodeText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (couponCodeText == null) {
                break missingId;
            }
            id = ViewIds.inviteText;
            TextView inviteText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (inviteText == null) {
                break missingId;
            }
            id = ViewIds.shareButton;
            TextView shareButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (shareButton == null) {
                break missingId;
            }
            id = ViewIds.stepOneText;
            TextView stepOneText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (stepOneText == null) {
                break missingId;
            }
            id = ViewIds.stepThreeText;
            TextView stepThreeText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (stepThreeText == null) {
                break missingId;
            }
            id = ViewIds.stepTwoText;
            TextView stepTwoText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (stepTwoText == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as root, and must be a LinearLayout or the
            // cast throws ClassCastException.
            return new LearnEarnPopupBinding((LinearLayout) rootView, (LinearLayout) rootView, closeView, copyCodeButton, couponCodeText, inviteText, shareButton, stepOneText, stepThreeText, stepTwoText, titleText);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
