package com.valmerix.activity;

import android.view.View;
import android.view.ViewGroup;

import com.valmerix.databinding.BtmSheetBinding;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A day choice on the practice reminder sheet: the tapped day becomes the selected one. The time
 * holders are shared with the save button.
 */
public final class PracticeDayClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final BtmSheetBinding binding;
    public final AtomicInteger hour;
    public final AtomicInteger mins;
    public final String[] amPm;

    public PracticeDayClickListener(HomeActivity activity, BtmSheetBinding binding, AtomicInteger hour,
                                    AtomicInteger mins, String[] amPm) {
        this.activity = activity;
        this.binding = binding;
        this.hour = hour;
        this.mins = mins;
        this.amPm = amPm;
    }

    @Override
    public void onClick(View view) {
        selectOnly(binding, view);
    }

    /** Selects the tapped choice of the sheet's reminder options and unselects the others. */
    static void selectOnly(BtmSheetBinding binding, View view) {
        ViewGroup options = binding.reminderOptions.optionsContainer;
        for (int index = 0; index < options.getChildCount(); index++) {
            options.getChildAt(index).setSelected(options.getChildAt(index) == view);
        }
    }
}
