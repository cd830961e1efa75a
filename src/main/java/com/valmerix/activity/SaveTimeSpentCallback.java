/*
 * Logs the outcome of saving reading time. Both the success line and the failure line carry the
 * duration in milliseconds, and the failure line adds the error message; nothing else acts on the
 * reply.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.AppLogger;

/**
 * Reply handler of saveTimeSpentContent: logs how much reading time the server took or refused.
 */
public class SaveTimeSpentCallback extends ResponseResolver<StatusMessage> {
    private static final String TAG = SaveTimeSpentCallback.class.getSimpleName();
    /**
     * This value is held only for the log lines; this class does not send it.
     */
    private final long milliSeconds;

    public SaveTimeSpentCallback(Activity activity, String apiName, String apiParams, long milliSeconds) {
        super(activity, apiName, apiParams);
        this.milliSeconds = milliSeconds;
    }

    @Override
    public void success(StatusMessage statusMessage) {
        AppLogger.debug(TAG, "Time spent saved: " + milliSeconds + " ms");
    }

    @Override
    public void failure(APIError apiError) {
        AppLogger.debug(TAG, "Time spent not saved (" + milliSeconds + " ms): " + apiError.getMessage());
    }
}
