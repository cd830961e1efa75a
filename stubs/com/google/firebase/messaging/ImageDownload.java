// Stand-in for Firebase messaging's ImageDownload (internal names as called): the picture of a
// push notification. No push messages arrive here, so a download ends without a picture.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ImageDownload {
    // Runs the download and hands its outcome to the task (internal name b): no picture here.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(ImageDownload download, TaskCompletionSource task) {
        task.setException(new java.io.IOException("No notification images are downloaded here"));
    }
}
