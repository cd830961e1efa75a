/*
 * Builds the study groups tab in code as one tappable text view. It reads the tutorial link from
 * the arguments and hands the fragment itself to MultiClickListener as the click handler. The
 * public fields are set before the view is returned.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.MultiClickListener;

/**
 * The study groups tab. Its tutorial link (argument tutorialLink) opens in the browser
 * (MultiClickListener kind 7).
 */
public class StudyGroupsFragment extends Fragment {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Stays empty when there are no arguments or no tutorialLink key.
     */
    public String tutorialLink = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        if (getArguments() != null)
            tutorialLink = getArguments().getString("tutorialLink", "");
        TextView tutorial = new TextView(requireContext());
        tutorial.setPadding(32, 32, 32, 32);
        tutorial.setText("How study groups work");
        // The listener gets this fragment and kind 7; the fields above are already set before any
        // tap can reach it.
        tutorial.setOnClickListener(new MultiClickListener(this, 7));
        return tutorial;
    }
}
