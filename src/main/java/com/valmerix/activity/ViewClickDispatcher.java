package com.valmerix.activity;

import android.view.View;

/**
 * A click handler whose target's type depends on kind.
 * Kind 2: LoginActivity's failure dialog, "try again with email": the dialog closes and the email
 * field takes the focus.
 */
public class ViewClickDispatcher implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                activity.getFirebaseAnalytics().logEvent("LoginScr_loginFail_email_click", null);
                if (activity.getDialog() != null) {
                    activity.getDialog().dismiss();
                }
                activity.getBinding().etEmail.requestFocus();
                break;
            }
            default:
                break;
        }
    }
}
