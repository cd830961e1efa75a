/*
 * Handles the response to the "getExamSearch" request sent with the given parameters. Both
 * callbacks return early once the fragment is detached or its binding is null, so a late reply
 * touches no views.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.RelatedExam;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * Shows the exams related to the searched text; none, or a failure, hides the section.
 */
public final class ExamSearchCallback extends ResponseResolver<ArrayList<RelatedExam>> {
    public final SearchAllFragment fragment;

    public ExamSearchCallback(SearchAllFragment fragment, Activity activity, String apiParams) {
        super(activity, "getExamSearch", apiParams);
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<RelatedExam> exams) {
        if (!fragment.isAdded() || fragment.binding == null) return;
        // The section shows only for a non-null, non-empty list, yet even a null list is passed
        // on.
        fragment.binding.llExams.setVisibility(exams != null && !exams.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.setRelatedExams(exams);
    }

    @Override
    public void failure(APIError apiError) {
        if (!fragment.isAdded() || fragment.binding == null) return;
        // Failure sets no visibility here itself; it hands null to the fragment.
        fragment.setRelatedExams(null);
    }
}
