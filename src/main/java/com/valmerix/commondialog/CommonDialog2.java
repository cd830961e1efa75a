package com.valmerix.commondialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * A message dialog with a positive and a negative button; either button closes it, then runs the
 * listener's matching method.
 */
public class CommonDialog2 {
    private final Context context;
    // The dialog on screen, and the action a button wired to SwitchClickListener (kind 8) runs
    // before that button closes it.
    public AlertDialog dialog;
    public ActionCallback callback;

    private CommonDialog2(Context context) {
        this.context = context;
    }

    public static CommonDialog2 getInstance(Context context) {
        return new CommonDialog2(context);
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface CommonDialogListener {
        void onPositive();

        void onNegative();
    }

    /**
     * title may be null for no title. Nothing is shown on a finishing screen.
     */
    public void showDialog(String title, String message, String positiveText, String negativeText,
                           boolean cancelable, CommonDialogListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> {
                    d.dismiss();
                    if (listener != null)
                        listener.onPositive();
                })
                .setNegativeButton(negativeText, (d, which) -> {
                    d.dismiss();
                    if (listener != null)
                        listener.onNegative();
                });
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
