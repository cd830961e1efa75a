package androidx.compose.foundation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * App helpers that the build placed under this library package name.
 */
public final class w {

    /**
     * Opens a web address in the browser; an empty address or no browser shows a short notice.
     */
    public static void L(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "Link not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the course with this id (CourseOpener.openCourse).
     */
    public static void H(Context context, String courseId) {
        com.valmerix.util.CourseOpener.openCourse(context, courseId);
    }
}
