package com.valmerix.activity;

import com.valmerix.commondialog.CommonDialog;

/**
 * The "device blocked" notice on LoginActivity: the dialog only closes, the user stays on sign-in.
 */
public class AccountLimitListener implements CommonDialog.OnOkListener {
    @Override
    public void onOk() {
    }
}
