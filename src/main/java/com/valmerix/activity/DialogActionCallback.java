package com.valmerix.activity;

import com.valmerix.commondialog.CommonDialog;

/**
 * Button of a one-button notice. Kind 1 (the e-mail verification notice of the profile screen)
 * only closes it.
 */
public final class DialogActionCallback implements CommonDialog.OnOkListener {
    public final int kind;

    public DialogActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onOk() {
        // The dialog has closed itself; no kind needs more.
    }
}
