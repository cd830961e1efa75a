/*
 * Performs the test activity's injection once its context becomes available, by casting the
 * generated component to TestKotComponent.
 */
package com.valmerix.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class TestKotContextListener implements OnContextAvailableListener {
    public final Hilt_TestKotActivity activity;

    public TestKotContextListener(Hilt_TestKotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // Checking and setting the activity's flag first keeps repeated context callbacks from
        // injecting twice.
        if (!activity.injected) {
            activity.injected = true;
            ((TestKotComponent) activity.generatedComponent()).inject();
        }
    }
}
