/*
 * Handles the answer to the recommended partner courses request sent through ResponseResolver. It
 * refills the Learn fragment's partner course list. Only while the fragment is attached and has a
 * binding does it then set the section title's visibility and refresh the recycler.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.CoursesResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Shows the partner courses recommended to the user in the Learn tab; none, or a failure, hides
 * the section's title.
 */
public final class RecommendedContentCallback extends ResponseResolver<CoursesResponse> {
    public final LearnFragment fragment;

    public RecommendedContentCallback(LearnFragment fragment, Activity activity, String apiParams) {
        super(activity, "getRecommendedPartnerCoursesList", apiParams);
        this.fragment = fragment;
    }

    @Override
    public void success(CoursesResponse response) {
        // The list is cleared before the null checks, so a null response or a null course list
        // leaves it empty, which hides the title below.
        fragment.partnerCourseArrayList.clear();
        if (response != null && response.getCourses() != null)
            fragment.partnerCourseArrayList.addAll(response.getCourses());
        // The data is updated even when the view is gone; only the view work is skipped.
        if (!fragment.isAdded() || fragment.binding == null) return;
        fragment.binding.tvPartnerCourse.setVisibility(fragment.partnerCourseArrayList.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.binding.rvRecommendedContent.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void failure(APIError apiError) {
        if (!fragment.isAdded() || fragment.binding == null) return;
        fragment.binding.tvPartnerCourse.setVisibility(View.GONE);
    }
}
