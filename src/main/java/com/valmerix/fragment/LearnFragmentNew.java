package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valmerix.LayoutIds;

/**
 * Learn tab of the home screen. Its view scrolls in mScroll, which the home screen scrolls back
 * to the top when the tab is tapped again.
 */
public class LearnFragmentNew extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_learn_new, container, false);
    }
}
