package com.valmerix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.MultiClickListener2;
import com.valmerix.adapter.SearchTestAdapter;
import com.valmerix.databinding.FragmentUnattemptedTestBinding;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CourseOpener;

import java.util.ArrayList;

/**
 * Tests of a course not attempted yet, under the subscription ad. The ad opens the payment
 * screen for the course (arguments courseId and courseName) through MultiClickListener2 kind 3.
 */
public class UnAttemptedTestFragment extends Fragment {
    public Activity mActivity;
    public FragmentUnattemptedTestBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    // The locked-test popup while it is open, and the default preferences (saved category).
    public Dialog dialog;
    public SharedPreferences preferences;
    // The tests RecommendedCoursesObserver fills; a row opens the test.
    public final ArrayList<Test> testList = new ArrayList<>();
    public SearchTestAdapter testAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentUnattemptedTestBinding.inflate(inflater, container, false);
        binding.rvTests.setLayoutManager(new LinearLayoutManager(requireContext()));
        testAdapter = new SearchTestAdapter(requireActivity(), testList, (view, position) -> {
            Test test = testList.get(position);
            // Not opened from a course's contents: an empty content list, as the search results open it
            CourseOpener.openTest(requireActivity(), test.getTestId(), test.getTitle(), test.getCourseId(), "[]", -1);
        });
        binding.rvTests.setAdapter(testAdapter);
        Bundle args = getArguments();
        String courseId = args == null ? "0" : args.getString("courseId", "0");
        String courseName = args == null ? "" : args.getString("courseName", "");
        binding.layoutHeaderAd.getRoot().setOnClickListener(new MultiClickListener2(3, this, courseId, courseName));
        return binding.getRoot();
    }
}
