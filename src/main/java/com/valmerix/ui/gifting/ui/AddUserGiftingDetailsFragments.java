package com.valmerix.ui.gifting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.Course.CourseClickHandler;
import com.valmerix.databinding.GiftUserDetailsBinding;

/**
 * First page of the gift flow: the receiver's name, email and phone. Proceed checks them
 * (CourseClickHandler 11), keeps them on the view model shared with the plans page and moves on.
 */
public class AddUserGiftingDetailsFragments extends Fragment {
    public GiftUserDetailsBinding binding;
    public SelectPlanViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(SelectPlanViewModel.class);
        binding = GiftUserDetailsBinding.inflate(inflater, container, false);
        binding.btnProceed.setOnClickListener(new CourseClickHandler(this, 11));
        return binding.getRoot();
    }
}
