/*
 * Binds the warning text and close button of the coupon warning dialog. Both inflate overloads
 * inflate dialog_coupon_warning with attachToRoot false, add it to parent only when attachToParent
 * is true, and pass it to bind. bind checks tvWarning then btnClose through b.r. The first null
 * result breaks out of the labelled block to a single throw that names that id. Only when both are
 * found is the root cast to LinearLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Coupons do not apply to the monthly plan.
 */
public final class DialogCouponWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWarning;
    @NonNull
    public final Button btnClose;

    private DialogCouponWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWarning, @NonNull Button btnClose) {
        this.rootView = rootView;
        this.tvWarning = tvWarning;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_coupon_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogCouponWarningBinding bind(@NonNull View rootView) {
        // Left unassigned here because the block sets it before each lookup. For example, a layout
        // with tvWarning but no btnClose leaves the block with id set to R.id.btnClose.
        int id;
        missingId: {
            id = R.id.tvWarning;
            TextView tvWarning = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnClose == null) {
                break missingId;
            }

            return new DialogCouponWarningBinding((LinearLayout) rootView, tvWarning, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
