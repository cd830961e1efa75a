package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * First goal card of the seven-day challenge: selects 10 minutes a day.
 */
public final class SevenDayChallengeCardClick implements View.OnClickListener {
    public final HomeActivity activity;
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeCardClick(HomeActivity activity, SevenDayChallengeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        select(activity, binding, 1);
    }

    /**
     * Marks goal option (1 to 3) as the chosen one; its daily minutes go to pendingPopupCount,
     * which the "set goal" button saves.
     */
    static void select(HomeActivity activity, SevenDayChallengeBinding binding, int option) {
        binding.cardOption1.setSelected(option == 1);
        binding.cardOption2.setSelected(option == 2);
        binding.cardOption3.setSelected(option == 3);
        binding.rbOption1.setChecked(option == 1);
        binding.rbOption2.setChecked(option == 2);
        binding.rbOption3.setChecked(option == 3);
        activity.pendingPopupCount = option * 10;
    }
}
