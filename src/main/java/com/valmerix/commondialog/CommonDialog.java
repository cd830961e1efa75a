package com.valmerix.commondialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with one button; the button closes it, then runs the listener.
 */
public class CommonDialog extends BaseMessageDialog {

    public CommonDialog(Context context) {
        super(context);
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
        if (isScreenFinishing())
            return;
        AlertDialog.Builder builder = messageBuilder(message, cancelable)
                .setPositiveButton(buttonText, closeThenOk(listener));
        showWithTitle(builder, title);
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
        if (isScreenFinishing())
            return;
        AlertDialog.Builder builder = messageBuilder(message, cancelable)
                .setPositiveButton(buttonText, closeThenOk(listener))
                .setNegativeButton(negativeText, (d, which) -> d.dismiss());
        showWithTitle(builder, title);
    }

    /**
     * Same as showDialog, with a listener that is handed the dialog and closes it itself.
     */
    public void showAlert(String title, String message, String buttonText, boolean cancelable, DialogInterface.OnClickListener listener) {
        if (isScreenFinishing())
            return;
        AlertDialog.Builder builder = messageBuilder(message, cancelable)
                .setPositiveButton(buttonText, listener);
        showWithTitle(builder, title);
    }

    /**
     * The positive button's action: closes the dialog, then runs the listener when there is one.
     */
    private static DialogInterface.OnClickListener closeThenOk(OnOkListener listener) {
        return (d, which) -> {
            d.dismiss();
            if (listener != null)
                listener.onOk();
        };
    }
}
