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
import com.valmerix.databinding.FragmentUnattemptedTestBinding;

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
        Bundle args = getArguments();
        String courseId = args == null ? "0" : args.getString("courseId", "0");
        String courseName = args == null ? "" : args.getString("courseName", "");
        binding.layoutHeaderAd.getRoot().setOnClickListener(new MultiClickListener2(3, this, courseId, courseName));
        return binding.getRoot();
    }
}
