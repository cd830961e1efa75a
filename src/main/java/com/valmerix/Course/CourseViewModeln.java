package com.valmerix.Course;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.CourseContract;
import com.valmerix.util.UserCacheManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * State of the tabbed course screens: the course id, its details as loaded from the server, and
 * whether the course is part of the Infinity subscription. The details are also kept in the local
 * course cache.
 */
public class CourseViewModeln {
    public final FirebaseAnalytics firebaseAnalytics;
    public final String courseId;
    public String catId = "0";
    public String catName = "0";
    // Sub-course screens: the chapter shown, the test filters offered and the subscription state.
    public String chapterId = "0";
    public String chapterName = "";
    public final ArrayList<String> testFilters = new ArrayList<>();
    public final MutableLiveData<Boolean> isSubscribed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isActiveSubscription = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dashboardLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentCompleteLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isInfinity = new MutableLiveData<>();
    public final MutableLiveData<CourseDetailsObject> courseDetails = new MutableLiveData<>();
    // Sub-course screens: the share of the chapter's contents viewed, in percent.
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final Context context;

    public CourseViewModeln(Context context, String courseId) {
        this.context = context.getApplicationContext();
        this.courseId = courseId;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The loaded course's title, "" until the details arrive. */
    public String getCourseTitle() {
        CourseDetailsObject details = courseDetails.getValue();
        if (details == null || details.getCourseDetails() == null || details.getCourseDetails().getTitle() == null) {
            return "";
        }
        return details.getCourseDetails().getTitle();
    }

    /** The chapter's name as the sub-course screens show it. */
    public String getSubCourseName() {
        return chapterName;
    }

    /**
     * Requests the course details; a reply with the course updates courseDetails, catId and
     * isInfinity, and is saved to the cache. A logged-out user goes to the logout endpoint.
     */
    public void loadCourseDetails(android.app.Activity activity) {
        UserCacheManager userCache = new UserCacheManager(context);
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userCache.getToken(), "token").add(courseId, "courseId").add("", "lastUpdateDateTime").build();
        (!TextUtils.isEmpty(userCache.getToken())
                ? RestClient.getNewApiInterface().getAllCourseDetails(params.getMap())
                : RestClient.getNewApiInterface().getCourseDetailsLogout(params.getMap()))
                .enqueue(new ResponseResolver<CourseDetailsObject>(activity, "Course_AllDetails", params.toString()) {
            @Override
            public void success(CourseDetailsObject details) {
                if (details == null || details.getCourseDetails() == null) {
                    return;
                }
                Course course = details.getCourseDetails();
                if (!TextUtils.isEmpty(course.getCatId())) {
                    catId = course.getCatId();
                }
                if (!TextUtils.isEmpty(course.getCatName())) {
                    catName = course.getCatName();
                }
                isInfinity.setValue(course.isCourseInInfinity());
                courseDetails.setValue(details);
                saveCourseDetails(details, context.getContentResolver(), courseId);
            }

            @Override
            public void failure(APIError error) {}
        });
    }

    /**
     * Writes the details as JSON to the course cache row of this course id, stamped with the
     * current time in the same pattern the course screen reads. Nothing is written for null.
     */
    public void saveCourseDetails(CourseDetailsObject details, ContentResolver contentResolver, String id) {
        if (details == null) {
            return;
        }
        String updateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date());
        details.setLastUpdateTime(updateTime);
        ContentValues values = new ContentValues();
        values.put("course_id", id);
        values.put("course_string", new Gson().toJson(details));
        values.put("course_date", updateTime);
        Uri courseUri = Uri.withAppendedPath(CourseContract.CourseEntry.CONTENT_URI, id);
        try (Cursor cursor = contentResolver.query(courseUri, new String[]{"_id", "course_id"}, null, null, null)) {
            if (cursor != null && cursor.getCount() >= 1) {
                contentResolver.update(courseUri, values, null, null);
            } else {
                contentResolver.insert(CourseContract.CourseEntry.CONTENT_URI, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
