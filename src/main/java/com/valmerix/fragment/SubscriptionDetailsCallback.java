/*
 * Handles the subscription details answer for a related exam tapped in search. Both outcomes first
 * dismiss the loading dialog. On success, a subscribed user with a course id is sent to
 * CourseOpener, and anyone else to PaymentBaseActivity with the category and course in the extras.
 * Failure does nothing more.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CourseOpener;

/**
 * A related exam was tapped: a subscriber goes to the exam's course, anyone else to the payment
 * screen for the exam's category.
 */
public final class SubscriptionDetailsCallback extends ResponseResolver<SubscriptionPaymentData> {
    public final SearchAllFragment fragment;
    public final Activity activity;
    public final String course;

    public SubscriptionDetailsCallback(SearchAllFragment fragment, Activity activity, String apiParams, String course) {
        super(activity, "getSubscriptionDetails", apiParams);
        this.fragment = fragment;
        this.activity = activity;
        this.course = course;
    }

    @Override
    public void success(SubscriptionPaymentData data) {
        LoadingDialog.dismiss();
        // A null activity or null data ends here with nothing opened, though the dialog is already
        // gone.
        if (activity == null || data == null) return;
        if (data.isAlreadySubscribed() && course != null && !course.isEmpty()) {
            CourseOpener.openCourse(activity, course);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", String.valueOf(data.getCatId()));
        bundle.putString("catName", data.getCatName());
        // A subscribed user without a course id also reaches payment. An absent course is sent as
        // "0": course "" with catId 12 gives extras catId "12" and courseId "0".
        bundle.putString("courseId", course == null || course.isEmpty() ? "0" : course);
        bundle.putString("source", "Search Related Exam");
        activity.startActivity(new Intent(activity, PaymentBaseActivity.class).putExtras(bundle));
    }

    @Override
    public void failure(APIError apiError) {
        LoadingDialog.dismiss();
    }
}
