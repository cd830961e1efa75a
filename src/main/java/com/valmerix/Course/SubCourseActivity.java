package com.valmerix.Course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.AttemptOptionsBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Ref;

/**
 * One chapter (sub-course) of a course, started with its courseId and chapterName. It loads the
 * chapter through CourseViewModeln and keeps what its click handlers use: the chapter's contents,
 * the recently opened course ids, the chapters completed and the test filter applied.
 */
public class SubCourseActivity extends AppCompatActivity {
    public Course courseInfo;
    public ArrayList<Content> contentList = new ArrayList<>();
    // Most recent first; ContentClickCoroutine keeps three of them.
    public ArrayList<String> recentCourseIds = new ArrayList<>();
    public HashSet<String> uniqueCompletChapters = new HashSet<>();
    public int bundleId;
    public UserCacheManager userCacheManager;
    private CourseViewModeln viewModel;
    private TextView tvFilter;
    // The attempt options sheet while it is shown
    public AttemptOptionsBinding attemptOptions;
    // Questions asked for in a dynamic test
    public static final int DYNAMIC_TEST_QUESTIONS = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        Bundle extras = getIntent().getExtras();
        String courseId = extras != null ? extras.getString("courseId", "0") : "0";
        viewModel = new CourseViewModeln(this, courseId);
        viewModel.chapterId = courseId;
        viewModel.chapterName = extras != null ? extras.getString("chapterName", "") : "";
        userCacheManager = new UserCacheManager(this);
        // The attempt options check the free dynamic-test quota unless the user is subscribed.
        viewModel.isSubscribed.setValue(userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed());
        TextView tvTitle = (TextView) findViewById(R.id.tvScreenTitle);
        tvFilter = (TextView) findViewById(R.id.tvScreenText);
        tvTitle.setText(viewModel.chapterName);
        viewModel.courseDetails.observe(this, details -> {
            if (details != null && details.getCourseDetails() != null) {
                courseInfo = details.getCourseDetails();
                bundleId = courseInfo.getBundleId();
                tvTitle.setText(courseInfo.getTitle());
            }
        });
        viewModel.loadCourseDetails(this);
    }

    public CourseViewModeln getViewModel() {
        return viewModel;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /** The screen that holds the chapter's category and analytics. */
    public SubCourseActivity mainActivity() {
        return this;
    }

    public String getCatId() {
        return viewModel.catId;
    }

    public String getCatName() {
        return viewModel.catName;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return viewModel.firebaseAnalytics;
    }

    protected int layoutId() {
        return R.layout.activity_plain_screen;
    }

    /**
     * Opens a dynamic test of this chapter's questions (TestActivity with count and courseId);
     * attemptAgain marks a repeat from the attempt options.
     */
    public void startDynamicTest(boolean attemptAgain) {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("courseId", viewModel.courseId);
        intent.putExtra("count", DYNAMIC_TEST_QUESTIONS);
        intent.putExtra("name", TextUtils.isEmpty(viewModel.getCourseTitle()) ? viewModel.chapterName : viewModel.getCourseTitle());
        intent.putExtra("attemptAgain", attemptAgain);
        startActivity(intent);
    }

    /**
     * The attempt options in a bottom sheet: a new dynamic test, or the chapter's tests by filter.
     * Its button is handled by DialogClickListener2 kind 0.
     */
    public void showAttemptOptions() {
        AttemptOptionsBinding attemptBinding = AttemptOptionsBinding.inflate(getLayoutInflater());
        Ref.ObjectRef<BottomSheetDialog> dialogRef = new Ref.ObjectRef<>();
        dialogRef.element = new BottomSheetDialog(this);
        dialogRef.element.setContentView(attemptBinding.getRoot());
        attemptBinding.tvAttemptNow.setOnClickListener(new DialogClickListener2(0, this, attemptBinding, dialogRef));
        dialogRef.element.show();
        attemptOptions = attemptBinding;
    }

    /** Shows the chapter's tests under this filter. */
    public void applyTestFilter(String filter) {
        viewModel.firebaseAnalytics.logEvent("SubCourseScr_test_filter", null);
        tvFilter.setText("Tests: " + filter);
    }
}
