package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply of the course details request on the course screen. A reply with the course is saved to
 * the local cache and shown; related courses are fetched once per screen for a logged-in user.
 * A failure with the full-screen loader up shows the "no internet" choice with Try Again.
 */
public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    private final CourseActivity courseActivity;
    private final boolean showLoader;

    public CourseDetailsResolver(Activity activity, CourseActivity courseActivity, String apiName, String apiParams,
            boolean showLoader) {
        super(activity, apiName, apiParams);
        this.courseActivity = courseActivity;
        this.showLoader = showLoader;
    }

    @Override
    public void success(CourseDetailsObject detailsObject) {
        courseActivity.swipeRefreshLayout.setRefreshing(false);
        // A reply without course details leaves the shown copy and the cache as they were.
        if (detailsObject == null || detailsObject.getCourseDetails() == null) {
            courseActivity.rlPlaceholder.setVisibility(View.GONE);
            courseActivity.scrollView.setVisibility(View.VISIBLE);
            courseActivity.progressWheel.stopSpinning();
            return;
        }
        courseActivity.courseDetailsObject = detailsObject;
        courseActivity.saveCourseToDb(detailsObject);
        courseActivity.showCourse(detailsObject);
        if (courseActivity.relatedCourses.size() == 0 && !TextUtils.isEmpty(courseActivity.userSession.getToken())) {
            Course course = detailsObject.getCourseDetails();
            courseActivity.loadRelatedCourses(course.getTitle(), course.getCatName(), course.getCatId());
        }
    }

    @Override
    public void failure(APIError apiError) {
        courseActivity.swipeRefreshLayout.setRefreshing(false);
        if (showLoader) {
            courseActivity.progressWheel.stopSpinning();
            courseActivity.progressWheel.setVisibility(View.GONE);
            courseActivity.llNoInternet.setVisibility(View.VISIBLE);
            courseActivity.tvPlaceholder.setText(apiError == null ? "" : apiError.getMessage());
        }
    }
}
