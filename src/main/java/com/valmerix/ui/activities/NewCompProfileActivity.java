package com.valmerix.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityNewCompProfileBinding;
import com.valmerix.util.UserCacheManager;

/**
 * A user's profile: the name, and lists (e-rated content, teacher courses, created content) that
 * open fully with "show more" and close again with "show less". Opened with the extra userId;
 * without it, the signed-in user's own profile.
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
