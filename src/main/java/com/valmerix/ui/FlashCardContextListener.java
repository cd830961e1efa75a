/*
 * Injects the flash-card activity once its context becomes available, by casting its generated
 * component to FlashCardComponent.
 */
package com.valmerix.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class FlashCardContextListener implements OnContextAvailableListener {
    public final Hilt_FlashCardActivityNew activity;

    public FlashCardContextListener(Hilt_FlashCardActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback skips injection even if this
            // one throws.
            activity.injected = true;
            ((FlashCardComponent) activity.generatedComponent()).inject();
        }
    }
}
