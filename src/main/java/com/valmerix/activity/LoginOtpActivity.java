/*
 * Signs a user in by one-time password in two steps. sendOtp asks the server to send a code to the
 * typed number; on success it keeps that number and reveals the code field and the verify button.
 * verifyOtp then posts the kept number with the entered code. Both calls run on the io scheduler
 * and report back on the main thread, and every failure goes to showError. A reply with a user id
 * and a token is cached, and the user is routed to Home or to course joining, with any saved deep
 * link opened over Home.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.datamodels.ErrorResponse;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.InputValidator;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Sign-in with a one-time password, opened from LoginActivity and its sign-in error dialog. The
 * server sends a code to the mobile number; the code entered signs the user in, who then goes on
 * as after an e-mail sign-in: to Home, or to JoinNewCourseActivity without a course.
 */
public class LoginOtpActivity extends BaseActivity2 {
    private EditText etMobile;
    private EditText etOtp;
    private TextView btnVerifyOtp;
    private TextView tvOtpMessage;
    private InputValidator inputValidator;
    // The number the last code was sent to.
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);
        etMobile = findViewById(R.id.etMobile);
        etOtp = findViewById(R.id.etOtp);
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp);
        tvOtpMessage = findViewById(R.id.tvOtpMessage);
        inputValidator = new InputValidator(this);
        findViewById(R.id.btnSendOtp).setOnClickListener(v -> sendOtp());
        btnVerifyOtp.setOnClickListener(v -> verifyOtp());
    }

    private void sendOtp() {
        if (!inputValidator.validateNotEmpty(etMobile, getString(R.string.error_mobile_field_empty)))
            return;
        String number = etMobile.getText().toString().trim();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(number, "mobile");
        builder.add(445, "AppVersion");
        RestClient.getApi().sendLoginOtp(new CommonParams(builder).getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // The number is kept only on a successful reply, so a number that failed to
                    // send is never verified.
                    mobile = number;
                    tvOtpMessage.setText(reply.getMessage());
                    etOtp.setVisibility(View.VISIBLE);
                    btnVerifyOtp.setVisibility(View.VISIBLE);
                    etOtp.requestFocus();
                }, this::showError);
    }

    private void verifyOtp() {
        if (!inputValidator.validateNotEmpty(etOtp, getString(R.string.error_otp_field_empty)))
            return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        // Uses the number kept from the last successful send, not the field's current text, so
        // editing the field after sending does not change which number is checked.
        builder.add(mobile, "mobile");
        builder.add(etOtp.getText().toString().trim(), "otp");
        builder.add(445, "AppVersion");
        RestClient.getApi().loginWithOtp(new CommonParams(builder).getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openNextScreen, this::showError);
    }

    // The same routing as LoginActivity after a sign-in.
    private void openNextScreen(UserData userData) {
        // A reply without a positive user id or a non-empty token counts as a failed sign-in, and
        // nothing is cached.
        if (userData.getUserId() <= 0 || TextUtils.isEmpty(userData.getToken())) {
            tvOtpMessage.setText(R.string.something_went_wrong);
            return;
        }
        UserCacheManager userCacheManager = new UserCacheManager(this);
        userCacheManager.saveUserData(userData);
        Intent intent;
        if (!userData.isCourseJoined()) {
            intent = new Intent(this, JoinNewCourseActivity.class);
            // Only the first word of the name is passed for the greeting; a one-word name is
            // passed whole.
            intent.putExtra("first_name", userData.getName().split(" ")[0]);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // Clearing the task means Back from the next screen does not return to the sign-in
        // screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // A link saved before sign-in opens over Home.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default means that with no saved link, nothing extra opens.
        String clickedLink = prefs.getString("clicked_link", "");
        // Only users who have joined a course reach Home, so the link is opened and removed only
        // then; otherwise it stays saved for a later sign-in.
        if (userData.isCourseJoined() && !TextUtils.isEmpty(clickedLink)) {
            CommonUtil.trackClickedLink(this, clickedLink, userCacheManager.getUserId());
            CommonUtil.openDeepLink(Uri.parse(clickedLink), this, "");
            prefs.edit().remove("clicked_link").apply();
        }
        finish();
    }

    // The server's message for a refused request, else the general one.
    private void showError(Throwable e) {
        String message = getString(R.string.something_went_wrong);
        try {
            // A non-HTTP error, a missing error body or a body that is not the expected JSON
            // throws here; it is swallowed and the general message stays.
            message = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorResponse.class).getMessage();
        } catch (Exception ignored) {
        }
        tvOtpMessage.setText(message);
    }
}
