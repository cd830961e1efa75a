/*
 * Gives typed access to the views of either of two layouts through one class, chosen by which
 * inflate overload is called. Each overload inflates its layout, checks its own required ids with
 * b.r, and throws NullPointerException naming the first missing id. It passes null for the other
 * layout's fields. Callers must know which overload built an instance before touching its fields;
 * getRoot is the only member set in both cases.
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

import com.valmerix.R;

/**
 * One binding shared by two layouts. inflate(inflater) builds the coupon dialog (rootLayout,
 * tvOk); inflate(inflater, parent) builds a group member row (ivUserImage, tvName, vBadge). The
 * fields of the other layout stay null.
 */
public final class CouponDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Same object as rootView when built by the coupon overload.
     */
    public final LinearLayout rootLayout;
    public final TextView tvOk;
    public final ImageView ivUserImage;
    public final TextView tvName;
    public final View vBadge;

    private CouponDialogBinding(@NonNull View rootView, LinearLayout rootLayout, TextView tvOk,
            ImageView ivUserImage, TextView tvName, View vBadge) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvOk = tvOk;
        this.ivUserImage = ivUserImage;
        this.tvName = tvName;
        this.vBadge = vBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The coupon dialog (dialog_coupon_info). */
    @NonNull
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_coupon_info, null, false);
        TextView tvOk = (TextView) com.facebook.internal.security.b.r(R.id.tvOk, root);
        if (tvOk == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvOk)));
        }
        // The root doubles as rootLayout, so this cast assumes the coupon layout's root is a
        // LinearLayout. Any other root type throws ClassCastException here.
        return new CouponDialogBinding(root, (LinearLayout) root, tvOk, null, null, null);
    }

    /** A group member row (item_group_member), laid out for parent but not attached to it. */
    @NonNull
    public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the row take its layout params from parent
        // without being added to it, leaving attachment to the caller.
        View root = inflater.inflate(R.layout.item_group_member, parent, false);
        // id tracks the lookup in progress, so a break leaves it on the first missing view for the
        // message after the block.
        int id = R.id.ivUserImage;
        missingId: {
            ImageView ivUserImage = (ImageView) com.facebook.internal.security.b.r(id, root);
            if (ivUserImage == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.vBadge;
            View vBadge = com.facebook.internal.security.b.r(id, root);
            if (vBadge == null) {
                break missingId;
            }
            return new CouponDialogBinding(root, null, null, ivUserImage, tvName, vBadge);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
