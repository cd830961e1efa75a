/*
 * Holds the widgets of one of two layouts in one set of fields, with a class id recording which
 * layout it is. inflate builds the gifting layout with no parent and checks each required child id
 * in a fixed order. It passes the found widgets to the ConstraintLayout constructor, which sets
 * class id 1. The RelativeLayout constructor sets class id 0 and fills the same fields with other
 * widget types. getRoot casts the shared root back by class id, so a class id and its root type
 * must always be set together; a missing child makes inflate throw a NullPointerException naming
 * that id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.internal.security.b;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textview.MaterialTextView;

public final class GiftingCongDgBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound
    public final int classId;
    /**
     * Typed ViewGroup so it can hold either root. Each constructor sets the class id together with
     * the root: 0 with a RelativeLayout and 1 with a ConstraintLayout. getRoot depends on that
     * pairing.
     */
    public final ViewGroup rootView;
    /**
     * Fields typed View or TextView get widgets of different classes depending on the layout. For
     * example, emailTv holds a MaterialTextView for class id 1 but a RelativeLayout for class id
     * 0, so check the class id before casting one of these fields.
     */
    public final View emailTv;
    public final View gitCongTv;
    public final TextView howToActTv;
    public final ImageView imageView15;
    public final ImageView ivClose;
    public final TextView shareLinkBtn;
    public final TextView tvGiftedToEmail;
    public final TextView tvGiftedToPhone;
    public final View tvLoginWithEmail;
    public final View tvPhone;
    public final View tvReferralCodeArea;
    public final TextView tvSubscriptionGiftedTo;
    public final TextView tvUseCode;
    public final TextView tvUseCodeTitle;
    public final View tvVisitApp;

    @Override
    public final View getRoot() {
        // Case 0 casts to RelativeLayout and every other id casts to ConstraintLayout. Both casts
        // hold because each constructor sets the class id together with a root of the matching
        // type.
        switch (this.classId) {
            case 0:
                return (RelativeLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public static GiftingCongDgBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view is not attached. The caller must add getRoot() wherever it is shown.
        View view = layoutInflater.inflate(R.layout.gifting_cong_dg, null, false);
        // i always holds the id being checked, so when a step's result is null the exception after
        // the chain names exactly that id.
        int i = R.id.emailTv;
        MaterialTextView materialTextView = (MaterialTextView) b.r(i, view);
        if (materialTextView != null) {
            i = R.id.gitCongTv;
            MaterialTextView materialTextView2 = (MaterialTextView) b.r(i, view);
            if (materialTextView2 != null) {
                i = R.id.howToActProcessTv;
                ConstraintLayout constraintLayout = (ConstraintLayout) b.r(i, view);
                if (constraintLayout != null) {
                    i = R.id.howToActTv;
                    MaterialTextView materialTextView3 = (MaterialTextView) b.r(i, view);
                    if (materialTextView3 != null) {
                        i = R.id.imageView15;
                        ImageView imageView = (ImageView) b.r(i, view);
                        if (imageView != null) {
                            i = R.id.ivClose;
                            ImageView imageView2 = (ImageView) b.r(i, view);
                            if (imageView2 != null) {
                                i = R.id.parentDetail;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) b.r(i, view);
                                if (constraintLayout2 != null) {
                                    i = R.id.shareLinkBtn;
                                    TextView textView = (TextView) b.r(i, view);
                                    if (textView != null) {
                                        i = R.id.tvGiftedToEmail;
                                        MaterialTextView materialTextView4 = (MaterialTextView) b.r(i, view);
                                        if (materialTextView4 != null) {
                                            i = R.id.tvGiftedToPhone;
                                            MaterialTextView materialTextView5 = (MaterialTextView) b.r(i, view);
                                            if (materialTextView5 != null) {
                                                i = R.id.tvLoginWithEmail;
                                                MaterialTextView materialTextView6 = (MaterialTextView) b.r(i, view);
                                                if (materialTextView6 != null) {
                                                    i = R.id.tvPhone;
                                                    MaterialTextView materialTextView7 = (MaterialTextView) b.r(i, view);
                                                    if (materialTextView7 != null) {
                                                        i = R.id.tvReferralCodeArea;
                                                        MaterialTextView materialTextView8 = (MaterialTextView) b.r(i, view);
                                                        if (materialTextView8 != null) {
                                                            i = R.id.tvSubscriptionGiftedTo;
                                                            MaterialTextView materialTextView9 = (MaterialTextView) b.r(i, view);
                                                            if (materialTextView9 != null) {
                                                                i = R.id.tvUseCode;
                                                                MaterialTextView materialTextView10 = (MaterialTextView) b.r(i, view);
                                                                if (materialTextView10 != null) {
                                                                    i = R.id.tvUseCodeTitle;
                                                                    MaterialTextView materialTextView11 = (MaterialTextView) b.r(i, view);
                                                                    if (materialTextView11 != null) {
                                                                        i = R.id.tvVisitApp;
                                                                        MaterialTextView materialTextView12 = (MaterialTextView) b.r(i, view);
                                                                        if (materialTextView12 != null) {
                                                                            // Reached only when every lookup returned non-null.
                                                                            // The inflated root is cast to ConstraintLayout
                                                                            // here, so a layout with any other root element
                                                                            // would throw ClassCastException at this point.
                                                                            return new GiftingCongDgBinding((ConstraintLayout) view, materialTextView, materialTextView2, materialTextView3, imageView, imageView2, textView, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the numeric id into its full
        // name in the form package:id/name, so the message shows which child the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Used by inflate. Sets class id 1 so getRoot casts the root back to ConstraintLayout. The
     * widgets map onto the fields in the same order they are passed.
     */
    public GiftingCongDgBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ImageView imageView, ImageView imageView2, TextView textView, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, MaterialTextView materialTextView12) {
        this.classId = 1;
        this.rootView = constraintLayout;
        this.emailTv = materialTextView;
        this.gitCongTv = materialTextView2;
        this.howToActTv = materialTextView3;
        this.imageView15 = imageView;
        this.ivClose = imageView2;
        this.shareLinkBtn = textView;
        this.tvGiftedToEmail = materialTextView4;
        this.tvGiftedToPhone = materialTextView5;
        this.tvLoginWithEmail = materialTextView6;
        this.tvPhone = materialTextView7;
        this.tvReferralCodeArea = materialTextView8;
        this.tvSubscriptionGiftedTo = materialTextView9;
        this.tvUseCode = materialTextView10;
        this.tvUseCodeTitle = materialTextView11;
        this.tvVisitApp = materialTextView12;
    }

    /**
     * Sets class id 0 for a RelativeLayout root and spreads that layout's widgets across fields
     * named for the other layout. The cards go to tvLoginWithEmail, tvPhone and
     * tvReferralCodeArea, the EditTexts to tvSubscriptionGiftedTo and tvUseCode, and the
     * LoginButton to tvUseCodeTitle. Code reading these fields must cast by this mapping, not by
     * the field names.
     */
    public GiftingCongDgBinding(RelativeLayout relativeLayout, TextView textView, CardView cardView, CardView cardView2, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, LoginButton loginButton, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ScrollView scrollView, TextView textView2, CardView cardView3, TextView textView3, TextView textView4) {
        this.classId = 0;
        this.rootView = relativeLayout;
        this.shareLinkBtn = textView;
        this.tvLoginWithEmail = cardView;
        this.tvPhone = cardView2;
        this.tvSubscriptionGiftedTo = editText;
        this.tvUseCode = editText2;
        this.imageView15 = imageView;
        this.ivClose = imageView2;
        this.tvUseCodeTitle = loginButton;
        this.emailTv = relativeLayout2;
        this.gitCongTv = relativeLayout3;
        this.tvVisitApp = scrollView;
        this.howToActTv = textView2;
        this.tvReferralCodeArea = cardView3;
        this.tvGiftedToEmail = textView3;
        this.tvGiftedToPhone = textView4;
    }
}
