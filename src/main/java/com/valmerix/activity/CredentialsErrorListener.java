package com.valmerix.activity;

import com.valmerix.commondialog.CommonDialog;

/**
 * The wrong-credentials notice on LoginActivity: the dialog only closes, so the user can retry.
 */
public class CredentialsErrorListener implements CommonDialog.OnOkListener {
    @Override
    public void onOk() {
    }
}
