/*
 * Handles a tap on the invite-coupon entry in HomeActivity. It first logs the tap. If
 * androidx.compose.ui.input.key.c.u() returns true, it builds and shows a code-entry dialog;
 * otherwise it shows a CommonDialog2 prompt whose confirm action goes to SwitchAppListener. The
 * dialog's submit and cancel listeners exist before the AlertDialog and reach it only through
 * host.alertDialog. That field is assigned before show(), so it is set by the time either button
 * can be tapped.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.databinding.ApplyInviteDialogBinding;

public final class ApplyInviteClickListener implements View.OnClickListener {

    /**
     * Activity that owns the shared alertDialog field; ApplyInviteSubmitListener reads prefs, the
     * user cache and the network state through this reference.
     */
    public final HomeActivity host;

    public ApplyInviteClickListener(HomeActivity context) {
        host = context;
    }

    @Override
    public final void onClick(View view) {
        // Overwrites host.courseName with the event name on every tap, whichever branch follows.
        host.courseName = "sb_Apply_Invite_Coupon";
        host.firebaseAnalytics.logEvent("sb_Apply_Invite_Coupon", null);
        if (androidx.compose.ui.input.key.c.u()) {
            View view2 = host.getLayoutInflater().inflate(R.layout.dialog_apply_invite, null, false);
            // i2 always holds the ID of the view being looked up, so the exception thrown after
            // the nested checks names exactly the view that was null; for example, a layout
            // without tvCancel yields a message naming tvCancel.
            int i2 = R.id.etApplyInviteCode;
            EditText etApplyInviteCode = (EditText) com.facebook.internal.security.b.r(i2, view2);
            if (etApplyInviteCode != null) {
                i2 = R.id.tvCancel;
                TextView tvCancel = (TextView) com.facebook.internal.security.b.r(i2, view2);
                if (tvCancel != null) {
                    i2 = R.id.tvDialogTitle;
                    TextView tvDialogTitle = (TextView) com.facebook.internal.security.b.r(i2, view2);
                    if (tvDialogTitle != null) {
                        i2 = R.id.tvSubmit;
                        TextView tvSubmit = (TextView) com.facebook.internal.security.b.r(i2, view2);
                        if (tvSubmit != null) {
                            ApplyInviteDialogBinding dialogBinding = new ApplyInviteDialogBinding((LinearLayout) view2, etApplyInviteCode, tvCancel, tvDialogTitle, tvSubmit, 1);
                            // Both buttons get their listeners before the dialog exists. They
                            // reach it later through host.alertDialog, which is assigned below.
                            tvSubmit.setOnClickListener(new ApplyInviteSubmitListener(this, dialogBinding));
                            tvCancel.setOnClickListener(new ApplyInviteCancelListener(this));
                            // The dialog wraps the binding's root, the inflated LinearLayout, so
                            // the EditText that the submit listener reads is the one on screen.
                            host.alertDialog = new AlertDialog.Builder(host).setView(dialogBinding.getRoot()).create();
                            try {
                                // Showing a dialog on a finishing or destroyed activity fails with
                                // a window error, so in that case the dialog is created and stored
                                // but never shown.
                                if (!host.isFinishing() && !host.isDestroyed()) {
                                    host.alertDialog.show();
                                    // The window background is replaced only after show(). The new
                                    // background is a transparent drawable inset by 20 pixels on
                                    // each side, so the layout's own background shows with a
                                    // margin.
                                    if (host.alertDialog.getWindow() != null) {
                                        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                        InsetDrawable newInsetDrawable = new InsetDrawable(colorDrawable, 20);
                                        host.alertDialog.getWindow().setBackgroundDrawable(newInsetDrawable);
                                    }
                                }
                            } catch (Exception e2) {
                                // Any exception from showing or styling is printed and swallowed,
                                // and the method still returns normally.
                                e2.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null; i2 still holds that
            // lookup's ID.
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
        } else {
            // In this branch the user gets a prompt instead of the input dialog, and "Switch App"
            // is handled by SwitchAppListener.
            CommonDialog2.getInstance(host).showDialog(null, "This feature is now available only on the main ValmeRix app. Please switch to the original ValmeRix app to access.", "Switch App", "Cancel", true, new SwitchAppListener(host));
        }
    }

}
