package com.valmerix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valmerix.activity.CourseActivity;
import com.valmerix.activity.ForumPostActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.ui.activities.NewCompProfileActivity;

/**
 * Starts the screens that show one course or one user.
 */
public final class CourseOpener {
    private CourseOpener() {
    }

    /**
     * Opens the course screen with its only extra, courseId. A course screen already on top is
     * reused and gets the id through onNewIntent.
     */
    public static void openCourse(Context context, String courseId) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the profile of the user with this id.
     */
    public static void openUserProfile(Context context, String userId) {
        Intent intent = new Intent(context, NewCompProfileActivity.class);
        intent.putExtra("userId", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the test screen for a quiz of a course list. docsVideosList is the list as JSON and
     * position the quiz's place in it, so the test screen can go on to the next item; name, when
     * given, titles the test.
     */
    public static void openTest(Context context, String quizGuid, String name, String courseId,
                                String docsVideosList, int position) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("quizGuid", quizGuid);
        if (name != null && !name.isEmpty()) {
            intent.putExtra("name", name);
        }
        intent.putExtra("courseId", courseId);
        intent.putExtra("docsVideosList", docsVideosList);
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a question of the discussion forum. fromNotification marks a start from outside the
     * app.
     */
    public static void openForumPost(Context context, String postId, boolean fromNotification) {
        Intent intent = new Intent(context, ForumPostActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("fromNotification", fromNotification);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
