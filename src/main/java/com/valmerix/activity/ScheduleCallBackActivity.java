/*
 * Collects a mobile number and a preferred time, checks the number, and posts both with the user's
 * token to scheduleCallBack. The field starts with the cached number when the user has one. The
 * server's message is shown in a toast. On success the screen closes; on failure it stays open so
 * the user can try again.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * The call-back request screen, opened from the help dialog or a schedule-call link: the number to
 * call (the user's, editable) and a preferred time are sent to the server, whose answer is shown.
 */
public class ScheduleCallBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_schedule_callback);
        EditText etMobile = findViewById(R.id.etCallbackMobile);
        Spinner spTime = findViewById(R.id.spCallbackTime);
        // The same cache supplies the pre-filled number and the token sent with the request.
        UserCacheManager userCacheManager = new UserCacheManager(this);
        UserData userData = userCacheManager.getUserData();
        // Without cached user data or a phone number, the field is left empty for the user to
        // fill.
        if (userData != null && userData.hasPhoneNumber())
            etMobile.setText(userData.getMobile());
        findViewById(R.id.btnScheduleCall).setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            // The same check as the app's other mobile number fields.
            if (TextUtils.isEmpty(mobile) || !mobile.matches("\\+?[0-9]{10,13}")) {
                etMobile.setError("Please enter a valid mobile number");
                return;
            }
            CommonParams params = new CommonParams.Builder()
                    .add("YOUR_API_KEY", "apiKey")
                    .add(userCacheManager.getToken(), "token")
                    .add(mobile, "mobile")
                    .add(String.valueOf(spTime.getSelectedItem()), "preferredTime")
                    .build();
            RestClient.getNewApiInterface().scheduleCallBack(params.getMap())
                    .enqueue(new ResponseResolver<StatusMessage>(this, "scheduleCallBack", params.toString()) {
                        @Override
                        public void success(StatusMessage statusMessage) {
                            Toast.makeText(ScheduleCallBackActivity.this, statusMessage.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }

                        @Override
                        public void failure(APIError error) {
                            Toast.makeText(ScheduleCallBackActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        });
    }
}
