package com.valmerix.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.activity.SwitchClickListener;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.databinding.ActivityNewCompProfileBinding;
import com.valmerix.util.UserCacheManager;

/**
 * A user's profile: the name, and lists (e-rated content, teacher courses, created content) that
 * open fully with "show more" and close again with "show less". Opened with the extra userId
 * (that user's name is fetched); without it, the signed-in user's own profile with their invite
 * code.
 */
public class NewCompProfileActivity extends AppCompatActivity {
    public UserCacheManager userCacheManager;
    public SharedPreferences defaultSharedPref;
    // Title of the follow menu item, and whether it shows.
    public String followText = "Follow";
    public boolean showFollow;
    // Whether this user can be blocked; Block is offered only when true.
    public Boolean canBlock;
    public Boolean showBlock;
    // Whether each list shows all its items.
    public boolean eRatedExpanded;
    public boolean teacherCoursesExpanded;
    public boolean createdContentExpanded;
    private ActivityNewCompProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewCompProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = new UserCacheManager(this);
        defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String userId = getIntent().getStringExtra("userId");
        boolean ownProfile = TextUtils.isEmpty(userId) || userId.equals(String.valueOf(userCacheManager.getUserId()));
        // Nobody follows or blocks themselves.
        showFollow = !ownProfile;
        canBlock = !ownProfile;
        showBlock = canBlock;
        binding.tvName.setText(ownProfile ? userCacheManager.getName() : "");
        if (ownProfile)
            showInviteCode();
        else
            loadUserName(userId);
    }

    /**
     * The user's invite code (saved as "user_coupon_code", else fetched and saved) with the view
     * that copies it (SwitchClickListener kind 14).
     */
    private void showInviteCode() {
        binding.llInviteCode.setVisibility(View.VISIBLE);
        binding.tvCopyCode.setOnClickListener(new SwitchClickListener(this, 14));
        String code = defaultSharedPref.getString("user_coupon_code", "");
        binding.tvInviteCode.setText(code);
        if (!TextUtils.isEmpty(code))
            return;
        CommonParams params = new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().getUserSpecificCouponCode(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "getUserSpecificCouponCode", params.toString()) {
                    @Override
                    public void success(StatusMessage message) {
                        if (message == null || TextUtils.isEmpty(message.getMessage()))
                            return;
                        defaultSharedPref.edit().putString("user_coupon_code", message.getMessage()).apply();
                        binding.tvInviteCode.setText(message.getMessage());
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * Another user's name, from their profile counts.
     */
    private void loadUserName(String userId) {
        CommonParams params = new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(userId, "userId")
                .build();
        RestClient.getApiService().getOtherProfileBasicCounts(params.getMap())
                .enqueue(new ResponseResolver<ProfileBasicCounts>(this, "getOtherProfileBasicCounts", params.toString()) {
                    @Override
                    public void success(ProfileBasicCounts counts) {
                        if (counts != null)
                            binding.tvName.setText(counts.getName());
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    public ActivityNewCompProfileBinding activityBinding() {
        return binding;
    }

    public void showMoreERated5() {
        eRatedExpanded = true;
        LoadingDialog.dismiss();
    }

    public void showLessERated5() {
        eRatedExpanded = false;
        LoadingDialog.dismiss();
    }

    public void showMoreTeacherCourses() {
        teacherCoursesExpanded = true;
        LoadingDialog.dismiss();
    }

    public void showLessTeacherCourses() {
        teacherCoursesExpanded = false;
        LoadingDialog.dismiss();
    }

    public void showMoreCreatedContent() {
        createdContentExpanded = true;
        LoadingDialog.dismiss();
    }

    public void showLessCreatedContent() {
        createdContentExpanded = false;
        LoadingDialog.dismiss();
    }

    /**
     * The follow item of the profile menu: following turns into unfollowing and back.
     */
    public void toggleFollow() {
        followText = "Follow".equals(followText) ? "Unfollow" : "Follow";
    }

    /**
     * The block item of the profile menu: a blocked user can be unblocked and back.
     */
    public void toggleBlock() {
        canBlock = canBlock == null || !canBlock;
        showBlock = canBlock;
    }
}
