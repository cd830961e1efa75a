/*
 * Builds the row for one enrolled course: a Lottie tap-hint animation, a course image and a title
 * in a LinearLayout. A single inflate method both inflates the layout and checks its views, with
 * no separate bind method. It never attaches the row to the parent and leaves that to the caller.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;

/**
 * Binding for item_my_course: one enrolled course, with the tap-hint animation.
 */
public final class ItemMyCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LottieAnimationView ivClickAnim;
    @NonNull
    public final ImageView ivMyCourseImage;
    @NonNull
    public final TextView tvMyCourseTitle;

    private ItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivClickAnim,
            @NonNull ImageView ivMyCourseImage, @NonNull TextView tvMyCourseTitle) {
        this.rootView = rootView;
        this.ivClickAnim = ivClickAnim;
        this.ivMyCourseImage = ivMyCourseImage;
        this.tvMyCourseTitle = tvMyCourseTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; attachToRoot is false, so the row is
        // returned unattached.
        View rootView = inflater.inflate(R.layout.item_my_course, parent, false);
        // Views are checked in the order animation, image, title. id tracks the one being looked
        // up, so the first missing view's name is what reaches the exception message.
        int id = R.id.ivClickAnim;
        missingId: {
            LottieAnimationView ivClickAnim = (LottieAnimationView) com.facebook.internal.security.b.r(id, rootView);
            if (ivClickAnim == null) {
                break missingId;
            }
            id = R.id.ivMyCourseImage;
            ImageView ivMyCourseImage = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivMyCourseImage == null) {
                break missingId;
            }
            id = R.id.tvMyCourseTitle;
            TextView tvMyCourseTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMyCourseTitle == null) {
                break missingId;
            }
            // The binding is built only after all three lookups returned non-null views.
            return new ItemMyCourseBinding((LinearLayout) rootView, ivClickAnim, ivMyCourseImage, tvMyCourseTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
