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

    /**
     * Opens a course from a list row. The course screen reads only the id; image, title and
     * type describe the row that was clicked.
     */
    public static void I(Context context, String courseId, String image, String title, String type) {
        com.valmerix.util.CourseOpener.openCourse(context, courseId);
    }

    /**
     * Opens a test of a content list (CourseOpener.openTest). source and parentQuizId tell where
     * the click came from; the test screen doesn't read them.
     */
    public static void N(Context context, String quizGuid, String name, String courseId,
                         String docsVideosList, int position, int source, String parentQuizId) {
        com.valmerix.util.CourseOpener.openTest(context, quizGuid, name, courseId, docsVideosList, position);
    }

    /**
     * Opens a single test by its id, outside any content list.
     */
    public static void P(Context context, String quizGuid, String name, String courseId) {
        Intent intent = new Intent(context, com.valmerix.activity.TestActivity.class);
        intent.putExtra("quizGuid", quizGuid);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("name", name);
        }
        intent.putExtra("courseId", courseId);
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a course from a list row; isBundle tells a plan bundle from a single course, which the
     * course screen doesn't read.
     */
    public static void I(Context context, String courseId, String image, String title, boolean isBundle) {
        com.valmerix.util.CourseOpener.openCourse(context, courseId);
    }

    /**
     * Opens a course from a Learn tab card, carrying the card's image and title over to the course
     * screen as shared elements.
     */
    public static void K(android.app.Activity activity, String courseId, String image, String title,
                         boolean isBundle, android.view.View imageView, android.view.View titleView) {
        Intent intent = new Intent(activity, com.valmerix.activity.CourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A shared element needs a transition name; a card without one gets the course screen's.
        if (imageView.getTransitionName() == null) imageView.setTransitionName("courseImage");
        if (titleView.getTransitionName() == null) titleView.setTransitionName("courseTitle");
        android.app.ActivityOptions options = android.app.ActivityOptions.makeSceneTransitionAnimation(activity,
                android.util.Pair.create(imageView, imageView.getTransitionName()),
                android.util.Pair.create(titleView, titleView.getTransitionName()));
        activity.startActivity(intent, options.toBundle());
    }
}
