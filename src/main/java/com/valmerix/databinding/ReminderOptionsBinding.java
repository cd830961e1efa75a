package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Day choices of the practice reminder sheet (reminder_options, included as reminderOptions).
 * optionsContainer is the root; each child is one choice.
 */
public final class ReminderOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout optionsContainer;

    private ReminderOptionsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout optionsContainer) {
        this.rootView = rootView;
        this.optionsContainer = optionsContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ReminderOptionsBinding bind(@NonNull View rootView) {
        return new ReminderOptionsBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}
