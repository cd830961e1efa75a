package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * Third goal radio button of the seven-day challenge: does what its card does.
 */
public final class SevenDayChallengeCloseClick implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeCloseClick(SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.cardOption3.performClick();
    }
}
