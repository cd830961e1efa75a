package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * Second goal radio button of the seven-day challenge: does what its card does.
 */
public final class SevenDayChallengeOptionClick2 implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeOptionClick2(SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.cardOption2.performClick();
    }
}
