package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.util.CourseOpener;

/**
 * The exit sheet's button for the next activation step. intentType: 4 join a course, 6 explore
 * courses; 1 document, 2 test, 3 video and 5 dynamic test open the user's first course, where
 * they are, or the course list when the user has none.
 */
public final class SheetContinueClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final String activationType;
    public final LearnFragmentNew fragment;
    public final int intentType;

    public SheetContinueClickListener(BottomSheetDialog dialog, String activationType, LearnFragmentNew fragment, int intentType) {
        this.dialog = dialog;
        this.activationType = activationType;
        this.fragment = fragment;
        this.intentType = intentType;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("type", activationType);
        fragment.firebaseAnalytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle);
        if (intentType == 6) {
            fragment.startActivity(new Intent(fragment.requireActivity(), RecommendedCourseActivity.class));
        } else if (intentType != 4 && !fragment.enrolledCourses.isEmpty()) {
            CourseOpener.openCourse(fragment.requireActivity(), fragment.enrolledCourses.get(0).getCourseId());
        } else {
            fragment.startActivity(new Intent(fragment.requireActivity(), JoinNewCourseActivity.class));
        }
    }
}
