package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * First goal radio button of the seven-day challenge: does what its card does.
 */
public final class SevenDayChallengeRadioClick implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeRadioClick(SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.cardOption1.performClick();
    }
}
