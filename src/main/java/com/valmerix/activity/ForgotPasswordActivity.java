/*
 * When the send button is tapped, the e-mail field is checked, a password-reset request goes to
 * the server, and the reply text is shown. The request runs on the io scheduler and its result is
 * delivered on the main thread, where the message view is updated. A refused request shows the
 * message the server put in its error body, and any other failure shows the general error string.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.datamodels.ErrorResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.InputValidator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Password help, opened from LoginActivity (also from its Facebook card, with isFacebookLogin):
 * the server sends a reset link to the account's e-mail, and its answer is shown.
 */
public class ForgotPasswordActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        EditText etEmail = findViewById(R.id.etForgotEmail);
        TextView tvResetMessage = findViewById(R.id.tvResetMessage);
        InputValidator inputValidator = new InputValidator(this);

        findViewById(R.id.btnSendResetLink).setOnClickListener(v -> {
            // No request is sent unless the validator accepts the field.
            if (!inputValidator.validateEmail(etEmail))
                return;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(etEmail.getText().toString().trim(), "email");
            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) lets both handlers set text on the view.
            RestClient.getApi().forgotPassword(new CommonParams(builder).getMap()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reply -> tvResetMessage.setText(reply.getMessage()), e -> {
                        // The server's message for a refused request, else the general one.
                        String message = getString(R.string.something_went_wrong);
                        try {
                            // Several failures throw here, and each is caught so the general
                            // message stays: a non-HTTP error (the cast fails), a missing error
                            // body, or a body that is not ErrorResponse JSON.
                            message = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorResponse.class).getMessage();
                        } catch (Exception ignored) {
                        }
                        tvResetMessage.setText(message);
                    });
        });
    }
}
