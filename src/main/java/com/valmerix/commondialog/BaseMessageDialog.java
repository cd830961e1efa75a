package com.valmerix.commondialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * What CommonDialog and CommonDialog2 share: the screen they show on, the dialog on screen, and the
 * steps before and after each of them adds its buttons.
 */
public abstract class BaseMessageDialog {
    protected final Context context;
    // The dialog on screen; SwitchClickListener (kind 8) closes CommonDialog2's through it.
    public AlertDialog dialog;

    protected BaseMessageDialog(Context context) {
        this.context = context;
    }

    /**
     * True on a finishing screen, where nothing is shown.
     */
    protected boolean isScreenFinishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * A builder holding the message, ready for the buttons.
     */
    protected AlertDialog.Builder messageBuilder(String message, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
    }

    /**
     * Sets the title unless it is null or empty, then creates and shows the dialog.
     */
    protected void showWithTitle(AlertDialog.Builder builder, String title) {
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Closes the dialog when it is showing, e.g. before the screen is destroyed.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
