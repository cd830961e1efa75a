package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.BtmSheetBinding;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A choice on the document's study reminder sheet: the tapped one becomes the selected one, as on
 * the home screen's practice reminder (PracticeDayClickListener). The time holders are shared with
 * the save button (ReminderSetClickListener).
 */
public final class ReminderTimeClickListener implements View.OnClickListener {
    public final BtmSheetBinding binding;
    public final DocViewerActivity activity;
    public final AtomicInteger hour;
    public final AtomicInteger mins;
    public final String[] amPm;

    public ReminderTimeClickListener(BtmSheetBinding binding, DocViewerActivity activity, AtomicInteger hour,
                                     AtomicInteger mins, String[] amPm) {
        this.binding = binding;
        this.activity = activity;
        this.hour = hour;
        this.mins = mins;
        this.amPm = amPm;
    }

    @Override
    public void onClick(View view) {
        PracticeDayClickListener.selectOnly(binding, view);
    }
}
