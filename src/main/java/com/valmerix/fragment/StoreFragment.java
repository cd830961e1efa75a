package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Store tab of the home screen. scrollView is null until the view is made.
 */
public class StoreFragment extends Fragment {
    public NestedScrollView scrollView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_store, container, false);
        scrollView = view.findViewById(ViewIds.storeScroll);
        return view;
    }
}
