package com.valmerix.commondialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A message dialog with one button; the button closes it, then runs the listener.
 */
public class CommonDialog {
    private final Context context;
    private AlertDialog dialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    /**
     * A new dialog helper for this screen.
     */
    public static CommonDialog getInstance(Context context) {
        return new CommonDialog(context);
    }

    public interface OnOkListener {
        void onOk();
    }

    /**
     * title may be null for no title. Nothing is shown on a finishing screen.
     */
    public void showDialog(String title, String message, String buttonText, boolean cancelable, OnOkListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, (d, which) -> {
                    d.dismiss();
                    if (listener != null)
                        listener.onOk();
                });
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The same dialog as showDialog, under the name the profile screen calls.
     */
    public void show(String title, String message, String buttonText, boolean cancelable, OnOkListener listener) {
        showDialog(title, message, buttonText, cancelable, listener);
    }

    /**
     * Same as showDialog with a second button, negativeText, that only closes the dialog.
     */
    public void showDialog(String title, String message, String buttonText, String negativeText, boolean cancelable, OnOkListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, (d, which) -> {
                    d.dismiss();
                    if (listener != null)
                        listener.onOk();
                })
                .setNegativeButton(negativeText, (d, which) -> d.dismiss());
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Same as showDialog, with a listener that is handed the dialog and closes it itself.
     */
    public void showAlert(String title, String message, String buttonText, boolean cancelable, DialogInterface.OnClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, listener);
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
