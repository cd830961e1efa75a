/*
 * Holds the views of the sign-in layout so that callers reach each one as a typed field. inflate
 * builds the view tree with no parent and passes its root to bind. bind resolves twelve child ids
 * in a fixed order and hands the results to the private constructor. A null result stops the chain
 * and becomes a NullPointerException carrying the resource name of the id that failed, so bind
 * returns a binding only after every one of the twelve lookups has produced a view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.login.widget.LoginButton;

/**
 * The sign-in screen (layout activity_login). The root is rlRoot itself.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RelativeLayout rlPlaceholder;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView tvForgotPassword;
    @NonNull
    public final TextView tvLoginWithOTP;
    @NonNull
    public final TextView tvSignUp;
    @NonNull
    public final CardView cvGoogleButton;
    @NonNull
    public final CardView cvFacebookButton;
    @NonNull
    public final LoginButton loginButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every view it
     * passes in. The single root argument fills both root and rlRoot.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rlPlaceholder,
                                 @NonNull ImageView ivLogo, @NonNull EditText etEmail, @NonNull EditText etPassword,
                                 @NonNull ImageView ivShow, @NonNull TextView btnLogin, @NonNull TextView tvForgotPassword,
                                 @NonNull TextView tvLoginWithOTP, @NonNull TextView tvSignUp, @NonNull CardView cvGoogleButton,
                                 @NonNull CardView cvFacebookButton, @NonNull LoginButton loginButton) {
        this.root = root;
        // rlRoot is the same object as root, not a second lookup. Both fields are final, so they
        // can never diverge.
        this.rlRoot = root;
        this.rlPlaceholder = rlPlaceholder;
        this.ivLogo = ivLogo;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivShow = ivShow;
        this.btnLogin = btnLogin;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLoginWithOTP = tvLoginWithOTP;
        this.tvSignUp = tvSignUp;
        this.cvGoogleButton = cvGoogleButton;
        this.cvFacebookButton = cvFacebookButton;
        this.loginButton = loginButton;
    }

    /**
     * Covariant return type: callers get the RelativeLayout without casting the ViewBinding
     * result.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container. false leaves the
        // tree detached so the caller decides where it goes.
        View root = inflater.inflate(R.layout.activity_login, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View root) {
        // id is reassigned before each lookup. When the block is left early, it still holds the id
        // whose lookup came back null, and the error path below reads it.
        int id = R.id.rlPlaceholder;
        // The labelled block lets every failed lookup jump with break to one shared throw, instead
        // of repeating the throw twelve times.
        missingId: {
            // A null from b.r for an id is what this method treats as that view being absent.
            RelativeLayout rlPlaceholder = (RelativeLayout) com.facebook.internal.security.b.r(id, root);
            if (rlPlaceholder == null) break missingId;
            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) com.facebook.internal.security.b.r(id, root);
            if (ivLogo == null) break missingId;
            id = R.id.etEmail;
            EditText etEmail = (EditText) com.facebook.internal.security.b.r(id, root);
            if (etEmail == null) break missingId;
            id = R.id.etPassword;
            EditText etPassword = (EditText) com.facebook.internal.security.b.r(id, root);
            if (etPassword == null) break missingId;
            id = R.id.ivShow;
            ImageView ivShow = (ImageView) com.facebook.internal.security.b.r(id, root);
            if (ivShow == null) break missingId;
            id = R.id.btnLogin;
            TextView btnLogin = (TextView) com.facebook.internal.security.b.r(id, root);
            if (btnLogin == null) break missingId;
            id = R.id.tvForgotPassword;
            TextView tvForgotPassword = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvForgotPassword == null) break missingId;
            id = R.id.tvLoginWithOTP;
            TextView tvLoginWithOTP = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvLoginWithOTP == null) break missingId;
            id = R.id.tvSignUp;
            TextView tvSignUp = (TextView) com.facebook.internal.security.b.r(id, root);
            if (tvSignUp == null) break missingId;
            id = R.id.cvGoogleButton;
            CardView cvGoogleButton = (CardView) com.facebook.internal.security.b.r(id, root);
            if (cvGoogleButton == null) break missingId;
            id = R.id.cvFacebookButton;
            CardView cvFacebookButton = (CardView) com.facebook.internal.security.b.r(id, root);
            if (cvFacebookButton == null) break missingId;
            id = R.id.loginButton;
            LoginButton loginButton = (LoginButton) com.facebook.internal.security.b.r(id, root);
            if (loginButton == null) break missingId;
            // Reached only when all twelve lookups succeeded. The root is cast to RelativeLayout,
            // so a root of another class throws ClassCastException here.
            return new ActivityLoginBinding((RelativeLayout) root, rlPlaceholder, ivLogo, etEmail, etPassword,
                    ivShow, btnLogin, tvForgotPassword, tvLoginWithOTP, tvSignUp, cvGoogleButton,
                    cvFacebookButton, loginButton);
        }
        // Only a break reaches this line. Example: if ivLogo is absent, rlPlaceholder passed, id
        // was last set to R.id.ivLogo, and the message ends with that id's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
