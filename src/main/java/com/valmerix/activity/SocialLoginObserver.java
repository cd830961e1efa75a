/*
 * Receives, as an RxJava Observer, the server's reply to a Google sign-in started on
 * LoginActivity. Every reply or error first undoes the waiting state through stopWaiting. A valid
 * user is stored in the activity and in the user cache before showLoginSuccess, and an invalid
 * reply or an error shows a message instead. Subscription and completion need no handling.
 */
package com.valmerix.activity;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The server's answer to a Google sign-in on LoginActivity. animator pulses the Google button's
 * text while waiting; it stops on any answer.
 */
public class SocialLoginObserver implements Observer<UserData> {
    private final LoginActivity activity;
    private final ObjectAnimator animator;

    public SocialLoginObserver(LoginActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    /**
     * Accepted, like the email sign-in, when the user has a positive id and a token.
     */
    @Override
    public void onNext(@NonNull UserData userData) {
        // The waiting state is cleared before branching, so the Google button is restored whether
        // the reply is accepted or rejected.
        stopWaiting();
        if (userData.getUserId() > 0 && !TextUtils.isEmpty(userData.getToken())) {
            activity.getFirebaseAnalytics().logEvent("LoginScr_google_login_successful", null);
            activity.setUserData(userData);
            activity.getUserCacheManager().saveUserData(userData);
            activity.showLoginSuccess();
        } else {
            // A reply with id 0 or below, or with an empty token, counts as a failure even though
            // the request itself succeeded.
            activity.showLoginError(activity.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        stopWaiting();
        activity.getFirebaseAnalytics().logEvent("LoginScr_google_login_failed", null);
        // Without a network connection no error text is shown. Otherwise the error's own message
        // is used, or the generic string when that message is null or empty.
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            androidx.appcompat.app.j0.e0(activity);
        } else {
            activity.showLoginError(TextUtils.isEmpty(e.getMessage())
                    ? activity.getString(R.string.something_went_wrong) : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Cancels the pulse, hides the placeholder overlay and resets the button label. Alpha is set
     * back to 1 because the cancelled animator can leave the text at any opacity of the pulse.
     */
    private void stopWaiting() {
        animator.cancel();
        activity.getBinding().rlPlaceholder.setVisibility(View.GONE);
        activity.setGoogleButtonText(activity.getString(R.string.login_with_google));
        activity.getGoogleButtonText().setAlpha(1.0f);
    }
}
