package com.valmerix.commondialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with a positive and a negative button; either button closes it, then runs the
 * listener's matching method.
 */
public class CommonDialog2 extends BaseMessageDialog {
    // The action a button wired to SwitchClickListener (kind 8) runs before that button closes the
    // dialog.
    public ActionCallback callback;

    private CommonDialog2(Context context) {
        super(context);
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
        if (isScreenFinishing())
            return;
        AlertDialog.Builder builder = messageBuilder(message, cancelable)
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
        showWithTitle(builder, title);
    }
}
