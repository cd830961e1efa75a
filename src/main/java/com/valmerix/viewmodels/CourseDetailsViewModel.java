package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.sqlite.CourseContract;

/**
 * Reads the cached copy of one course from the course provider. The value is the stored
 * CourseDetailsObject, or null when the course has no row or its JSON can't be read.
 */
public class CourseDetailsViewModel {
    private final Context context;
    private final String courseId;
    private MutableLiveData<CourseDetailsObject> courseDetails;

    public CourseDetailsViewModel(Context context, String courseId) {
        this.context = context.getApplicationContext();
        this.courseId = courseId;
    }

    /** Loads the row once, on the first call, and keeps the result. */
    public LiveData<CourseDetailsObject> getCourseDetails() {
        if (courseDetails == null) {
            courseDetails = new MutableLiveData<>();
            courseDetails.setValue(loadCachedCourse());
        }
        return courseDetails;
    }

    private CourseDetailsObject loadCachedCourse() {
        Uri courseUri = Uri.withAppendedPath(CourseContract.CourseEntry.CONTENT_URI, courseId);
        String[] projection = {"_id", "course_id", "course_string"};
        try (Cursor cursor = context.getContentResolver().query(courseUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String courseJson = cursor.getString(cursor.getColumnIndexOrThrow("course_string"));
                return new Gson().fromJson(courseJson, CourseDetailsObject.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
