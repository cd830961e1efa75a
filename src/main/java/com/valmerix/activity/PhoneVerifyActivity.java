/*
 * Collects a mobile number after a payment, using the header text and payment outcome from the
 * starting intent. Submit checks the number on the device, then sends it with the cached token and
 * the outcome to the server. A successful reply shows a thank-you toast and closes the screen.
 * Skip closes the screen without sending anything.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * Asks for the user's mobile number after a payment, so that the confirmation or our help can
 * reach them. Extras: "header", the text shown at the top, and "isSuccess", whether the payment
 * went through.
 */
public class PhoneVerifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        TextView tvHeader = findViewById(R.id.tvPhoneHeader);
        EditText etPhone = findViewById(R.id.etPhone);
        tvHeader.setText(getIntent().getStringExtra("header"));
        // A missing extra counts as a failed payment.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        findViewById(R.id.tvPhoneSkip).setOnClickListener(v -> finish());
        findViewById(R.id.btnPhoneSubmit).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // The whole trimmed text must be an optional leading plus followed by 10 to 13 digits.
            // For example, "+911234567890" passes, while "12345" or a number with spaces inside
            // fails.
            if (TextUtils.isEmpty(phone) || !phone.matches("\\+?[0-9]{10,13}")) {
                etPhone.setError("Please enter a valid mobile number");
                return;
            }
            // Only text that passed the check gets this far, together with the outcome read in
            // onCreate.
            submitPhone(phone, isSuccess);
        });
    }

    private void submitPhone(String phone, boolean isSuccess) {
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(phone, "mobile")
                .add(isSuccess, "isSuccess")
                .build();
        RestClient.getNewApiInterface().updateMobileNumber(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, true, true, "UpdateMobileNumber", params.toString()) {
                    @Override
                    public void success(StatusMessage statusMessage) {
                        Toast.makeText(PhoneVerifyActivity.this, "Thank you! We will reach you on " + phone, Toast.LENGTH_LONG).show();
                        // The screen closes only after a successful reply, so after a failure the
                        // user can submit again.
                        finish();
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }
}
