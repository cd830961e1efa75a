package com.valmerix.ui.activities;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.Course.OnClickDispatcher;
import com.valmerix.databinding.EditProfileActivityBinding;
import com.valmerix.util.UserCacheManager;

/**
 * The signed-in user's profile details. Changing the e-mail asks for it to be verified first
 * (SwitchClickListener kind 13).
 */
public class EditProfileActivityKot extends AppCompatActivity {
    // Request code of this screen's data fetch, shown while a slow fetch is retried.
    public static int code;

    public EditProfileActivityBinding binding;
    // true while the other options are hidden; "view more" (OnClickDispatcher 9) flips it.
    public boolean isShowMore = true;
    // Shown while the profile is saved; null when none is shown.
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserCacheManager userCache = new UserCacheManager(this);
        binding.tvName.setText(userCache.getName());
        binding.tvUserName.setText(userCache.getUserName());
        binding.tvViewMore.setOnClickListener(new OnClickDispatcher(this, 9));
    }
}
