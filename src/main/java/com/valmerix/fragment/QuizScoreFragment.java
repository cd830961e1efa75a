package com.valmerix.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.datamodels.contentPage.ContentPageList;

import java.util.ArrayList;

/**
 * Score page of a finished test. Its arguments name the test (quizGuid, courseId, subCourseId),
 * the category (catId, catName, bundleId, isInfinity) and the course's content list
 * (docsVideosList, JSON), whose entries the user can open next.
 */
public class QuizScoreFragment extends Fragment {
    public FirebaseAnalytics firebaseAnalytics;
    public String quizId = "";
    public String courseId = "";
    public String subCourseId = "";
    public String catId = "0";
    public String catName = "";
    public int bundleId;
    public boolean isInfinity;
    public ArrayList<ContentPageList> docsVideosList = new ArrayList<>();
    // The "practise your incorrect answers" dialog, while it is shown.
    public Dialog practiceDialog;
    // The result dialog offering another attempt, while it is shown.
    public Dialog resultDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            quizId = args.getString("quizGuid", "");
            courseId = args.getString("courseId", "");
            subCourseId = args.getString("subCourseId", "");
            catId = args.getString("catId", "0");
            catName = args.getString("catName", "");
            bundleId = args.getInt("bundleId", 0);
            isInfinity = args.getBoolean("isInfinity", false);
            String list = args.getString("docsVideosList");
            if (list != null) {
                ArrayList<ContentPageList> parsed = new Gson().fromJson(list,
                        new TypeToken<ArrayList<ContentPageList>>() {
                        }.getType());
                if (parsed != null)
                    docsVideosList = parsed;
            }
        }
        TextView view = new TextView(requireContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(args == null ? "" : args.getString("score", ""));
        return view;
    }
}
