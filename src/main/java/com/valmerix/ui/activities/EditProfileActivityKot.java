package com.valmerix.ui.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.Course.OnClickDispatcher;
import com.valmerix.activity.SwitchClickListener;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.EditProfileActivityBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * The signed-in user's profile details, fetched from the server (getUserInfo). Changing the
 * e-mail asks for it to be verified first (SwitchClickListener kind 13).
 */
public class EditProfileActivityKot extends AppCompatActivity {
    // Request code of this screen's data fetch, shown while a slow fetch is retried.
    public static int code;

    public EditProfileActivityBinding binding;
    // true while the other options are hidden; "view more" (OnClickDispatcher 9) flips it.
    public boolean isShowMore = true;
    // Shown while the profile is saved; null when none is shown.
    public Dialog progressDialog;
    // How long the profile fetch may take before the slow notice shows.
    static final long SLOW_FETCH_MILLIS = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserCacheManager userCache = new UserCacheManager(this);
        binding.tvName.setText(userCache.getName());
        binding.tvUserName.setText(userCache.getUserName());
        binding.tvViewMore.setOnClickListener(new OnClickDispatcher(this, 9));
        binding.etEmail.setText(userCache.getUserData() != null ? userCache.getUserData().getEmail() : "");
        binding.etEmail.setOnClickListener(new SwitchClickListener(this, 13));
        loadProfile(userCache);
    }

    /**
     * Fetches the user's profile and shows it; a fetch slower than SLOW_FETCH_MILLIS shows the
     * "taking longer than usual" notice (androidx.activity.e kind 9) until the reply comes.
     */
    private void loadProfile(UserCacheManager userCache) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable slowNotice = new androidx.activity.e(this, 9);
        handler.postDelayed(slowNotice, SLOW_FETCH_MILLIS);
        CommonParams params = userCache.userInfoParams();
        RestClient.getNewApiInterface().getUserInfo(params.getMap())
                .enqueue(new ResponseResolver<UserData>(this, "getUserInfo", params.toString()) {
                    @Override
                    public void success(UserData user) {
                        handler.removeCallbacks(slowNotice);
                        LoadingDialog.dismiss();
                        if (user == null)
                            return;
                        binding.tvName.setText(user.getName());
                        binding.etEmail.setText(user.getEmail());
                    }

                    @Override
                    public void failure(APIError error) {
                        handler.removeCallbacks(slowNotice);
                        LoadingDialog.dismiss();
                    }
                });
    }
}
