package com.valmerix.Course;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.R;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ReminderDialogBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseContentList;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.DailyStudyReminder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The tabbed course screen that study reminders open (extras courseId, and subCourseId from a
 * document reminder). It loads the course through CourseViewModeln and shows it in pages: its
 * contents, and its chapters when it has some. It keeps what its click handlers use: the
 * contents, the open dialogs, the share link and the reminders set for courses.
 */
public class CourseActivity extends AppCompatActivity {
    public ArrayList<Content> contentList = new ArrayList<>();
    public ArrayList<Course> subCourses = new ArrayList<>();
    public int bundleId;
    public Dialog dialog;
    public Dialog activeDialog;
    public BottomSheetDialog shareDialog;
    // Kept after the first share so later shares skip the request.
    public String shareLink = "";
    private CourseViewModeln viewModel;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_tabs);
        String courseId = getIntent().getExtras() != null ? getIntent().getExtras().getString("courseId", "0") : "0";
        viewModel = new CourseViewModeln(this, courseId);
        TextView tvTitle = (TextView) findViewById(R.id.tvCourseTabsTitle);
        viewPager = (ViewPager2) findViewById(R.id.vpCourseTabs);
        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        viewModel.courseDetails.observe(this, details -> {
            if (details != null && details.getCourseDetails() != null) {
                tvTitle.setText(details.getCourseDetails().getTitle());
                bundleId = details.getCourseDetails().getBundleId();
                showCourse(details, pagerAdapter);
                showLockedPopup(details.getCourseDetails());
            }
        });
        viewModel.loadCourseDetails(this);
        viewModel.firebaseAnalytics.logEvent("Course_Screen_View", null);
    }

    /**
     * Keeps the course's documents and videos in contentList and its chapters in subCourses, and
     * adds the pages once: the contents, then the chapters when the course has any.
     */
    private void showCourse(CourseDetailsObject details, CoursePagerAdapter pagerAdapter) {
        contentList.clear();
        if (details.getCourseContentList() != null) {
            for (CourseContentList content : details.getCourseContentList()) {
                // Tests open from their own screens; the pages list documents and videos.
                if (content.getType() != 2) {
                    contentList.add(new Content(content.getConId(), content.getTitle(), content.getContentType(),
                            details.getCourseDetails().isCourseInInfinity(), viewModel.courseId));
                }
            }
        }
        subCourses.clear();
        if (details.getSubCourses() != null) {
            subCourses.addAll(details.getSubCourses());
        }
        if (pagerAdapter.getItemCount() == 0) {
            pagerAdapter.addFragment(new CourseSubFragment(), "Contents");
            if (!subCourses.isEmpty()) {
                pagerAdapter.addFragment(new ChaptersFragment(), "Chapters");
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A course of a paid package (a bundleId other than 0) is locked for a user whose subscription
     * does not cover it: a half-screen popup that can't be dismissed offers to buy it
     * (CourseClickListener 0), and Back leaves the screen (CourseKeyListener 0).
     */
    private void showLockedPopup(Course course) {
        if (course.getBundleId() == 0 || (activeDialog != null && activeDialog.isShowing())
                || Boolean.TRUE.equals(CommonUtil.checkCourseSubscription(new UserCacheManager(this), viewModel.courseId))) {
            return;
        }
        ReminderDialogBinding lockedBinding = ReminderDialogBinding.inflateLockedCourse(getLayoutInflater());
        lockedBinding.firstText.setText("Locked Course\n" + course.getTitle() + " is part of a paid package");
        lockedBinding.secondText.setText("Buy Now");
        lockedBinding.secondText.setOnClickListener(new CourseClickListener(this, 0));
        BottomSheetDialog lockedDialog = new BottomSheetDialog(this);
        lockedDialog.setContentView(lockedBinding.getRoot());
        lockedDialog.setCancelable(false);
        lockedDialog.setOnKeyListener(new CourseKeyListener(this, 0));
        activeDialog = lockedDialog;
        lockedDialog.show();
    }

    public CourseViewModeln getViewModel() {
        return viewModel;
    }

    public CourseViewModeln getCourseViewModel() {
        return viewModel;
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getCurrentActivity() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    /** Shows the tab at this position, when there is one. */
    public void selectTab(int position) {
        if (viewPager.getAdapter() != null && position < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Asks the server for this course's share link (type 13, with the given linkType), keeps it
     * in shareLink and shares it. An empty link shows an error instead.
     */
    public void generateShareLink(int shareType, int linkType, boolean showLoader) {
        if (showLoader) {
            LoadingDialog.show(this, "Sharing this course...");
        }
        UserCacheManager userCache = new UserCacheManager(this);
        CommonParams params = new CommonParams.Builder().add(userCache.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey").add(viewModel.courseId, "Id").add(13, "type")
                .add(userCache.getUserId(), "userId")
                .add(viewModel.getDefaultPreferences().getString("catId", "0"), "catId")
                .add(viewModel.getDefaultPreferences().getString("catName", "0"), "catName")
                .add(linkType, "linkType").build();
        RestClient.getNewApiInterface().createWebUrl(params.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, false, true, "CreateWebUrl", params.toString()) {
            @Override
            public void success(StatusMessage message) {
                LoadingDialog.dismiss();
                if (!TextUtils.isEmpty(message.getUrl())) {
                    shareLink = message.getUrl();
                    takeAndShareScreenshot(shareType, message.getUrl());
                } else {
                    Toast.makeText(CourseActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(APIError error) {
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Shares the link with a screenshot of the screen. Type 1 targets WhatsApp, 2 Facebook, any
     * other the chooser. If the screenshot can't be made, the link is shared as text alone.
     */
    public void takeAndShareScreenshot(int shareType, String url) {
        String text = "Check this course I joined on StudyHub - \"" + viewModel.getCourseTitle() + "\"\non StudyHub " + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareType == 1) {
            intent.setPackage("com.whatsapp");
        } else if (shareType == 2) {
            intent.setPackage("com.facebook.katana");
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            View rootView = getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            rootView.draw(new android.graphics.Canvas(bitmap));
            File file = new File(getExternalCacheDir(), "screenshot.jpeg");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable e) {
            e.printStackTrace();
            intent.removeExtra(Intent.EXTRA_STREAM);
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, "Share using...."));
    }

    /** The reminder days set per course id, saved under "course_scheduled_id". */
    public HashMap<Integer, HashSet<Integer>> getScheduledIds() {
        String json = viewModel.getDefaultPreferences().getString("course_scheduled_id", "");
        HashMap<Integer, HashSet<Integer>> map = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<Integer, HashSet<Integer>>>() {}.getType());
        return map != null ? map : new HashMap<>();
    }

    /** Cancels this course's reminder days saved in getScheduledIds, each its own alarm. */
    public void cancelScheduledDays() {
        int courseId = Integer.parseInt(viewModel.courseId);
        HashSet<Integer> days = getScheduledIds().get(courseId);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (days != null)
            for (int day : days)
                alarmManager.cancel(PendingIntent.getBroadcast(this, courseId, new Intent(this, DailyStudyReminder.class)
                        .setAction("day" + day), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** The reminder time per course id as "hh|mm|AM", saved under "course_scheduled_times". */
    public HashMap<Integer, String> getScheduledTimes() {
        String json = viewModel.getDefaultPreferences().getString("course_scheduled_times", "");
        HashMap<Integer, String> map = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<Integer, String>>() {}.getType());
        return map != null ? map : new HashMap<>();
    }
}
