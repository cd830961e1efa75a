/*
 * Third goal card of the seven-day challenge. It calls the shared select routine with option 3,
 * which checks only the third card and radio button and sets pendingPopupCount to 3 × 10 = 30.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * Third goal card of the seven-day challenge: selects 30 minutes a day.
 */
public final class SevenDayChallengeSubmitClick implements View.OnClickListener {
    public final HomeActivity activity;
    public final SevenDayChallengeBinding binding;

    public SevenDayChallengeSubmitClick(HomeActivity activity, SevenDayChallengeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        SevenDayChallengeCardClick.select(activity, binding, 3);
    }
}
