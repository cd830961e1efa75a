package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.Course.CourseActionListener;
import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.CourseItemClickListener;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.Content;

import java.util.ArrayList;

/**
 * A page of the course screen (Course.CourseActivity): the course's contents, optionally only the
 * Infinity ones. Sharing goes through the host, which owns the share link.
 */
public class CourseSubFragment extends Fragment {
    // The share sheet while it is shown.
    public BottomSheetDialog shareDialog;
    // Text of the last share link; empty until the host has made one.
    public String shareText = "";
    public CheckBox cbInfinityOnly;
    private ListView lvContents;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_course_sub, container, false);
        cbInfinityOnly = view.findViewById(ViewIds.cbInfinityOnly);
        lvContents = view.findViewById(ViewIds.lvCourseContents);
        cbInfinityOnly.setOnCheckedChangeListener(new CheckedChangeListener(this));
        onFilterChanged();
        return view;
    }

    /** Shows the host's contents that pass the filter; a tap opens the content (CourseItemClickListener). */
    public void onFilterChanged() {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        ArrayList<Content> contents = host().contentList;
        for (int i = 0; i < contents.size(); i++) {
            if (!cbInfinityOnly.isChecked() || contents.get(i).isInfinity()) {
                titles.add(contents.get(i).getTitle());
                positions.add(i);
            }
        }
        lvContents.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        CourseItemClickListener listener = new CourseItemClickListener(host());
        lvContents.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(positions.get(position), view));
    }

    public void selectTab(int position) {
        host().selectTab(position);
    }

    /** Asks the host for a share link (shareType, linkType) and shares it. */
    public void shareFallback(int shareType, int linkType, boolean showLoader) {
        host().generateShareLink(shareType, linkType, showLoader);
    }

    public void takeAndShareScreenshot(int shareType, String url) {
        host().takeAndShareScreenshot(shareType, url);
    }

    private CourseActivity host() {
        return (CourseActivity) requireActivity();
    }

    /** The filter box: a change shows the list again (CourseActionListener 5). */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final CourseSubFragment fragment;

        public CheckedChangeListener(CourseSubFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            new CourseActionListener(this, 5).onClick(buttonView);
        }
    }
}
