package com.valmerix.Course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.AttemptOptionsBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.util.UserCacheManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One chapter (sub-course) of a course, started with its courseId and chapterName. It loads the
 * chapter through CourseViewModeln, lists its documents and videos (a tap opens one) with the
 * share viewed, and keeps what its click handlers use: the chapter's contents, the recently opened
 * course ids, the chapters completed and the test filter applied.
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
    private TextView tvProgress;
    private ListView lvContents;
    // The items of contentList as loaded, with their read status
    private final ArrayList<CourseContentList> contentItems = new ArrayList<>();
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
        tvProgress = (TextView) findViewById(R.id.tvChapterProgress);
        lvContents = (ListView) findViewById(R.id.lvChapterContents);
        // The chapters completed before, so that each is congratulated once (ChapterCompleteNotifier).
        Type chaptersType = new TypeToken<HashSet<String>>() {}.getType();
        String completed = viewModel.getDefaultPreferences().getString("uniqueCompleteChapters", null);
        if (completed != null) {
            uniqueCompletChapters = new Gson().fromJson(completed, chaptersType);
        }
        viewModel.progress.observe(this, new ChapterCompleteNotifier(this, chaptersType)::invoke);
        viewModel.courseDetails.observe(this, details -> {
            if (details != null && details.getCourseDetails() != null) {
                courseInfo = details.getCourseDetails();
                bundleId = courseInfo.getBundleId();
                tvTitle.setText(courseInfo.getTitle());
                showContents(details);
            }
        });
        viewModel.loadCourseDetails(this);
    }

    /**
     * Keeps the chapter's documents and videos in contentList and lists their titles; a tap opens
     * one. Screens built on this one without the list (TestCourseActivity) show none.
     */
    private void showContents(CourseDetailsObject details) {
        if (lvContents == null) {
            return;
        }
        contentList.clear();
        contentItems.clear();
        ArrayList<String> titles = new ArrayList<>();
        if (details.getCourseContentList() != null) {
            for (CourseContentList item : details.getCourseContentList()) {
                // Tests open from the attempt options; the list holds documents and videos.
                if (item.getType() != 2) {
                    contentItems.add(item);
                    contentList.add(new Content(item.getConId(), item.getTitle(), item.getContentType(),
                            courseInfo.isCourseInInfinity(), viewModel.courseId));
                    titles.add(item.getTitle());
                }
            }
        }
        lvContents.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        lvContents.setOnItemClickListener((parent, view, position, id) -> openContent(position));
        updateProgress();
    }

    /** Shows how many contents were viewed, and their share in percent as progress. */
    private void updateProgress() {
        if (contentItems.isEmpty()) {
            return;
        }
        int viewed = 0;
        for (CourseContentList item : contentItems) {
            if ("1".equals(item.getReadStatus())) {
                viewed++;
            }
        }
        tvProgress.setText(String.format("%s/%s Content viewed", viewed, contentItems.size()));
        viewModel.progress.setValue(viewed * 100 / contentItems.size());
    }

    /**
     * Opens the content at this position: documents and PDFs (t, p) in DocViewerActivity, others
     * in ContentDisplayActivity. A first opening marks it viewed and saves the details with its
     * read status; every opening keeps the chapter among the recent courses (contentClickCoroutine).
     */
    private void openContent(int position) {
        Content content = contentList.get(position);
        if (!"1".equals(contentItems.get(position).getReadStatus())) {
            contentItems.get(position).setReadStatus("1");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UpdateReadStatusSuspendLambda(viewModel, getContentResolver()));
            updateProgress();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ContentClickCoroutineKt.contentClickCoroutine(this, continuation));
        Bundle bundle = new Bundle();
        bundle.putLong("conId", content.getConId());
        bundle.putString("contentType", content.getType());
        bundle.putString("click_src", "Chapter Screen");
        bundle.putString("click_src_name", "SubCourse");
        bundle.putInt("bundleId", bundleId);
        bundle.putBoolean("isInfinity", content.isInfinity());
        Intent intent = new Intent(this, "t".equalsIgnoreCase(content.getType()) || "p".equalsIgnoreCase(content.getType())
                ? DocViewerActivity.class : ContentDisplayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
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
        return R.layout.activity_sub_course;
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
