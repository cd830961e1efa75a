/*
 * Closes the invite-code dialog held by the host of the ApplyInviteClickListener passed in.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Cancel in the invite code dialog: closes it.
 */
public final class ApplyInviteCancelListener implements View.OnClickListener {
    public final ApplyInviteClickListener clickListener;

    public ApplyInviteCancelListener(ApplyInviteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // A tap before the dialog exists does nothing.
        if (clickListener.host.alertDialog != null)
            clickListener.host.alertDialog.dismiss();
    }
}
