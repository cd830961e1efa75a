package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.databinding.ActivityErrorBinding;

/**
 * Shown by ResponseResolver when a call made with showError fails: the error message, and a
 * retry that opens the screen named by "destination_class" again.
 */
public class ErrorActivity extends BaseActivity {
    private ActivityErrorBinding binding;
    private String destinationClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String message = intent.getStringExtra("error_message");
        if (!TextUtils.isEmpty(message)) {
            binding.tvErrorMessage.setText(message);
        }
        binding.tvErrorCode.setText(String.valueOf(intent.getIntExtra("error_code", 0)));
        destinationClass = intent.getStringExtra("destination_class");
        binding.btnRetry.setOnClickListener(v -> handleClick(this, v));
    }

    /**
     * Retry: reopens the screen that failed, or only closes this one when it can't be found.
     */
    public static void handleClick(ErrorActivity activity, View view) {
        if (!TextUtils.isEmpty(activity.destinationClass)) {
            try {
                Class<?> target = Class.forName(activity.destinationClass);
                activity.startActivity(new Intent(activity, target));
            } catch (Exception e) {
                // Not a screen of this app.
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
