/*
 * Binds the children of an already inflated view. bind checks each child id in a fixed order and,
 * when all are present, passes them to the constructor that sets class id 1. A second constructor
 * sets class id 0 and fills the same fields from different widget types. That is why
 * llOtherInternational and viewSeparator are typed View, and why llPaypal can receive a
 * TextInputLayout. getRoot returns the ConstraintLayout root whatever the class id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.internal.security.b;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentOptionsBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound
    public final int classId;
    /**
     * Typed ConstraintLayout for both class ids, so getRoot needs no cast.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivPaypal;
    public final LinearLayout llCardInternational;
    public final LinearLayout llInternationalOption;
    /**
     * Typed View because class id 0 stores a TextInputEditText here, while class id 1 stores a
     * LinearLayout.
     */
    public final View llOtherInternational;
    public final LinearLayout llPaypal;
    public final TextView tvCardInternational;
    public final TextView tvContentTitle;
    public final TextView tvOtherOptions;
    public final TextView tvPaypal;
    /**
     * Typed View for the same reason: class id 0 stores a TextView here, while class id 1 stores
     * whatever View bind found.
     */
    public final View viewSeparator;

    @Override
    public final View getRoot() {
        // Both branches return the same field, so the class id does not change the result.
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * view must be the ConstraintLayout root itself. It is cast only at the end, so a different
     * root type throws ClassCastException after all lookups have passed.
     */
    public static PaymentOptionsBinding bind(View view) {
        // i tracks the id being checked, so a null result makes the exception below report that
        // id.
        int i = R.id.ivPaypal;
        ImageView imageView = (ImageView) b.r(i, view);
        if (imageView != null) {
            i = R.id.llCardInternational;
            LinearLayout linearLayout = (LinearLayout) b.r(i, view);
            if (linearLayout != null) {
                i = R.id.llInternationalOption;
                LinearLayout linearLayout2 = (LinearLayout) b.r(i, view);
                if (linearLayout2 != null) {
                    i = R.id.llOtherInternational;
                    LinearLayout linearLayout3 = (LinearLayout) b.r(i, view);
                    if (linearLayout3 != null) {
                        i = R.id.llPaypal;
                        LinearLayout linearLayout4 = (LinearLayout) b.r(i, view);
                        if (linearLayout4 != null) {
                            i = R.id.tvCardInternational;
                            TextView textView = (TextView) b.r(i, view);
                            if (textView != null) {
                                i = R.id.tvContentTitle;
                                TextView textView2 = (TextView) b.r(i, view);
                                if (textView2 != null) {
                                    i = R.id.tvOtherInternational;
                                    TextView textView3 = (TextView) b.r(i, view);
                                    if (textView3 != null) {
                                        i = R.id.tvOtherOptions;
                                        TextView textView4 = (TextView) b.r(i, view);
                                        if (textView4 != null) {
                                            i = R.id.tvPaypal;
                                            TextView textView5 = (TextView) b.r(i, view);
                                            if (textView5 != null) {
                                                i = R.id.viewSeparator;
                                                // Kept as a plain View with no cast, since the field
                                                // accepts any View.
                                                View separatorView = b.r(i, view);
                                                if (separatorView != null) {
                                                    return new PaymentOptionsBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4, textView5, separatorView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The message names the missing child in the form
        // package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Sets class id 0. The parameters come in a different order from the fields. The LinearLayout,
     * TextInputEditText and TextInputLayout go into fields named for other widgets, so code using
     * this variant must cast by this mapping.
     */
    public PaymentOptionsBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextInputEditText textInputEditText, ImageView imageView, TextInputLayout textInputLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.classId = 0;
        this.rootView = constraintLayout;
        this.llCardInternational = linearLayout;
        this.llOtherInternational = textInputEditText;
        this.ivPaypal = imageView;
        this.llPaypal = textInputLayout;
        this.llInternationalOption = linearLayout2;
        this.tvCardInternational = textView;
        this.tvContentTitle = textView2;
        this.tvOtherOptions = textView4;
        this.tvPaypal = textView5;
        this.viewSeparator = textView6;
    }

    /**
     * Used by bind with class id 1. The parameters follow the order in which bind looks them up.
     */
    public PaymentOptionsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.classId = 1;
        this.rootView = constraintLayout;
        this.ivPaypal = imageView;
        this.llCardInternational = linearLayout;
        this.llInternationalOption = linearLayout2;
        this.llOtherInternational = linearLayout3;
        this.llPaypal = linearLayout4;
        this.tvCardInternational = textView;
        this.tvContentTitle = textView2;
        this.tvOtherOptions = textView4;
        this.tvPaypal = textView5;
        this.viewSeparator = view;
    }
}
