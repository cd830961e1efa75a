/*
 * Handles the reply to a save-class-message request. ResponseResolver calls success with the
 * server's StatusMessage, and this shows a Toast on the host's activity: a fixed confirmation for
 * status 200, the server's own message for any other status. A failure shows nothing here.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply of saveClassMessage: confirms the post, or shows the server's message when it was refused.
 */
public final class SaveClassMessageResolver extends ResponseResolver<StatusMessage> {
    private final ClassMessageHost host;

    public SaveClassMessageResolver(ClassMessageHost host, Activity activity, String apiParams) {
        super(activity, true, true, "SaveClassMessage", apiParams);
        this.host = host;
    }

    @Override
    public void success(StatusMessage message) {
        // The reply can arrive after the screen has closed, so a missing or finishing activity
        // skips the Toast.
        if (host.activity == null || host.activity.isFinishing()) {
            return;
        }
        String text = message.getStatus() == 200 ? "Posted to your class" : message.getMessage();
        Toast.makeText(host.activity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failure(APIError apiError) {}
}
