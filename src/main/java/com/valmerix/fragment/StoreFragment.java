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
import com.valmerix.databinding.FragmentStoreBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Store tab of the home screen. scrollView is null until the view is made.
 */
public class StoreFragment extends Fragment {
    public NestedScrollView scrollView;
    public FragmentStoreBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    // The watermark footer is logged once, the first time it scrolls into view.
    public boolean watermarkFooterLogged;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_store, container, false);
        scrollView = view.findViewById(ViewIds.storeScroll);
        binding = FragmentStoreBinding.bind(view);
        firebaseAnalytics = FirebaseAnalytics.getInstance(inflater.getContext());
        return view;
    }
}
