package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * More tab of the home screen: one vertical list. recyclerView is null until the view is made.
 */
public class MoreFragment extends Fragment {
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_more, container, false);
        recyclerView = view.findViewById(ViewIds.moreList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }
}
