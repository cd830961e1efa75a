package androidx.compose.runtime.saveable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * App helpers that the build placed under this library package name: whether a stored call time
 * ("yyyy-MM-dd HH:mm") is from an earlier day, so the call is due again.
 */
public final class e {
    /**
     * Due check of the device-use call.
     */
    public static boolean m(String callDate) {
        return isFromEarlierDay(callDate);
    }

    /**
     * Due check of the user-level call.
     */
    public static boolean n(String callDate) {
        return isFromEarlierDay(callDate);
    }

    // An unreadable date counts as due.
    private static boolean isFromEarlierDay(String callDate) {
        try {
            Date stored = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(callDate);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return stored.before(today.getTime());
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    /**
     * Keeps the course clicked in the Learn tab and the ones after it (up to three) as the
     * user's last opened courses.
     */
    public static void f(android.app.Activity activity, com.valmerix.util.UserCacheManager userCacheManager,
                         java.util.List<com.valmerix.datamodels.Course> courses) {
        userCacheManager.saveLastOpenedCourses(new java.util.ArrayList<>(courses));
    }

    /**
     * Shares the app's link with text in front of it; shareType 1 sends it through WhatsApp, any
     * other through the chooser. Without WhatsApp a short notice shows. The caller has already
     * logged the click on analytics.
     */
    public static void i(int shareType, android.app.Activity activity,
                         com.google.firebase.analytics.FirebaseAnalytics analytics, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text + "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        try {
            if (shareType == 1) {
                intent.setPackage("com.whatsapp");
                activity.startActivity(intent);
            } else {
                activity.startActivity(android.content.Intent.createChooser(intent, "Share using"));
            }
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, "WhatsApp is not installed", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
