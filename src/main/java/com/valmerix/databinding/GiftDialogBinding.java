/*
 * Binds the gift dialog layout, R.layout.dialog_gift: a close icon, nine text views and a done
 * button inside a LinearLayout root. The one-argument inflate passes no parent. The three-argument
 * form inflates unattached, adds the root to the parent when asked, and hands it to bind. bind
 * looks up each view through b.r in a fixed order inside a labeled block, setting id before each
 * lookup, and returns the binding only if all eleven lookups succeed.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Gift purchased: the gift code and how to share it.
 */
public final class GiftDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvGiftSuccess;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvGiftCode;
    @NonNull
    public final TextView tvShareWith;
    @NonNull
    public final TextView tvStepOne;
    @NonNull
    public final TextView tvStepTwo;
    @NonNull
    public final TextView tvShareCode;
    @NonNull
    public final TextView tvShareWhatsApp;
    @NonNull
    public final Button btnDone;

    /**
     * Private, so bind is the only way to build one; the parameter order matches the lookup order
     * in bind.
     */
    private GiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvGiftSuccess, @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvGiftCode, @NonNull TextView tvShareWith, @NonNull TextView tvStepOne, @NonNull TextView tvStepTwo, @NonNull TextView tvShareCode, @NonNull TextView tvShareWhatsApp, @NonNull Button btnDone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvGiftSuccess = tvGiftSuccess;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.tvGiftCode = tvGiftCode;
        this.tvShareWith = tvShareWith;
        this.tvStepOne = tvStepOne;
        this.tvStepTwo = tvStepTwo;
        this.tvShareCode = tvShareCode;
        this.tvShareWhatsApp = tvShareWhatsApp;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates dialog_gift, the layout whose ids bind expects.
        View root = inflater.inflate(R.layout.dialog_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static GiftDialogBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and reaches the
        // error message.
        int id;
        // A break from any null check jumps past the return to the throw after the block.
        missingId: {
            id = R.id.ivClose;
            // The result is cast at once, so a view of another class under this id throws
            // ClassCastException before the null check is reached.
            ImageView ivClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvGiftSuccess;
            TextView tvGiftSuccess = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvGiftSuccess == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvGiftCode;
            TextView tvGiftCode = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvGiftCode == null) {
                break missingId;
            }

            id = R.id.tvShareWith;
            TextView tvShareWith = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShareWith == null) {
                break missingId;
            }

            id = R.id.tvStepOne;
            TextView tvStepOne = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStepOne == null) {
                break missingId;
            }

            id = R.id.tvStepTwo;
            TextView tvStepTwo = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvStepTwo == null) {
                break missingId;
            }

            id = R.id.tvShareCode;
            TextView tvShareCode = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShareCode == null) {
                break missingId;
            }

            // If tvShareWhatsApp is absent, id is R.id.tvShareWhatsApp at the break, btnDone is
            // never looked up, and the message names tvShareWhatsApp.
            id = R.id.tvShareWhatsApp;
            TextView tvShareWhatsApp = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvShareWhatsApp == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnDone == null) {
                break missingId;
            }

            // Reached only when none of the eleven lookups returned null.
            return new GiftDialogBinding((LinearLayout) rootView, ivClose, tvGiftSuccess, tvEmail, tvPhone, tvGiftCode, tvShareWith, tvStepOne, tvStepTwo, tvShareCode, tvShareWhatsApp, btnDone);
        }
        // getResourceName turns the id into its package:type/name string; an id with no resource
        // name would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
