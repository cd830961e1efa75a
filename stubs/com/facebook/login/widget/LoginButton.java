// Stand-in for the Facebook SDK's LoginButton. A plain button that keeps its settings; a click
// answers the registered callback with onCancel, as no Facebook sign-in is available here.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private LoginBehavior loginBehavior;
    private String authType;
    private List<String> permissions;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    // Shows the login tooltip with this text (internal name g); no tooltip here.
    public void g(String tooltipText) {
    }
}
