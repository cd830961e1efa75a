package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valmerix.activity.MultiClickListener;
import com.valmerix.databinding.FragmentUpiPaymentBinding;

/**
 * UPI payment page. Its help link shows how to approve the payment in a UPI app, in a popup over
 * the page (MultiClickListener kind 8).
 */
public class UpiPaymentFragment extends Fragment {
    private FragmentUpiPaymentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentUpiPaymentBinding.inflate(inflater, container, false);
        binding.tvUpiHelp.setOnClickListener(new MultiClickListener(this, 8));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The page's views; only while the view exists. */
    public FragmentUpiPaymentBinding requireBinding() {
        if (binding == null)
            throw new IllegalStateException("UpiPaymentFragment has no view");
        return binding;
    }
}
